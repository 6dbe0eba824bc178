/*
 * Binds a vehicle status card: a card root holding five icon, title and value groups for vehicle
 * number, on time, off time, on period and off period. Nothing feeds it: no variable is declared
 * and no field is observed. The constructor resolves 16 views and invalidates, and each binding
 * pass only clears the single dirty flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class VehicleStatusCardBindingImpl extends AccOnOffRowShimmerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill indexes 1 to 15; index 0, the card, is found by its layout tag, giving 16 slots
        // with no includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivOnTime, 4);
        sViewsWithIds.put(R.id.tvOnTimeTitle, 5);
        sViewsWithIds.put(R.id.tvOnTime, 6);
        sViewsWithIds.put(R.id.ivOffTime, 7);
        sViewsWithIds.put(R.id.tvOffTimeTitle, 8);
        sViewsWithIds.put(R.id.tvOffTime, 9);
        sViewsWithIds.put(R.id.ivOnPeriod, 10);
        sViewsWithIds.put(R.id.tvOnPeriodTitle, 11);
        sViewsWithIds.put(R.id.tvOnPeriod, 12);
        sViewsWithIds.put(R.id.ivOffPeriod, 13);
        sViewsWithIds.put(R.id.tvOffPeriodTitle, 14);
        sViewsWithIds.put(R.id.tvOffPeriod, 15);
    }

    public VehicleStatusCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private VehicleStatusCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observed-field slots; the super call takes the card, five icons and ten text views
        // from the slot array in the parameter order the parent expects.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (CustomTextView) bindings[15], (CustomTextView) bindings[14], (CustomTextView) bindings[9], (CustomTextView) bindings[8], (CustomTextView) bindings[12], (CustomTextView) bindings[11], (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        this.cardRoot.setTag(null);
        // The root stores this binding under R.id.dataBinding so it can be retrieved from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag; setting it makes hasPendingBindings report true until the next pass
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is answered with true, but no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression depends on the flag, so the pass just clears it under the lock.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
