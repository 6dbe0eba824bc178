/*
 * Concrete data binding for the order details screen. It maps the inflated tree into 24 slots,
 * passes two buttons, two cards, four floating buttons, the menu, tax layouts and thirteen text
 * views to the base class, and creates six ClickPositionListeners whose source ids pick a branch
 * in onItemClick. State lives in a dirty-flag word: setViewModel observes the view model in slot 0
 * and sets 0x1, setOrderDetails sets 0x2 without observing, and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags, derives texts and visibilities from the order when
 * 0x2 or 0x4 is set, and attaches the click listeners only on 0x4. Each click branch reads the
 * current view model and order and either calls the repository with a callback wrapping the view
 * model, starts another activity with the order's lists as extras, or requests storage permission.
 */
package app.ui.binding;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.orderhistory.OrderDetailsConfigFailedListCallback;
import app.orderhistory.OrderDetailsPaymentCallback;
import app.orderhistory.OrderDetailsViewModel;
import app.ui.click.ClickPositionListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AccessoryDetailsModel;
import com.dorrimex.elvadex.models.OrderDetailsModel;
import com.dorrimex.elvadex.models.PaymentHistoryModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.orderhistory.OrderAccessoryListActivity;
import com.dorrimex.elvadex.orderhistory.OrderDetailsActivity;
import com.dorrimex.elvadex.orderhistory.OrderPaymentHistoryActivity;
import com.dorrimex.elvadex.orderhistory.OrderVehicleListActivity;

import java.util.ArrayList;

