/*
 * Maps the ten views of a card whose view ids name vehicle number, IMEI and status rows, and
 * passes them to the base binding without binding data. A pending rebind is marked with 0x1, and
 * executeBindings simply clears it.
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

public class VehicleImeiItemBinding extends SimpleCardBinding  {
    /**
     * Slots 1 to 9, each row's icon, title and value, are found by id. The root card at slot 0 is
     * the only view located through its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivVehicleNo, 1);
        sViewsWithIds.put(R.id.tvVehicleNoTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNo, 3);
        sViewsWithIds.put(R.id.ivImeiNo, 4);
        sViewsWithIds.put(R.id.tvImeiNoTitle, 5);
        sViewsWithIds.put(R.id.tvImeiNo, 6);
        sViewsWithIds.put(R.id.ivStatus, 7);
        sViewsWithIds.put(R.id.tvStatusTitle, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
    }

    public VehicleImeiItemBinding(DataBindingComponent bindingComponent, View root) {
        // the layout's views are mapped once and handed to the base constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VehicleImeiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the views in its own order: the card, then the three
        // icons, then the title and value texts.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no data to bind, this pass only empties the bits, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
