/*
 * Data binding for a layout holding a root linear layout, a title text and a recycler view of
 * icons. The public constructor asks the binding library to find the views by the ids registered
 * in sViewsWithIds, and the private constructor assigns them from that array and tags the root
 * with this binding. With no expressions in the layout, the dirty-flag methods only set and clear
 * one pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

/**
 * Binding of layout_colored_vehicle_picker_dialog: the title and the list of vehicle icons; no
 * binding expressions.
 */
public class VehicleListBinding2 extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the tagged views
     * are numbered from 1 and mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVehicleIconTitle, 1);
        sViewsWithIds.put(R.id.rvVehicleIcons, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView iconList;

    public VehicleListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a three-slot array, which the private
        // constructor then casts to the three view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VehicleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.iconList = (RecyclerView) bindings[2];
        // Stores the binding on its root view under the dataBinding key, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty at once, so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists, because no variables or observable fields are bound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. Field initializers run before the constructor body, so invalidateAll then
     * narrows the flags to one bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
