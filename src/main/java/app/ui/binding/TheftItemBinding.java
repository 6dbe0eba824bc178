/*
 * Maps the twenty-six views of a theft detail card and passes them to the base binding without
 * binding any data. The views are a card root with icons, title labels and value texts, plus one
 * image button. executeBindings only clears the pending bits, so nothing here writes to the views.
 * After the first pass, hasPendingBindings returns false until invalidateAll runs again.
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

public class TheftItemBinding extends DetailCardBinding2 {
    /**
     * Every slot from 1 to 25 is found by id. Only the root card at slot 0 comes from a layout
     * tag, which is why it alone has its tag cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
        sViewsWithIds.put(R.id.ivTheftPeriod, 5);
        sViewsWithIds.put(R.id.tvTheftPeriodTitle, 6);
        sViewsWithIds.put(R.id.tvTheftPeriod, 7);
        sViewsWithIds.put(R.id.ivTheftChangeQuantity, 8);
        sViewsWithIds.put(R.id.tvTheftChangeQuantityTitle, 9);
        sViewsWithIds.put(R.id.tvTheftChangeQuantity, 10);
        sViewsWithIds.put(R.id.ivFuelQuantity, 11);
        sViewsWithIds.put(R.id.tvFuelQuantityTitle, 12);
        sViewsWithIds.put(R.id.tvFuelQuantity, 13);
        sViewsWithIds.put(R.id.ivFuelLtr, 14);
        sViewsWithIds.put(R.id.tvFuelLtrTitle, 15);
        sViewsWithIds.put(R.id.tvFuelLtr, 16);
        sViewsWithIds.put(R.id.ivActualTheftQuantityPer, 17);
        sViewsWithIds.put(R.id.tvActualTheftQuantityPerTitle, 18);
        sViewsWithIds.put(R.id.tvActualTheftQuantityPer, 19);
        sViewsWithIds.put(R.id.ivActualTheftQuantityLtr, 20);
        sViewsWithIds.put(R.id.tvActualTheftQuantityLtrTitle, 21);
        sViewsWithIds.put(R.id.tvActualTheftQuantityLtr, 22);
        sViewsWithIds.put(R.id.ivTheftTime, 23);
        sViewsWithIds.put(R.id.tvTheftTimeTitle, 24);
        sViewsWithIds.put(R.id.tvTheftTime, 25);
    }

    /**
     * 26 is the array length, one slot for each view from 0 to 25.
     */
    public TheftItemBinding(DataBindingComponent bindingComponent, View root) {
        // the layout's views are mapped once and handed to the base constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private TheftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order; the location slot
        // 4 is the only one cast to ImageButton.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[20]
                , (ImageView) bindings[17]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageButton) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[23]
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[24]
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
            // Marks a full rebind with 0x4. executeBindings tests no bit, so any nonzero value
            // leads to the same pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Writes no views and clears the field directly under the lock rather than taking a copy,
        // as no bit decides any work.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
