/*
 * Binds one enterprise order to an order-details screen and turns six on-screen buttons into
 * actions. setViewModel and setOrderDetails each store their value, set a bit in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits; when the order changed or
 * everything was invalidated, it copies five order fields into text views and works out each
 * button's visibility from the order. Each button gets a ClickPositionListener carrying its own
 * id, and onItemClick switches on that id, reading the current view model and order only when the
 * click happens. The view model is also observed as local field 0, so its own change events mark
 * bit 0x1.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AccessoryDetailsModel;
import com.dorrimex.elvadex.models.EnterpriseUserOrderDetailsModel;
import com.dorrimex.elvadex.models.OrderDetailsModel;
import com.dorrimex.elvadex.models.PaymentHistoryModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.orderhistory.EnterpriseUserOrderDetailsActivity;
import com.dorrimex.elvadex.orderhistory.OrderAccessoryListActivity;
import com.dorrimex.elvadex.orderhistory.OrderPaymentHistoryActivity;
import com.dorrimex.elvadex.orderhistory.OrderVehicleListActivity;
import com.dorrimex.elvadex.orderhistory.payment.MakePaymentActivity;

import app.orderhistory.EnterpriseConfigFailedListCallback;
import app.orderhistory.EnterpriseUserOrderDetailsViewModel;
import app.ui.click.ClickPositionListener;

import java.util.ArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * One ItemClickCallback serves all six listeners; the id each listener was built with tells
 * onItemClick which action to run.
 */
