/*
 * Binds one distance report row: setModel stores a DistanceDataModel and marks the row dirty, and
 * on the next rebind executeBindings reads the model's distance and date, formats the date, and
 * writes both into the row's two text views. Dirty state lives in mDirtyFlags, guarded by
 * synchronizing on the binding. Bit 0x1 means a new model and bit 0x2 means a full refresh from
 * invalidateAll; either bit triggers the text update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.DistanceReportModel;

import java.util.Date;

import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DistanceReportRowBinding extends DistanceReportBinding2 {
    /**
     * Maps layout view ids to slots 3 to 6 of the seven-slot array that mapBindings fills. Slot 0
     * is the root card, and slots 1 and 2 are not listed here.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set so the binding reports pending work from creation; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(R.id.ivDate, 3);
        sViewIds.put(R.id.ivDistanceTravelled, 4);
        sViewIds.put(R.id.tvDateTitle, 5);
        sViewIds.put(R.id.tvDistanceTravelledTitle, 6);
    }

    public DistanceReportRowBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, sViewIds));
    }

    private DistanceReportRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0,
                (CardView) bindings[0], (ImageView) bindings[3], (ImageView) bindings[4],
                (CustomTextView) bindings[1], (CustomTextView) bindings[5], (CustomTextView) bindings[2],
                (CustomTextView) bindings[6]);
        // The card and the two text views carry binding tags in the layout so mapBindings can
        // locate them; the tags are cleared once the views are in hand.
        this.cardView.setTag(null);
        this.dateView.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(root);
        // Must run after the super call assigns the view fields, since the first rebind writes
        // into dateView and distanceView.
        invalidateAll();
    }

    @Override
    public void setModel(DistanceReportModel.DistanceDataModel Model) {
        this.mModel = Model;
        // Setting bit 0x1 under the lock pairs with executeBindings, which reads and clears the
        // flags under the same lock, so a model set during a rebind is picked up on the next pass
        // instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which drops a pending 0x1; nothing is lost
                // because 0x2 falls in the same 0x3 mask that executeBindings tests.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes the shared flags in one locked step; the rest of the
            // method works on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistanceReportModel.DistanceDataModel model = this.mModel;
        boolean distanceHasValue = false;
        boolean formattedDateNull = false;
        String distanceTravelled = null;
        String formattedDate = null;
        String dateText = null;
        String distanceText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            Date date = null;
            // With no model, distance and date stay null, so both views get the not-available
            // text.
            if (model != null) {
                distanceTravelled = model.getDistanceTravelled();
                date = model.getDate();
            }
            // StringUtils.hasValue decides whether the distance is shown; when it returns false
            // the fallback string is used instead.
            distanceHasValue = StringUtils.hasValue(distanceTravelled);
            formattedDate = AppUtils.formatDate(date);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= distanceHasValue ? 0x8L : 0x4L;
            }
            formattedDateNull = formattedDate == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= formattedDateNull ? 0x20L : 0x10L;
            }
        }
        // Missing distance or date is shown as "not available"
        if ((dirtyFlags & 0x3L) != 0) {
            distanceText = distanceHasValue ? distanceTravelled : distanceView.getResources().getString(R.string.not_available);
            dateText = formattedDateNull ? dateView.getResources().getString(R.string.not_available) : formattedDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written on every model or full-refresh pass, so a reused row never
            // keeps the previous model's text.
            TextViewBindingAdapter.setText(dateView, dateText);
            TextViewBindingAdapter.setText(distanceView, distanceText);
        }
    }
}
