/*
 * Binds one vehicle line of an order. executeBindings fills in the model number, plan name,
 * vehicle number, quantity, formatted requested date and a price string, and switches visibility
 * between the plan and vehicle rows and the quantity rows according to the order type. The setters
 * store the VehicleDetails or the OrderDetailsListener and mark mDirtyFlags bits (0x1 details, 0x2
 * listener, 0x4 full rebind), which executeBindings consumes under the same lock. The plan name
 * text carries the only click listener. onItemClick reaches through the listener's
 * OrderVehicleListActivity to its presenter and view model, and enqueues a plan price request
 * built from the order id and the clicked line's plan and model ids.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OrderDetailsModel;
import com.dorrimex.elvadex.orderhistory.OrderVehicleListActivity;

import java.util.Date;
import java.util.HashMap;

import app.api.callbacks.OrderRepository;
import app.api.callbacks.PlanPriceDetailsCallback;
import app.orderhistory.PlanDetailsCallback;
import app.orderhistory.VehicleListViewModel;
import app.orderhistory.contract.OrderDetailsListener;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

public class OrderVehicleItemBinding extends OrderVehicleListBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Only the three title views lack binding expressions. They take slots 10 to 12 of the 13-slot
     * array, after the root CardView in slot 0 and the bound views in slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvModelTitle, 10);
        sViewsWithIds.put(R.id.tvDateTitle, 11);
        sViewsWithIds.put(R.id.tvPriceTitle, 12);
    }
    public final CardView mboundView0;
    public final View.OnClickListener mCallback1;
    /**
     * Pending-work bits, kept under this object's lock: 0x1 details, 0x2 listener, 0x4 full
     * rebind. The constructor's invalidateAll replaces the all-ones starting value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public OrderVehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private OrderVehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[3],
                (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.modelNoText.setTag(null);
        this.planNameText.setTag(null);
        this.planNameLabel.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.quantityLabel.setTag(null);
        this.vehicleNumberText.setTag(null);
        this.vehicleNumberLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every click goes through this one listener, and onItemClick handles it without checking
        // the id.
        this.mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(OrderDetailsListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x2 lies outside the 0x5 mask, so a new listener changes no view. onItemClick
            // reads the listener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setVehicleDetails(OrderDetailsModel.VehicleDetails details) {
        this.mDetails = details;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next bind re-reads every field of the new
            // details.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailsModel.VehicleDetails details = mDetails;
        // Nonzero when the details changed (0x1) or on a full rebind (0x4).
        long detailsDirtyFlags = dirtyFlags & 0x5L;
        boolean requestedDateMissing = false;
        String detailsModelNo;
        String detailsPlanName;
        String detailsVehicleNumber;
        String detailsQuantity;
        String appUtilsFormatDateTimeDetailsRequestedDate;
        String priceTextResourcesGetStringR_string_price_formatDetailsPriceCurrency;
        int planNameTextVisibility;
        int quantityTextVisibility;

        if (detailsDirtyFlags != 0) {
            Date detailsRequestedDate;
            String detailsPriceCurrency;
            String detailsOrderType;
            // A null details object binds like one whose fields are all null. Having no order type
            // means the line is not treated as a device purchase.
            if (details != null) {
                detailsModelNo = details.getModelNo();
                detailsPlanName = details.getPlanName();
                detailsVehicleNumber = details.getVehicleNumber();
                detailsQuantity = details.getQuantity();
                detailsRequestedDate = details.getRequestedDate();
                detailsPriceCurrency = details.getPriceCurrency();
                detailsOrderType = details.getOrderType();
            } else {
                detailsOrderType = null;
                detailsModelNo = null;
                detailsPlanName = null;
                detailsVehicleNumber = null;
                detailsQuantity = null;
                detailsRequestedDate = null;
                detailsPriceCurrency = null;
            }

            appUtilsFormatDateTimeDetailsRequestedDate = AppUtils.formatDateTime(detailsRequestedDate);
            Resources priceTextResources = priceText.getResources();
            // The price text is the price_format string resource with the currency value as its
            // format argument. It is resolved again on every details change.
            priceTextResourcesGetStringR_string_price_formatDetailsPriceCurrency = priceTextResources.getString(R.string.price_format, detailsPriceCurrency);
            // read (details.orderType).equals("DEVICEPURCHASE")
            boolean detailsOrderTypeEqualsDEVICEPURCHASE;
            if (detailsOrderType != null) {
                // The match is case-sensitive, so only the exact value DEVICEPURCHASE counts.
                // Example: for DEVICEPURCHASE, planNameTextVisibility is GONE and
                // quantityTextVisibility is VISIBLE; for any other value or null, the reverse.
                detailsOrderTypeEqualsDEVICEPURCHASE = detailsOrderType.equals("DEVICEPURCHASE");
            } else {
                detailsOrderTypeEqualsDEVICEPURCHASE = false;
            }
            if (detailsDirtyFlags != 0) {
                if (detailsOrderTypeEqualsDEVICEPURCHASE) {
                    // The branch bits go only into the local copy and lie outside the 0x5 mask, so
                    // they do not affect which views update.
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            requestedDateMissing = appUtilsFormatDateTimeDetailsRequestedDate == null;
            // Plan and vehicle rows are hidden for device purchases, quantity rows are shown only for them
            planNameTextVisibility = detailsOrderTypeEqualsDEVICEPURCHASE ? View.GONE : View.VISIBLE;
            quantityTextVisibility = detailsOrderTypeEqualsDEVICEPURCHASE ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (requestedDateMissing) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            // Defaults for the no-change case. They are never applied, because the view updates
            // below need the same mask.
            quantityTextVisibility = View.VISIBLE;
            priceTextResourcesGetStringR_string_price_formatDetailsPriceCurrency = null;
            planNameTextVisibility = View.VISIBLE;
            detailsModelNo = null;
            detailsPlanName = null;
            detailsVehicleNumber = null;
            detailsQuantity = null;
            appUtilsFormatDateTimeDetailsRequestedDate = null;
        }

        long bindingDirtyFlags = dirtyFlags & 0x5L;
        // A requested date that formatDateTime returns null for shows the not-available string.
        // Otherwise the formatted date is shown.
        String requestedDateText = bindingDirtyFlags != 0
                ? requestedDateMissing ? dateText.getResources().getString(R.string.not_available) : appUtilsFormatDateTimeDetailsRequestedDate
                : null;
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the plan name text, which is GONE for device purchases, so only
            // lines of other order types can be clicked.
            this.planNameText.setOnClickListener(mCallback1);
        }
        if (bindingDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.dateText, requestedDateText);
            TextViewBindingAdapter.setText(this.modelNoText, detailsModelNo);
            TextViewBindingAdapter.setText(this.planNameText, detailsPlanName);
            // The plan name visibility also drives the vehicle number rows below, so both pairs
            // hide and show together.
            this.planNameText.setVisibility(planNameTextVisibility);
            this.planNameLabel.setVisibility(planNameTextVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringR_string_price_formatDetailsPriceCurrency);
            TextViewBindingAdapter.setText(this.quantityText, detailsQuantity);
            this.quantityText.setVisibility(quantityTextVisibility);
            this.quantityLabel.setVisibility(quantityTextVisibility);
            TextViewBindingAdapter.setText(this.vehicleNumberText, detailsVehicleNumber);
            this.vehicleNumberText.setVisibility(planNameTextVisibility);
            this.vehicleNumberLabel.setVisibility(planNameTextVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View listenerView) {
        // The fields are read at click time. Nothing happens when either the listener or the
        // details are null.
        OrderDetailsModel.VehicleDetails details = mDetails;
        OrderDetailsListener listener = mListener;
        if (listener != null) {
            if (details != null) {
                long detailsPlanId = details.getPlanId();
                String detailsModelId = details.getModelId();

                // Request the price details of the clicked plan for the current order
                VehicleListViewModel viewModel = ((OrderVehicleListActivity) listener).vehiclePresenter;
                ((OrderVehicleListActivity) viewModel.view).presenter.show();
                // The listener must be an OrderVehicleListActivity. Its vehiclePresenter supplies
                // the repository, and that presenter's view, cast back to the activity, supplies
                // the order id.
                OrderRepository repository = viewModel.repository;
                long orderId = ((OrderVehicleListActivity) viewModel.view).orderId;
                PlanDetailsCallback callback = new PlanDetailsCallback(viewModel);
                // The parameters are orderId from the activity, and planId and deviceModelId from
                // the clicked line. Example: order 12, plan 5 and model M1 give orderId=12,
                // planId=5, deviceModelId=M1.
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("planId", detailsPlanId);
                params.put("deviceModelId", detailsModelId);
                // The request is queued. PlanPriceDetailsCallback receives the result, together
                // with the repository and a PlanDetailsCallback bound to the view model.
                repository.api.getPlanPriceDetails(params).enqueue(new PlanPriceDetailsCallback(repository, callback));
            }
        }
    }
}
