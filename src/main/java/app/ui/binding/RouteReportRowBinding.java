/*
 * Holds the views of a route report row: vehicle number, route name, from and to dates, and
 * estimated and actual distance, each with an icon, a title and a value. mapBindings fills a
 * 19-slot array, the private constructor casts the slots to the base class's fields, and
 * invalidateAll schedules a rebind. No data is bound here; executeBindings only clears
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class RouteReportRowBinding extends TripReportRowShimmerBinding {
    /**
     * Six groups of icon, title and value occupy slots 1 to 18 in that order; slot 0 is the root
     * card, hence 19 slots.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(R.id.ivVehicleNumber, 1);
        sViewIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewIds.put(R.id.tvVehicleNumber, 3);
        sViewIds.put(R.id.ivRouteName, 4);
        sViewIds.put(R.id.tvRouteNameTitle, 5);
        sViewIds.put(R.id.tvRouteName, 6);
        sViewIds.put(R.id.ivFromDate, 7);
        sViewIds.put(R.id.tvFromDateTitle, 8);
        sViewIds.put(R.id.tvFromDate, 9);
        sViewIds.put(R.id.ivToDate, 10);
        sViewIds.put(R.id.tvToDateTitle, 11);
        sViewIds.put(R.id.tvToDate, 12);
        sViewIds.put(R.id.ivEstimatedDistance, 13);
        sViewIds.put(R.id.tvEstimatedDistanceTitle, 14);
        sViewIds.put(R.id.tvEstimatedDistance, 15);
        sViewIds.put(R.id.ivActualDistance, 16);
        sViewIds.put(R.id.tvActualDistanceTitle, 17);
        sViewIds.put(R.id.tvActualDistance, 18);
    }

    public RouteReportRowBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 19, null, sViewIds));
    }

    private RouteReportRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot indexes here must stay in step with sViewIds. The base constructor takes the icons
        // first, starting with the actual distance icon at slot 16, then the text views in
        // value-and-title pairs such as 18 and 17.
        super(dataBindingComponent, root, 0,
                (CardView) bindings[0], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[7],
                (ImageView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[1],
                (CustomTextView) bindings[18], (CustomTextView) bindings[17], (CustomTextView) bindings[15],
                (CustomTextView) bindings[14], (CustomTextView) bindings[9], (CustomTextView) bindings[8],
                (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[12],
                (CustomTextView) bindings[11], (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        // The root card's binding tag was needed by mapBindings; it is cleared before setRootTag
        // attaches this binding to the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because this binding has no variables.
                mDirtyFlags = 1;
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
        // Only consumes the flags, so hasPendingBindings is false after the first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
