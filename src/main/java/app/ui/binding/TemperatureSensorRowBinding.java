/*
 * Holds the nineteen labelled views of a temperature sensor card row plus the card root, and
 * passes them all to the superclass. It has no bound variables: invalidateAll sets bit 0,
 * executeBindings only clears it, and this binding writes no values to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class TemperatureSensorRowBinding extends ItemCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // All nineteen views reach the binding through this table, in slots 1 to 19. Only the card
        // at slot 0 is found through its layout tag, which is why the constructor clears that tag
        // alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
        sViewsWithIds.put(R.id.ivSensorNumber, 5);
        sViewsWithIds.put(R.id.tvSensorNumberTitle, 6);
        sViewsWithIds.put(R.id.tvSensorNumber, 7);
        sViewsWithIds.put(R.id.ivTempValue, 8);
        sViewsWithIds.put(R.id.tvTempValueTitle, 9);
        sViewsWithIds.put(R.id.tvTempValue, 10);
        sViewsWithIds.put(R.id.ivHighTempVal, 11);
        sViewsWithIds.put(R.id.tvHighTempValTitle, 12);
        sViewsWithIds.put(R.id.tvHighTempVal, 13);
        sViewsWithIds.put(R.id.ivDate, 14);
        sViewsWithIds.put(R.id.tvDateTitle, 15);
        sViewsWithIds.put(R.id.tvDate, 16);
        sViewsWithIds.put(R.id.ivSpeed, 17);
        sViewsWithIds.put(R.id.tvSpeedTitle, 18);
        sViewsWithIds.put(R.id.tvSpeed, 19);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to bit 0 until the
     * first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public TemperatureSensorRowBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root card plus the nineteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private TemperatureSensorRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to ImageButton, unlike the other icons, so the view at R.id.ivLocation
        // must be an ImageButton or this cast fails when the row is inflated.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[14], (ImageView) bindings[11],
                (ImageButton) bindings[4], (ImageView) bindings[5], (ImageView) bindings[17],
                (ImageView) bindings[8], (ImageView) bindings[1], (CustomTextView) bindings[16],
                (CustomTextView) bindings[15], (CustomTextView) bindings[13], (CustomTextView) bindings[12],
                (CustomTextView) bindings[7], (CustomTextView) bindings[6], (CustomTextView) bindings[19],
                (CustomTextView) bindings[18], (CustomTextView) bindings[10], (CustomTextView) bindings[9],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No observable locals are registered (the super constructor is given 0), so every
        // notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