public class OrderDetailsBinding2  extends OrderDetailsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Views without binding expressions go into slots 13 to 23, after the twelve slots used by
     * bound views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cardViewAddressDetails, 13);
        viewIdMap.put(R.id.tvShippingAddressTitle, 14);
        viewIdMap.put(R.id.tvPaymentMethodTitle, 15);
        viewIdMap.put(R.id.tvPaymentStatusTitle, 16);
        viewIdMap.put(R.id.tvTrackingIdTitle, 17);
        viewIdMap.put(R.id.tvOrderStatusTitle, 18);
        viewIdMap.put(R.id.tvCourierCompanyTitle, 19);
        viewIdMap.put(R.id.cardViewTaxDetails, 20);
        viewIdMap.put(R.id.llTaxTitles, 21);
        viewIdMap.put(R.id.llTaxValues, 22);
        viewIdMap.put(R.id.menu, 23);
    }

    public final ScrollView scrollRoot;

    /**
     * Source id 3; on click it registers the write-permission receiver and requests storage
     * permission.
     */
    public final View.OnClickListener onEditClick;

    /**
     * Source id 4; opens the vehicle list for the order.
     */
    public final View.OnClickListener onVehicleClick;

    /**
     * Source id 5; opens the accessory list.
     */
    public final View.OnClickListener onAccessoryClick;

    /**
     * Source id 1; fetches the config-failed vehicles for the order.
     */
    public final View.OnClickListener onBackClick;

    /**
     * Source id 6; opens the payment history screen.
     */
    public final View.OnClickListener onPaymentClick;

    /**
     * Source id 2; requests the recharge order payment.
     */
    public final View.OnClickListener onPaymentHistoryClick;

    /**
     * 0x1 is the view model, 0x2 the order details and 0x4 a full invalidate; the higher bits 0x8
     * to 0x1000 are only set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public OrderDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 24 slots and no included layouts; the array is unpacked by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    private OrderDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed variable; casts follow the slot layout, e.g.
        // slot 7 is the cancel button, slot 11 the first floating button and slot 23 the menu.
        super(bindingComponent, root, 1, (Button) bindings[7], (Button) bindings[8],
                (CardView) bindings[13], (CardView) bindings[20],
                (FloatingActionButton) bindings[11], (FloatingActionButton) bindings[9],
                (FloatingActionButton) bindings[12], (FloatingActionButton) bindings[10],
                (LinearLayout) bindings[21], (LinearLayout) bindings[22],
                (FloatingActionMenu) bindings[23], (TextView) bindings[6],
                (TextView) bindings[19], (TextView) bindings[1],
                (TextView) bindings[18], (TextView) bindings[3], (TextView) bindings[15],
                (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[2],
                (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[17]);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.fabAdd.setTag(null);
        this.fabEdit.setTag(null);
        this.fabDelete.setTag(null);
        this.fabShare.setTag(null);
        // Slot 0 is the root ScrollView, held here rather than in the base class.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view under the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        // Creation order does not matter; each listener is identified only by the source id it
        // passes back to onItemClick.
        this.onEditClick = new ClickPositionListener(this, 3);
        this.onVehicleClick = new ClickPositionListener(this, 4);
        this.onAccessoryClick = new ClickPositionListener(this, 5);
        this.onBackClick = new ClickPositionListener(this, 1);
        this.onPaymentClick = new ClickPositionListener(this, 6);
        this.onPaymentHistoryClick = new ClickPositionListener(this, 2);
        // Sets 0x4, so the first pass attaches all six listeners and computes texts and
        // visibilities.
        invalidateAll();
    }

    @Override
    public void setOrderDetails(OrderDetailsModel orderDetails) {
        // The order is not registered for observation, so changes inside the model show only after
        // this setter or invalidateAll runs again.
        this.orderDetails = orderDetails;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public void setViewModel(OrderDetailsViewModel viewModel) {
        // Registering in slot 0 routes the view model's property changes through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Each case reads the fields into locals first so the null check and the later
                // calls use the same objects.
                OrderDetailsViewModel vm = this.viewModel;
                OrderDetailsModel model = this.orderDetails;
                boolean viewModelJavaLangObjectNull = vm != null;
                boolean modelJavaLangObjectNull = model != null;
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    // The order id is read before the progress indicator is shown and the request
                    // starts.
                    long orderId = model.getOrderId();
                    vm.view.showProgressIndicator();

                    // The cast assumes the activity's application is a ElvadexApplication. A null
                    // current user would throw on getUserId.
                    UserModel user = ((ElvadexApplication) vm.getActivity().getApplication()).getCurrentUser();
                    // The callback receives the view model, through which the result can reach the
                    // screen.
                    vm.repository.getConfigFailedVehicles(user.getUserId(), orderId, new OrderDetailsConfigFailedListCallback(vm));
                }
                break;
            }
            case 2: {
                OrderDetailsViewModel vm = this.viewModel;
                OrderDetailsModel model = this.orderDetails;
                boolean viewModelJavaLangObjectNull = vm != null;
                boolean modelJavaLangObjectNull = model != null;
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    long orderId = model.getOrderId();
                    vm.view.showProgressIndicator();
                    // Here the order id goes to the request as a String, and the user comes from
                    // the view model rather than the application.
                    vm.orderModel.getRechargeOrderPayment(vm.user.getUserId(), String.valueOf(orderId), new OrderDetailsPaymentCallback(vm));
                }
                break;
            }
            case 3: {
                OrderDetailsViewModel vm = this.viewModel;
                boolean viewModelJavaLangObjectNull = vm != null;
                if (viewModelJavaLangObjectNull) {
                    // Only the view model is needed here; the cast assumes its view is an
                    // OrderDetailsActivity and throws ClassCastException otherwise.
                    OrderDetailsActivity activity = (OrderDetailsActivity) vm.view;

                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
                    IntentFilter filter = new IntentFilter("writePermissionResult");
                    // Registered before the request so the "writePermissionResult" broadcast sent
                    // afterwards can reach the activity's receiver.
                    manager.registerReceiver(activity.writePermissionReceiver, filter);
                    activity.requestStoragePermission();
                }
                break;
            }
            case 4: {
                OrderDetailsViewModel vm = this.viewModel;
                OrderDetailsModel model = this.orderDetails;
                boolean viewModelJavaLangObjectNull = vm != null;
                boolean modelJavaLangObjectNull = model != null;
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    long orderId = model.getOrderId();

                    ArrayList<OrderDetailsModel.VehicleDetails> vehicleList = model.getVehicleList();
                    Intent simpleIntent = new Intent(vm.getActivity(), OrderVehicleListActivity.class);
                    // The extra keys "vehicleDetailsArrayList" and "orderId" must match what the
                    // started activity reads.
                    simpleIntent.putExtra("vehicleDetailsArrayList", vehicleList);
                    simpleIntent.putExtra("orderId", orderId);
                    vm.getActivity().startActivity(simpleIntent);
                }
                break;
            }
            case 5: {
                OrderDetailsViewModel vm = this.viewModel;
                OrderDetailsModel model = this.orderDetails;
                boolean viewModelJavaLangObjectNull = vm != null;
                boolean modelJavaLangObjectNull = model != null;
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    ArrayList<AccessoryDetailsModel> accessoryList = model.getAccessoryList();
                    Intent simpleIntent = new Intent(vm.getActivity(), OrderAccessoryListActivity.class);
                    // Passed under "accessory_list"; the list may be null if the order has none.
                    simpleIntent.putExtra("accessory_list", accessoryList);
                    vm.getActivity().startActivity(simpleIntent);
                }
                break;
            }
            case 6: {
                OrderDetailsViewModel vm = this.viewModel;
                OrderDetailsModel model = this.orderDetails;
                boolean viewModelJavaLangObjectNull = vm != null;
                boolean modelJavaLangObjectNull = model != null;
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    ArrayList<PaymentHistoryModel> paymentList = model.getPaymentList();
                    Intent simpleIntent = new Intent(vm.getActivity(), OrderPaymentHistoryActivity.class);
                    // The whole payment list is passed under "paymentHistoryList", unlike
                    // executeBindings, which reads only its first entry.
                    simpleIntent.putExtra("paymentHistoryList", paymentList);
                    vm.getActivity().startActivity(simpleIntent);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and reset happen together under the lock, so changes made during binding set
            // fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        OrderDetailsModel orderDetails = this.orderDetails;
        // Masks 0x2 and 0x4, so both a new order and a full invalidate recompute the derived
        // values; a view-model-only change (0x1) takes the else branch and, because the view
        // updates below also test 0x6, changes no view.
        long orderDetailsDirty = dirtyFlags & 0x6L;
        String orderStatus;
        String paymentStatus;
        int configFailVisibility;
        int unpaidVisibility;
        int vehicleListVisibility;
        String trackingId;
        int paymentStatusVisibility;
        int accessoryListVisibility;
        String address;
        String courierCompany;
        String paymentType;
        if (orderDetailsDirty != 0) {
            ArrayList<OrderDetailsModel.VehicleDetails> vehicleList;
            ArrayList<AccessoryDetailsModel> accessoryList;
            ArrayList<PaymentHistoryModel> paymentList;
            // A null order turns every derived text into null, which clears the text views below.
            if (orderDetails != null) {
                orderStatus = orderDetails.getOrderStatus();
                paymentStatus = orderDetails.getPaymentStatus();
                vehicleList = orderDetails.getVehicleList();
                accessoryList = orderDetails.getAccessoryList();
                address = orderDetails.getAddress();
                trackingId = orderDetails.getTrackingId();
                paymentList = orderDetails.getPaymentList();
                courierCompany = orderDetails.getCourierCompany();
            } else {
                courierCompany = null;
                paymentList = null;
                orderStatus = null;
                paymentStatus = null;
                vehicleList = null;
                accessoryList = null;
                address = null;
                trackingId = null;
            }
            boolean isConfigFail;
            if (orderStatus != null) {
                // Case-insensitive, so "config fail" and "CONFIG FAIL" both make the cancel button
                // visible.
                isConfigFail = orderStatus.equalsIgnoreCase("Config Fail");
            } else {
                isConfigFail = false;
            }
            if (orderDetailsDirty != 0) {
                // Records the branch taken in the local copy only; the this.dirtyFlags word is not
                // touched.
                dirtyFlags |= isConfigFail ? 0x40L : 0x20L;
            }
            boolean isPaymentStatusMissing;
            boolean isUnpaid;
            if (paymentStatus != null) {
                // The "--" check is exact while "Unpaid" is case-insensitive: "--" hides the edit
                // button, and "unpaid" shows the save button.
                isPaymentStatusMissing = paymentStatus.equals("--");
                isUnpaid = paymentStatus.equalsIgnoreCase("Unpaid");
            } else {
                isPaymentStatusMissing = false;
                isUnpaid = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isPaymentStatusMissing ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isUnpaid ? 0x100L : 0x80L;
            }
            boolean isVehicleListEmpty;
            if (vehicleList != null) {
                // A null list counts as not empty, so its button stays visible; only a list with
                // zero entries hides it.
                isVehicleListEmpty = vehicleList.isEmpty();
            } else {
                isVehicleListEmpty = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isVehicleListEmpty ? 0x10L : 0x8L;
            }
            boolean isAccessoryListEmpty;
            if (accessoryList != null) {
                isAccessoryListEmpty = accessoryList.isEmpty();
            } else {
                isAccessoryListEmpty = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isAccessoryListEmpty ? 0x1000L : 0x800L;
            }
            // Visible by default and changed to GONE only when the accessory list is present and
            // empty.
            accessoryListVisibility = View.VISIBLE;
            PaymentHistoryModel firstPayment;
            if (paymentList != null && !paymentList.isEmpty()) {
                // A null or empty list gives a null payment type.
                firstPayment = paymentList.get(0);
            } else {
                firstPayment = null;
            }
            // For example, status "Config Fail" gives VISIBLE and a null status gives GONE.
            configFailVisibility = isConfigFail ? View.VISIBLE : View.GONE;
            if (isPaymentStatusMissing) {
                paymentStatusVisibility = View.GONE;
            } else {
                paymentStatusVisibility = View.VISIBLE;
            }
            unpaidVisibility = isUnpaid ? View.VISIBLE : View.GONE;
            if (isVehicleListEmpty) {
                vehicleListVisibility = View.GONE;
            } else {
                vehicleListVisibility = View.VISIBLE;
            }
            if (isAccessoryListEmpty) {
                accessoryListVisibility = View.GONE;
            }
            // A first payment that exists but has a null type also leaves the detail text null.
            if (firstPayment != null) {
                paymentType = firstPayment.getPaymentType();
            } else {
                paymentType = null;
            }
        } else {
            // These defaults are never applied to views, because the update block below needs the
            // same 0x6 bits.
            paymentType = null;
            address = null;
            trackingId = null;
            accessoryListVisibility = View.VISIBLE;
            unpaidVisibility = View.VISIBLE;
            courierCompany = null;
            configFailVisibility = View.VISIBLE;
            orderStatus = null;
            paymentStatus = null;
            paymentStatusVisibility = View.VISIBLE;
            vehicleListVisibility = View.VISIBLE;
        }
        // 0x4 is set only by invalidateAll, so listeners are attached once and after each full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(this.onBackClick);
            this.saveButton.setOnClickListener(this.onPaymentHistoryClick);
            this.fabAdd.setOnClickListener(this.onAccessoryClick);
            this.fabEdit.setOnClickListener(this.onEditClick);
            this.fabDelete.setOnClickListener(this.onPaymentClick);
            this.fabShare.setOnClickListener(this.onVehicleClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility pairs: cancel follows config fail, save follows unpaid, add follows the
            // accessory list, edit follows the payment status and share follows the vehicle list;
            // the delete button keeps its layout visibility.
            this.cancelButton.setVisibility(configFailVisibility);
            this.saveButton.setVisibility(unpaidVisibility);
            this.fabAdd.setVisibility(accessoryListVisibility);
            this.fabEdit.setVisibility(paymentStatusVisibility);
            this.fabShare.setVisibility(vehicleListVisibility);
            // Texts go courier company, order status, payment type, payment status, address,
            // tracking id into title, subtitle, detail, status, price and date; a null value shows
            // empty text.
            TextViewBindingAdapter.setText(this.titleText, courierCompany);
            TextViewBindingAdapter.setText(this.subtitleText, orderStatus);
            TextViewBindingAdapter.setText(this.detailText, paymentType);
            TextViewBindingAdapter.setText(this.statusText, paymentStatus);
            TextViewBindingAdapter.setText(this.priceText, address);
            TextViewBindingAdapter.setText(this.dateText, trackingId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings here, so only this binding's flags are checked.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; pending 0x1 or 0x2 bits are dropped, but 0x4 alone rebuilds
            // every view because the order mask 0x6 includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; other slots return false and request nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any nonzero field id returns false, and even a true result sets only 0x1, which changes no
     * view in executeBindings.
     */
    private boolean onChangeViewModel(OrderDetailsViewModel ViewModel, int fieldId) {
        // field id 0 means every property of the view model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
