/*
 * Exposes the views of a card with date, distance-travelled and fuel rows (each with an icon, a
 * title and a value) to the superclass, but binds no data. executeBindings only clears the dirty
 * flags, and with zero observable fields onFieldChange ignores every change. Any values must
 * therefore be set on the exposed views directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class MelveDexItemBinding extends ReportSummaryBinding {

    /**
     * The nine views inside the card map to slots 1 to 9; slot 0 holds the card itself.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivDate, 1);
        viewIdToIndex.put(R.id.tvDate, 2);
        viewIdToIndex.put(R.id.tvDateTitle, 3);
        viewIdToIndex.put(R.id.ivDistanceTravelled, 4);
        viewIdToIndex.put(R.id.tvDistanceTravelledTitle, 5);
        viewIdToIndex.put(R.id.tvDistanceTravelled, 6);
        viewIdToIndex.put(R.id.ivFuel, 7);
        viewIdToIndex.put(R.id.tvFuelTitle, 8);
        viewIdToIndex.put(R.id.tvFuel, 9);
    }

    public MelveDexItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    private MelveDexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[8]
                );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag in use. It keeps hasPendingBindings true until the next
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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

    /**
     * No observable fields are registered (count 0 in the constructor), so there is never a change
     * to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a pass only resets the flags, after which hasPendingBindings reports
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
