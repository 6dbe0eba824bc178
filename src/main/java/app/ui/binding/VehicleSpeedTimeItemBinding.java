/*
 * Binds a card with vehicle number, speed and time rows that hold only layout-set content: nine
 * child views and the root card are resolved from the inflated layout and passed to
 * AlertCardBinding, then one bind is scheduled. The bind only clears the dirty flag because no
 * variables are declared.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import androidx.databinding.DataBindingComponent;

public class VehicleSpeedTimeItemBinding extends AlertCardBinding {

    /**
     * Slots 1 to 9 are the child views, three per row in icon, title, value order; slot 0 is the
     * root, cast to CardView.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivVehicleNumber, 1);
        viewIdToIndex.put(R.id.tvVehicleNumberTitle, 2);
        viewIdToIndex.put(R.id.tvVehicleNumber, 3);
        viewIdToIndex.put(R.id.ivSpeed, 4);
        viewIdToIndex.put(R.id.tvSpeedTitle, 5);
        viewIdToIndex.put(R.id.tvSpeed, 6);
        viewIdToIndex.put(R.id.ivTime, 7);
        viewIdToIndex.put(R.id.tvTimeTitle, 8);
        viewIdToIndex.put(R.id.tvTime, 9);
    }

    public long dirtyFlags = -1L;

    public VehicleSpeedTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    private VehicleSpeedTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: ivSpeed is slot 4, so bindings[4] is
        // the second argument and must be an ImageView.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[4],
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the single bind pass; until it runs hasPendingBindings returns true.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no rebind is triggered by a field change.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables exist, so the pass only clears the flag.
            dirtyFlags = 0;
        }
    }
}
