/*
 * Binds one trip-fence model onto a card of icons and text views: the fence name, the fence
 * status, and the formatted in- and out-times. setTripFence stores the model, sets dirty bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings later snapshots and clears
 * those bits under the object's lock, reads the model once, and writes texts and visibilities. Two
 * null checks drive the layout: a missing in-time hides the time-related views, and a missing
 * fence status hides the status views. Only setTripFence or invalidateAll lead to a rebind,
 * because onFieldChange ignores every field notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;

import java.util.Date;

public class AutomatedTripFenceBinding extends TripFenceBinding {

    /**
     * Gives the two views with no bound values their slots 11 and 12 in the array that mapBindings
     * fills, so they can be handed to the superclass by position.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFenceName, 11);
        sViewsWithIds.put(R.id.tvFenceNameTitle, 12);
    }
    // bit 0: tripFence changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public AutomatedTripFenceBinding(DataBindingComponent bindingComponent, View root) {
        // Asks the library to walk root and collect 13 views into an array indexed by slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AutomatedTripFenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[11], (ImageView) bindings[8],
                (ImageView) bindings[2], (ImageView) bindings[5], (CustomTextView) bindings[1],
                (CustomTextView) bindings[12], (CustomTextView) bindings[10], (CustomTextView) bindings[9],
                (CustomTextView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[7],
                (CustomTextView) bindings[6]);
        // The layout tags are only needed to locate views during mapBindings, so they are cleared
        // here. Root is then tagged with this binding under R.id.dataBinding so the binding can be
        // found from its view.
        this.cardView.setTag(null);
        this.iconStart.setTag(null);
        this.iconMiddle.setTag(null);
        this.iconEnd.setTag(null);
        this.labelStart.setTag(null);
        this.labelMiddle.setTag(null);
        this.labelEnd.setTag(null);
        this.valueStart.setTag(null);
        this.valueMiddle.setTag(null);
        this.valueEnd.setTag(null);
        this.valueExtra.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first rebind, so until a model is set the views show the null-model state:
        // texts null, and the time and status views GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1 alone already makes executeBindings refresh
            // every view; every update there is guarded by the combined mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means property changes raised by the model never become rebinds; a
        // changed model must be passed to setTripFence again to refresh the card.
        return false;
    }

    @Override
    public void setTripFence(AutomatedTripFenceModel tripFence) {
        // Only the flag update is synchronized. The views are written later in executeBindings,
        // which reads mTripFence at that time.
        this.mTripFence = tripFence;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter call arriving
        // while views are being written sets fresh bits and causes another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tripFenceFenceName = null;
        java.lang.String inTimeReadableDate = null;
        java.lang.String outTimeReadableDate = null;
        Date tripFenceInTime = null;
        boolean tripFenceInTimeNull = false;
        int tripFenceInTimeNullViewGone = View.VISIBLE;
        java.lang.String tripFenceFenceStatus = null;
        boolean tripFenceFenceStatusNull = false;
        int tripFenceFenceStatusNullViewGone = View.VISIBLE;
        Date tripFenceOutTime = null;
        // Read once into a local so every view in this pass comes from the same model, even if
        // setTripFence swaps it meanwhile.
        AutomatedTripFenceModel tripFence = mTripFence;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves name, status and both dates null, so formatDateTime receives
                // null and both visibility checks come out GONE.
                if (tripFence != null) {
                    // read tripFence.outTime
                    tripFenceOutTime = tripFence.getOutTime();
                    // read tripFence.inTime
                    tripFenceInTime = tripFence.getInTime();
                    // read tripFence.fenceName
                    tripFenceFenceName = tripFence.getFenceName();
                    // read tripFence.fenceStatus
                    tripFenceFenceStatus = tripFence.getFenceStatus();
                }
                // read AppUtils.formatDateTime(tripFence.outTime)
                outTimeReadableDate = AppUtils.formatDateTime(tripFenceOutTime);
                // read tripFence.inTime == null
                tripFenceInTimeNull = (tripFenceInTime) == (null);
                // read AppUtils.formatDateTime(tripFence.inTime)
                inTimeReadableDate = AppUtils.formatDateTime(tripFenceInTime);
                // read tripFence.fenceStatus == null
                tripFenceFenceStatusNull = (tripFenceFenceStatus) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(tripFenceInTimeNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tripFenceFenceStatusNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tripFence.inTime == null ? View.GONE : View.VISIBLE
                tripFenceInTimeNullViewGone = ((tripFenceInTimeNull) ? (View.GONE) : (View.VISIBLE));
            // read tripFence.fenceStatus == null ? View.GONE : View.VISIBLE
            tripFenceFenceStatusNullViewGone = ((tripFenceFenceStatusNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: with inTime null and fenceStatus "Open", iconMiddle, iconEnd and all four value
        // views become GONE, while iconStart, labelMiddle and labelEnd stay VISIBLE and
        // labelMiddle shows "Open". valueEnd's visibility follows inTime, not outTime, so an
        // out-time is shown only when an in-time exists.
        if ((dirtyFlags & 0x3L) != 0) {

                this.iconStart.setVisibility(tripFenceFenceStatusNullViewGone);
                this.iconMiddle.setVisibility(tripFenceInTimeNullViewGone);
                this.iconEnd.setVisibility(tripFenceInTimeNullViewGone);
                TextViewBindingAdapter.setText(this.labelStart, tripFenceFenceName);
                TextViewBindingAdapter.setText(this.labelMiddle, tripFenceFenceStatus);
                this.labelMiddle.setVisibility(tripFenceFenceStatusNullViewGone);
                this.labelEnd.setVisibility(tripFenceFenceStatusNullViewGone);
                TextViewBindingAdapter.setText(this.valueStart, inTimeReadableDate);
                this.valueStart.setVisibility(tripFenceInTimeNullViewGone);
                this.valueMiddle.setVisibility(tripFenceInTimeNullViewGone);
                TextViewBindingAdapter.setText(this.valueEnd, outTimeReadableDate);
                this.valueEnd.setVisibility(tripFenceInTimeNullViewGone);
                this.valueExtra.setVisibility(tripFenceInTimeNullViewGone);
        }
    }
}
