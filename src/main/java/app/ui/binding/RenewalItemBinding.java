/*
 * Binds one vehicle renewal entry onto a card with a title text and a value text; the icons and
 * the vehicles labels are mapped but never written. setVehicleRenewal stores the model and marks
 * bit 0x1, and invalidateAll marks 0x2. executeBindings recomputes both texts when either bit is
 * pending. Whether the order id is null decides what both texts show.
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
import com.dorrimex.elvadex.models.VehicleRenewalListModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class RenewalItemBinding extends VehicleRenewalListBinding {

    /**
     * Slots 3 to 6 are found by id, while slots 0 to 2, the root card and the two bound texts,
     * come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivOrderId, 3);
        sViewsWithIds.put(R.id.ivVehicles, 4);
        sViewsWithIds.put(R.id.tvVehiclesTitle, 5);
        sViewsWithIds.put(R.id.tvVehicles, 6);
    }

    public RenewalItemBinding(DataBindingComponent bindingComponent, View root) {
        // the layout's views are mapped once and handed to the base constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RenewalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
        );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleRenewalListModel viewModelVehicleRenewal = vehicleRenewal;
        // Stays false unless the order id read below is null; a null model counts as a null order
        // id.
        boolean viewModelVehicleRenewalOrderIdIsNull = false;
        String orderIdText = null;
        String viewModelVehicleRenewalOrderId;
        String orderLabel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelVehicleRenewal != null) {
                // read viewModel.vehicleRenewal.orderId
                viewModelVehicleRenewalOrderId = viewModelVehicleRenewal.getOrderId();
            } else {
                viewModelVehicleRenewalOrderId = null;
            }
            // Only null selects the marketplace branch, so an empty order id is shown as it is: a
            // blank title next to the order id label.
            if (viewModelVehicleRenewalOrderId == null) {
                viewModelVehicleRenewalOrderIdIsNull = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelVehicleRenewalOrderIdIsNull) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // without an order id the item shows an order type label instead
            orderLabel = this.valueText.getResources().getString(viewModelVehicleRenewalOrderIdIsNull ? R.string.order_type : R.string.order_id);
        } else {
            viewModelVehicleRenewalOrderId = null;
            orderLabel = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an entry with order id "A17" shows "A17" in titleText and the order_id
            // string in valueText. With a null id, titleText shows the marketplace string and
            // valueText the order_type string.
            orderIdText = viewModelVehicleRenewalOrderIdIsNull ? this.titleText.getResources().getString(R.string.marketplace) : viewModelVehicleRenewalOrderId;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, orderIdText);
            TextViewBindingAdapter.setText(this.valueText, orderLabel);
        }
    }

    @Override
    public void setVehicleRenewal(VehicleRenewalListModel VehicleRenewal) {
        // Stored before the bit is set, so the scheduled pass reads this model.
        this.vehicleRenewal = VehicleRenewal;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