public class EnterpriseOrderDetailsBinding extends OrderDetailsBinding3 implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 12–21 of the array mapBindings fills; each slot number must match the
     * cast in the private constructor, e.g. R.id.menu at 21 becomes the FloatingActionMenu.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardViewAddressDetails, 12);
        sViewsWithIds.put(R.id.tvOrderIdTitle, 13);
        sViewsWithIds.put(R.id.tvShippingAddressTitle, 14);
        sViewsWithIds.put(R.id.tvPaymentStatusTitle, 15);
        sViewsWithIds.put(R.id.tvTrackingIdTitle, 16);
        sViewsWithIds.put(R.id.tvCourierCompanyTitle, 17);
        sViewsWithIds.put(R.id.cardViewTaxDetails, 18);
        sViewsWithIds.put(R.id.llTaxTitles, 19);
        sViewsWithIds.put(R.id.llTaxValues, 20);
        sViewsWithIds.put(R.id.menu, 21);
    }

    // views
    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final View.OnClickListener paymentHistoryListener;

    // listeners
    @NonNull
    public final View.OnClickListener refreshListener;

    /**
     * Bits: 0x1 view model set or changed, 0x2 order set, 0x4 full invalidation. It starts at -1,
     * but the constructor's invalidateAll replaces that with 0x4 straight away. Every update in
     * this class happens under synchronized(this).
     */
    public long dirtyFlags = -1;
    @NonNull
    public final View.OnClickListener accessoryListListener;

    @NonNull
    public final View.OnClickListener permissionListener;

    @NonNull
    public final View.OnClickListener makePaymentListener;

    @NonNull
    public final View.OnClickListener vehicleListListener;

    public EnterpriseOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one per indexed view 0–21; mapBindings walks the root's view tree
        // and returns the views in those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private EnterpriseOrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the view model at field 0;
        // the casts hand the slots to the parent's view fields in its parameter order.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (CardView) bindings[12]
                , (CardView) bindings[18]
                , (FloatingActionButton) bindings[10]
                , (FloatingActionButton) bindings[7]
                , (FloatingActionButton) bindings[11]
                , (FloatingActionButton) bindings[9]
                , (FloatingActionButton) bindings[8]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (FloatingActionMenu) bindings[21]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[16]
        );
        // Clears the tags that mapBindings used to locate the twelve views in slots 0–11, the ones
        // not found through sViewsWithIds.
        this.cancelButton.setTag(null);
        this.fabEdit.setTag(null);
        this.fabCall.setTag(null);
        this.fabShare.setTag(null);
        this.fabDelete.setTag(null);
        this.fabMore.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.firstTitle.setTag(null);
        this.firstValue.setTag(null);
        this.secondTitle.setTag(null);
        this.secondValue.setTag(null);
        this.thirdTitle.setTag(null);
        setRootTag(root);
        // listeners
        paymentHistoryListener = new ClickPositionListener(this, 4);
        refreshListener = new ClickPositionListener(this, 1);
        accessoryListListener = new ClickPositionListener(this, 5);
        permissionListener = new ClickPositionListener(this, 2);
        makePaymentListener = new ClickPositionListener(this, 6);
        vehicleListListener = new ClickPositionListener(this, 3);
        // Sets dirtyFlags to 0x4 and requests a rebind, so the first executeBindings attaches the
        // listeners and computes visibilities even before any order is set.
        invalidateAll();
    }

    @Override
    public void setOrderDetails(@Nullable EnterpriseUserOrderDetailsModel orderDetails) {
        // A null order is accepted; executeBindings then falls back to the defaults traced there.
        this.orderDetails = orderDetails;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than updating views here, so several
        // setter calls in a row are handled by one pass. 110 is the property id passed to
        // observers.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EnterpriseUserOrderDetailsViewModel viewModel) {
        // Moves the local field 0 observer onto the new view model, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Inlined OnItemClick for ItemClickCallback

        switch (sourceId) {
            case 1: {
                EnterpriseUserOrderDetailsViewModel viewModel = this.viewModel;
                EnterpriseUserOrderDetailsModel orderDetails = this.orderDetails;
                boolean viewModelNonNull = viewModel != null;
                boolean orderDetailsNonNull = orderDetails != null;
                if ((viewModelNonNull) && (orderDetailsNonNull)) {
                    long orderId = orderDetails.getOrderId();
                    // Requires viewModel.view to be an EnterpriseUserOrderDetailsActivity. The
                    // progress indicator is shown before the request for config-failed vehicles,
                    // which is keyed by the current user's id and this order's id;
                    // EnterpriseConfigFailedListCallback gets the view model so it can handle the
                    // reply.
                    EnterpriseUserOrderDetailsActivity activity = (EnterpriseUserOrderDetailsActivity) viewModel.view;
                    activity.showProgressIndicator();
                    ElvadexApplication app = (ElvadexApplication) viewModel.getActivity().getApplication();
                    UserModel currentUser = app.getCurrentUser();
                    viewModel.repository.getConfigFailedVehicles(currentUser.getUserId(), orderId, new EnterpriseConfigFailedListCallback(viewModel));
                }
                break;
            }
            case 2: {
                EnterpriseUserOrderDetailsViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    EnterpriseUserOrderDetailsActivity activity = (EnterpriseUserOrderDetailsActivity) viewModel.view;
                    // The activity's receiver is registered for the local "writePermissionResult"
                    // broadcast before the permission request, so it is already listening when the
                    // request is made.
                    LocalBroadcastManager.getInstance(activity).registerReceiver(activity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
                    activity.requestStoragePermission();
                }
                break;
            }
            case 3: {
                EnterpriseUserOrderDetailsViewModel viewModel = this.viewModel;
                EnterpriseUserOrderDetailsModel orderDetails = this.orderDetails;
                boolean viewModelNonNull = viewModel != null;
                boolean orderDetailsNonNull = orderDetails != null;
                if ((viewModelNonNull) && (orderDetailsNonNull)) {
                    long orderId = orderDetails.getOrderId();
                    ArrayList<OrderDetailsModel.VehicleDetails> vehicleList = orderDetails.getVehicleList();
                    Intent intent = new Intent(viewModel.getActivity(), OrderVehicleListActivity.class);
                    // The vehicle list goes under "vehicleDetailsArrayList" and the order id under
                    // "orderId".
                    intent.putExtra("vehicleDetailsArrayList", vehicleList);
                    intent.putExtra("orderId", orderId);
                    viewModel.getActivity().startActivity(intent);
                }
                break;
            }
            case 4: {
                EnterpriseUserOrderDetailsViewModel viewModel = this.viewModel;
                EnterpriseUserOrderDetailsModel orderDetails = this.orderDetails;
                boolean viewModelNonNull = viewModel != null;
                boolean orderDetailsNonNull = orderDetails != null;
                if ((viewModelNonNull) && (orderDetailsNonNull)) {
                    ArrayList<PaymentHistoryModel> paymentList = orderDetails.getPaymentList();
                    Intent intent = new Intent(viewModel.getActivity(), OrderPaymentHistoryActivity.class);
                    // putParcelableArrayListExtra only compiles because PaymentHistoryModel is
                    // Parcelable; the list goes under "paymentHistoryList".
                    intent.putParcelableArrayListExtra("paymentHistoryList", paymentList);
                    viewModel.getActivity().startActivity(intent);
                }
                break;
            }
            case 5: {
                EnterpriseUserOrderDetailsViewModel viewModel = this.viewModel;
                EnterpriseUserOrderDetailsModel orderDetails = this.orderDetails;
                boolean viewModelNonNull = viewModel != null;
                boolean orderDetailsNonNull = orderDetails != null;
                if ((viewModelNonNull) && (orderDetailsNonNull)) {
                    ArrayList<AccessoryDetailsModel> accessoryList = orderDetails.getAccessoryList();
                    Intent intent = new Intent(viewModel.getActivity(), OrderAccessoryListActivity.class);
                    // ArrayList is not Parcelable, so this resolves to the Serializable overload,
                    // unlike the payment list in case 4.
                    intent.putExtra("accessory_list", accessoryList);
                    viewModel.getActivity().startActivity(intent);
                }
                break;
            }
            case 6: {
                EnterpriseUserOrderDetailsViewModel viewModel = this.viewModel;
                EnterpriseUserOrderDetailsModel orderDetails = this.orderDetails;
                boolean viewModelNonNull = viewModel != null;
                boolean orderDetailsNonNull = orderDetails != null;
                if ((viewModelNonNull) && (orderDetailsNonNull)) {
                    long orderId = orderDetails.getOrderId();
                    double dueAmount = orderDetails.getDueAmount();
                    double totalAmount = orderDetails.getGrandTotal();
                    Intent intent = new Intent(viewModel.getActivity(), MakePaymentActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("dueAmount", dueAmount);
                    intent.putExtra("totalAmount", totalAmount);
                    // Request code 100 tags the result that comes back to the starting activity.
                    // Due and grand-total amounts travel as doubles under "dueAmount" and
                    // "totalAmount".
                    viewModel.getActivity().startActivityForResult(intent, 100);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter call that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnterpriseUserOrderDetailsModel orderDetails = this.orderDetails;
        String orderDetailsCourierCompany = null;
        String orderDetailsOrderIdAny = null;
        String orderDetailsPaymentStatus = null;
        String orderDetailsAddress = null;
        String orderDetailsTrackingId = null;
        int refreshVisibility = View.VISIBLE;
        int accessoryListVisibility = View.VISIBLE;
        int paymentStatusVisibility = View.VISIBLE;
        int makePaymentVisibility = View.VISIBLE;
        int paymentHistoryVisibility = View.VISIBLE;
        int vehicleListVisibility = View.VISIBLE;

        // Everything below depends only on the order, so it runs on 0x2 or 0x4. A view model
        // change alone (0x1) updates no view, because the click cases read the view model when
        // clicked.
        if ((dirtyFlags & 0x6L) != 0) {
            // These defaults are used as they stand when the order is null.
            long orderDetailsOrderId = 0;
            double orderDetailsDueAmount0 = 0.0;
            String orderDetailsOrderStatus = null;
            ArrayList<OrderDetailsModel.VehicleDetails> orderDetailsVehicleList = null;
            ArrayList<AccessoryDetailsModel> orderDetailsAccessoryList = null;
            ArrayList<PaymentHistoryModel> orderDetailsPaymentList = null;
            // With a null order, every text is null except the order id, which shows "0". Due
            // amount 0.0 hides the make-payment button, a null status hides the refresh button,
            // and the null lists and payment status leave the other four visible.
            if (orderDetails != null) {
                // read orderDetails.dueAmount
                orderDetailsDueAmount0 = orderDetails.getDueAmount();
                // read orderDetails.orderStatus
                orderDetailsOrderStatus = orderDetails.getOrderStatus();
                // read orderDetails.paymentStatus
                orderDetailsPaymentStatus = orderDetails.getPaymentStatus();
                // read orderDetails.orderId
                orderDetailsOrderId = orderDetails.getOrderId();
                // read orderDetails.vehicleList
                orderDetailsVehicleList = orderDetails.getVehicleList();
                // read orderDetails.accessoryList
                orderDetailsAccessoryList = orderDetails.getAccessoryList();
                // read orderDetails.address
                orderDetailsAddress = orderDetails.getAddress();
                // read orderDetails.trackingId
                orderDetailsTrackingId = orderDetails.getTrackingId();
                // read orderDetails.paymentList
                orderDetailsPaymentList = orderDetails.getPaymentList();
                // read orderDetails.courierCompany
                orderDetailsCourierCompany = orderDetails.getCourierCompany();
            }
            // orderDetails.dueAmount == 0
            boolean orderDetailsDueAmount = orderDetailsDueAmount0 == 0.0;
            // read String.valueOf(orderDetails.orderId)
            orderDetailsOrderIdAny = String.valueOf(orderDetailsOrderId);
            // the extra flag bits only record which branch each condition took
            if ((dirtyFlags & 0x6L) != 0) {
                // Due amount is compared exactly with 0.0, so any non-zero value, even 0.004,
                // keeps the make-payment button on fabShare visible.
                dirtyFlags |= orderDetailsDueAmount ? 0x10L : 0x8L;
            }
            // read orderDetails.orderStatus.equalsIgnoreCase("Config Fail")
            boolean orderDetailsOrderStatusEqualsIgnoreCase = orderDetailsOrderStatus != null && orderDetailsOrderStatus.equalsIgnoreCase("Config Fail");
            // The status match ignores case, so "config fail" and "CONFIG FAIL" both show the
            // refresh button on cancelButton.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderDetailsOrderStatusEqualsIgnoreCase ? 0x400L : 0x200L;
            }
            // read orderDetails.paymentStatus.equals("--")
            boolean orderDetailsPaymentStatusEquals = orderDetailsPaymentStatus != null && orderDetailsPaymentStatus.equals("--");
            // The payment status must equal "--" exactly, case and all, to hide fabCall; a null
            // status leaves it visible.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderDetailsPaymentStatusEquals ? 0x1000L : 0x800L;
            }
            // read orderDetails.vehicleList.isEmpty()
            boolean orderDetailsVehicleListIsEmpty = orderDetailsVehicleList != null && orderDetailsVehicleList.isEmpty();
            // A null list counts as not empty, so its button stays visible; only a present, empty
            // list hides it. The same holds for the accessory and payment lists below.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderDetailsVehicleListIsEmpty ? 0x40L : 0x20L;
            }
            // read orderDetails.accessoryList.isEmpty()
            boolean orderDetailsAccessoryListIsEmpty = orderDetailsAccessoryList != null && orderDetailsAccessoryList.isEmpty();
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderDetailsAccessoryListIsEmpty ? 0x4000L : 0x2000L;
            }
            // read orderDetails.paymentList.isEmpty()
            boolean orderDetailsPaymentListIsEmpty = orderDetailsPaymentList != null && orderDetailsPaymentList.isEmpty();
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderDetailsPaymentListIsEmpty ? 0x100L : 0x80L;
            }

            // read orderDetails.dueAmount == 0 ? View.GONE : View.VISIBLE
            makePaymentVisibility = orderDetailsDueAmount ? View.GONE : View.VISIBLE;
            // read orderDetails.orderStatus.equalsIgnoreCase("Config Fail") ? View.VISIBLE : View.GONE
            refreshVisibility = orderDetailsOrderStatusEqualsIgnoreCase ? View.VISIBLE : View.GONE;
            // read orderDetails.paymentStatus.equals("--") ? View.GONE : View.VISIBLE
            paymentStatusVisibility = orderDetailsPaymentStatusEquals ? View.GONE : View.VISIBLE;
            // read orderDetails.vehicleList.isEmpty() ? View.GONE : View.VISIBLE
            vehicleListVisibility = orderDetailsVehicleListIsEmpty ? View.GONE : View.VISIBLE;
            // read orderDetails.accessoryList.isEmpty() ? View.GONE : View.VISIBLE
            accessoryListVisibility = orderDetailsAccessoryListIsEmpty ? View.GONE : View.VISIBLE;
            // read orderDetails.paymentList.isEmpty() ? View.GONE : View.VISIBLE
            paymentHistoryVisibility = orderDetailsPaymentListIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Listeners depend on nothing that changes, so they are attached only on a full
        // invalidation (0x4), which the constructor always triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(refreshListener);
            this.fabEdit.setOnClickListener(accessoryListListener);
            this.fabCall.setOnClickListener(permissionListener);
            this.fabShare.setOnClickListener(makePaymentListener);
            this.fabDelete.setOnClickListener(paymentHistoryListener);
            this.fabMore.setOnClickListener(vehicleListListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // cancelButton follows the order status, fabEdit the accessory list, fabCall the
            // payment status, fabShare the due amount, fabDelete the payment list and fabMore the
            // vehicle list.
            this.cancelButton.setVisibility(refreshVisibility);
            this.fabEdit.setVisibility(accessoryListVisibility);
            this.fabCall.setVisibility(paymentStatusVisibility);
            this.fabShare.setVisibility(makePaymentVisibility);
            this.fabDelete.setVisibility(paymentHistoryVisibility);
            this.fabMore.setVisibility(vehicleListVisibility);
            // Texts: courier company, order id, payment status, address and tracking id, in that
            // view order.
            TextViewBindingAdapter.setText(this.firstTitle, orderDetailsCourierCompany);
            TextViewBindingAdapter.setText(this.firstValue, orderDetailsOrderIdAny);
            TextViewBindingAdapter.setText(this.secondTitle, orderDetailsPaymentStatus);
            TextViewBindingAdapter.setText(this.secondValue, orderDetailsAddress);
            TextViewBindingAdapter.setText(this.thirdTitle, orderDetailsTrackingId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 alone, even though that bit updates no
        // view.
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
            // This assigns rather than ORs, dropping any pending 0x1 or 0x2; 0x4 alone still makes
            // executeBindings redo all of the order-based work.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false, meaning
        // nothing needs rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EnterpriseUserOrderDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(EnterpriseUserOrderDetailsViewModel ViewModel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
