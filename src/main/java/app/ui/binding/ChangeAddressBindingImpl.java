/*
 * Keeps eight text inputs in two-way sync with two AddressModel objects, mHomeAddress (sent as the
 * billing address) and mOfficeAddress (sent as the shipping address), and routes four button
 * clicks to a ChangeAddressPresenter. Setters and observed property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and rewrites only the inputs whose bits are set, while the inverse listeners copy typed text
 * back into the models. Click listeners and text watchers are attached only on a full
 * invalidation, which the constructor triggers. onItemClick then loads states, saves the address
 * pair, or builds and enqueues a recharge order, each only while a presenter is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.account.ChangeAddressActivity;
import com.dorrimex.elvadex.models.AddressModel;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.models.RechargeOrderRequestModel;
import com.dorrimex.elvadex.models.UserAddressModel;

import app.account.change.ChangeAddressApiCallback;
import app.account.change.ChangeAddressCallback;
import app.account.change.ChangeAddressPresenter;
import app.api.callbacks.RechargeOrderResponseCallback;
import app.api.callbacks.RechargeService;
import app.api.callbacks.SaveAddressResponseCallback;
import app.api.callbacks.UserAddressService;
import app.ui.click.ClickPositionListener;

import java.util.ArrayList;

/**
 * Implements ItemClickCallback so the four ClickPositionListener instances can report their fixed
 * source id back into onItemClick.
 */
public class ChangeAddressBindingImpl extends AddressFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array, 13 to 25, above the slots 0 to 12 that the bound views use.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views for binding
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Click listeners built in the constructor, each carrying a fixed source id: mCallback2 is 1,
     * mCallback3 is 2, mCallback4 is 3 and mCallback5 is 4. The id picks the branch in
     * onItemClick: 1 and 2 load states, 3 saves the addresses and 4 places a recharge order.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // listeners
    public InverseBindingListener billingStreetInverse = new InverseBindingListener() {
        // Runs after each text change in line1Edit once executeBindings has installed this
        // listener as that view's text watcher.
        @Override
        public void onChange() {
            // Inverse of mHomeAddress.street
            //         is mHomeAddress.setStreet((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(line1Edit);
            // localize variables for thread safety
            // mHomeAddress != null
            boolean mHomeAddressJavaLangObjectNull = false;
            // mHomeAddress
            AddressModel homeAddress = mHomeAddress;

            // The field was copied to a local first, so a concurrent setHomeAddress cannot swap it
            // between the null check and the setter call; with no home address the typed text is
            // simply dropped.
            mHomeAddressJavaLangObjectNull = (homeAddress) != (null);
            if (mHomeAddressJavaLangObjectNull) {
                homeAddress.setStreet(callbackArg_0);
            }
        }
    };
    /**
     * Pushes line2Edit's text into the home city; line2Edit is in turn refreshed from that city in
     * executeBindings when bit 0x200, 0x2 or 0x800 is set.
     */
    @Nullable
    public InverseBindingListener billingCityInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mHomeAddress.city
            //         is mHomeAddress.setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(line2Edit);
            // localize variables for thread safety
            // mHomeAddress != null
            boolean mHomeAddressJavaLangObjectNull = false;
            // mHomeAddress
            AddressModel homeAddress = mHomeAddress;

            mHomeAddressJavaLangObjectNull = (homeAddress) != (null);
            if (mHomeAddressJavaLangObjectNull) {
                homeAddress.setCity(callbackArg_0);
            }
        }
    };
    /**
     * Pairs cityEdit with the home toName in both directions: this listener writes the text into
     * toName, and executeBindings writes toName back into cityEdit.
     */
    public InverseBindingListener billingNameInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mHomeAddress.toName
            //         is mHomeAddress.setToName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityEdit);
            // localize variables for thread safety
            // mHomeAddress != null
            boolean mHomeAddressJavaLangObjectNull = false;
            // mHomeAddress
            AddressModel homeAddress = mHomeAddress;

            mHomeAddressJavaLangObjectNull = (homeAddress) != (null);
            if (mHomeAddressJavaLangObjectNull) {
                homeAddress.setToName(callbackArg_0);
            }
        }
    };
    /**
     * Pairs stateEdit with the home pincode, writing its text there whenever it changes.
     */
    @Nullable
    public InverseBindingListener billingPincodeInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mHomeAddress.pincode
            //         is mHomeAddress.setPincode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateEdit);
            // localize variables for thread safety
            // mHomeAddress != null
            boolean mHomeAddressJavaLangObjectNull = false;
            // mHomeAddress
            AddressModel homeAddress = mHomeAddress;

            mHomeAddressJavaLangObjectNull = (homeAddress) != (null);
            if (mHomeAddressJavaLangObjectNull) {
                homeAddress.setPincode(callbackArg_0);
            }
        }
    };
    /**
     * The shipping listeners mirror the billing ones against mOfficeAddress; this one sends
     * pinEdit's text to the office street.
     */
    @Nullable
    public InverseBindingListener shippingStreetInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOfficeAddress.street
            //         is mOfficeAddress.setStreet((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pinEdit);
            // localize variables for thread safety
            // mOfficeAddress != null
            boolean mOfficeAddressJavaLangObjectNull = false;
            // mOfficeAddress
            AddressModel officeAddress = mOfficeAddress;

            mOfficeAddressJavaLangObjectNull = (officeAddress) != (null);
            if (mOfficeAddressJavaLangObjectNull) {
                officeAddress.setStreet(callbackArg_0);
            }
        }
    };
    /**
     * Sends countryEdit's text to the office city and does nothing while no office address is set.
     */
    public InverseBindingListener shippingCityInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOfficeAddress.city
            //         is mOfficeAddress.setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(countryEdit);
            // localize variables for thread safety
            // mOfficeAddress
            AddressModel officeAddress = mOfficeAddress;
            // mOfficeAddress != null
            boolean mOfficeAddressJavaLangObjectNull = false;

            mOfficeAddressJavaLangObjectNull = (officeAddress) != (null);
            if (mOfficeAddressJavaLangObjectNull) {
                officeAddress.setCity(callbackArg_0);
            }
        }
    };
    /**
     * Sends phoneEdit's text to the office toName.
     */
    @Nullable
    public InverseBindingListener shippingNameInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOfficeAddress.toName
            //         is mOfficeAddress.setToName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // mOfficeAddress != null
            boolean mOfficeAddressJavaLangObjectNull = false;
            // mOfficeAddress
            AddressModel officeAddress = mOfficeAddress;

            mOfficeAddressJavaLangObjectNull = (officeAddress) != (null);
            if (mOfficeAddressJavaLangObjectNull) {
                officeAddress.setToName(callbackArg_0);
            }
        }
    };
    /**
     * Sends emailEdit's text to the office pincode.
     */
    public InverseBindingListener shippingPincodeInverse = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mOfficeAddress.pincode
            //         is mOfficeAddress.setPincode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // mOfficeAddress
            AddressModel officeAddress = mOfficeAddress;
            // mOfficeAddress != null
            boolean mOfficeAddressJavaLangObjectNull = false;

            mOfficeAddressJavaLangObjectNull = (officeAddress) != (null);
            if (mOfficeAddressJavaLangObjectNull) {
                officeAddress.setPincode(callbackArg_0);
            }
        }
    };
    /**
     * Pending-change bits: 0x1 office object, 0x2 home object, 0x4 presenter, 0x8, 0x10, 0x20 and
     * 0x40 the office toName, street, city and pincode, 0x80, 0x100, 0x200 and 0x400 the same home
     * fields, and 0x800 a full invalidation. It starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x800.
     */
    public long mDirtyFlags = -1L;

    static {
        // Filled once when the class loads, so every instance's mapBindings call sees the same
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilBillingName, 13);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilBillingAddress, 14);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilBillingCity, 15);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvBillingState, 16);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerBillingState, 17);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilBillingPincode, 18);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.cbCopyBillAddress, 19);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilShippingName, 20);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilShippingAddress, 21);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilShippingCity, 22);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvShippingState, 23);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerShippingState, 24);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilShippingPincode, 25);
    }

    public ChangeAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 26 slots, one more than the highest index in sViewsWithIds, and lets
        // mapBindings fill them from the root view before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ChangeAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of observable fields, matching local field ids 0, 1 and 2 that
        // updateRegistration uses for the office address, the home address and the presenter.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[11]
                , (android.widget.CheckBox) bindings[19]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.Spinner) bindings[17]
                , (android.widget.Spinner) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[23]
        );
        // Clears the tags mapBindings used to locate these views, so the views keep no binding
        // tags after mapping.
        this.cancelButton.setTag(null);
        this.cityEdit.setTag(null);
        this.clearButton.setTag(null);
        this.countryEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.line1Edit.setTag(null);
        this.line2Edit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEdit.setTag(null);
        this.pickButton.setTag(null);
        this.pinEdit.setTag(null);
        this.saveButton.setTag(null);
        this.stateEdit.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // again from that view.
        root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickPositionListener(this, 3);
        mCallback5 = new ClickPositionListener(this, 4);
        mCallback2 = new ClickPositionListener(this, 1);
        mCallback3 = new ClickPositionListener(this, 2);
        // Sets bit 0x800 and schedules the first executeBindings, which attaches all listeners and
        // text watchers and fills every input.
        invalidateAll();
    }

    @Override
    public void setHomeAddress(@Nullable AddressModel HomeAddress) {
        // Registers the new model under local field id 1, so its property changes reach
        // onChangeHomeAddress. Bit 0x2 then makes executeBindings reload all four home fields;
        // with a null model the four home strings stay null.
        updateRegistration(1, HomeAddress);
        this.mHomeAddress = HomeAddress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under its own property id before the rebind is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setOfficeAddress(@Nullable AddressModel OfficeAddress) {
        // Same steps as setHomeAddress, but with local field id 0 and bit 0x1, which refreshes the
        // four office inputs.
        updateRegistration(0, OfficeAddress);
        this.mOfficeAddress = OfficeAddress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChangeAddressPresenter ViewModel) {
        // Uses local field id 2 and bit 0x4. No mask in executeBindings includes 0x4, so a new
        // presenter changes no views and is only read on the next click.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Reads the three fields into locals once, then switches on the listener's id; ids outside 1
     * to 4 do nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.loadStates(true)
        java.lang.Boolean viewModelLoadStatesTrue = null;
        // viewModel.settingsViewModel
        UserAddressService viewModelSettingsViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.addressViewModel
        RechargeService viewModelAddressViewModel = null;
        // mHomeAddress
        AddressModel homeAddress = mHomeAddress;
        // viewModel.loadStates(false)
        java.lang.Boolean viewModelLoadStatesFalse = null;
        // viewModel.validateAddress()
        boolean viewModelValidateAddress2 = false;
        // viewModel.validateAddress()
        boolean viewModelValidateAddress = false;
        // mOfficeAddress
        AddressModel officeAddress = mOfficeAddress;
        // viewModel
        ChangeAddressPresenter viewModel = mViewModel;


        switch (sourceId) {
            // Case 1 comes from pickButton's listener and case 2 from clearButton's; both only
            // call loadStates, with true or false.
            case 1: {

                // viewModel.loadStates(true)
                viewModelLoadStatesTrue = true;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadStates(viewModelLoadStatesTrue);
                }
                break;
            }
            case 2: {

                // viewModel.loadStates(false)
                viewModelLoadStatesFalse = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadStates(viewModelLoadStatesFalse);
                }
                break;
            }
            case 3: {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Both addresses are stored on the presenter before validateAddress is called, so
                // the presenter holds the pair currently bound here.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.billingAddress = mHomeAddress
                    viewModel.billingAddress = (homeAddress);
                    // viewModel.shippingAddress = mOfficeAddress
                    viewModel.shippingAddress = (officeAddress);
                    // viewModel.validateAddress()
                    viewModelValidateAddress = viewModel.validateAddress();

                    // If validation fails, nothing is sent and no progress indicator shows. If it
                    // passes, the pair and the user id go into one UserAddressModel.
                    if (viewModelValidateAddress) {
                        UserAddressModel userAddressModel = new UserAddressModel();
                        userAddressModel.setBillingAddress(homeAddress);
                        userAddressModel.setShippingAddress(officeAddress);
                        userAddressModel.setUserId(viewModel.user.getUserId());
                        // Shown before the request is enqueued, so it is up for the whole request.
                        viewModel.view.showProgressIndicator();
                        // viewModel.settingsViewModel
                        viewModelSettingsViewModel = viewModel.settingsViewModel;
                        // The save result goes to SaveAddressResponseCallback, which gets both the
                        // settings service and a ChangeAddressApiCallback bound to this presenter;
                        // enqueue returns without waiting for the response.
                        ChangeAddressApiCallback saveAddressCallback = new ChangeAddressApiCallback(viewModel);
                        viewModelSettingsViewModel.settingsApi.saveUserAddress(userAddressModel)
                                .enqueue(new SaveAddressResponseCallback(viewModelSettingsViewModel, saveAddressCallback));
                    }
                }
                break;
            }
            // Case 4 comes from cancelButton's listener. It validates the same way as case 3 but
            // builds a recharge order instead of saving the addresses.
            case 4: {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.billingAddress = mHomeAddress
                    viewModel.billingAddress = (homeAddress);
                    // viewModel.shippingAddress = mOfficeAddress
                    viewModel.shippingAddress = (officeAddress);
                    // viewModel.validateAddress()
                    viewModelValidateAddress2 = viewModel.validateAddress();

                    if (viewModelValidateAddress2) {
                        RechargeOrderRequestModel rechargeOrderRequestModel = new RechargeOrderRequestModel();
                        rechargeOrderRequestModel.setUserId(viewModel.user.getUserId());
                        ArrayList<RechargeOrderRequestModel.VehicleListModel> vehicleListModels = new ArrayList<>();
                        // Requires the presenter's view to be a ChangeAddressActivity, because
                        // planDetailsModels and isAssetTracker are read through a cast. One
                        // VehicleListModel is built per plan, so two plans give two entries, and
                        // an empty list sends an order with no vehicles.
                        for (PlanDetailsModel planDetails : ((ChangeAddressActivity) viewModel.view).planDetailsModels) {
                            RechargeOrderRequestModel.VehicleListModel vehicleModel = new RechargeOrderRequestModel.VehicleListModel();
                            vehicleModel.setId(planDetails.getDeviceDetailsId());
                            vehicleModel.setDeviceId(planDetails.getModelId());
                            vehicleModel.setPlanId(planDetails.getPlanId());
                            vehicleModel.setOrderType(planDetails.getOrderType());
                            // isAssetTracker decides where the plan's vehicle id and number go:
                            // into trackerId and trackerName, or into vehicleId and vehicleNumber.
                            if (((ChangeAddressActivity)viewModel.view).isAssetTracker){
                                vehicleModel.setTrackerId(planDetails.getVehicleId());
                                vehicleModel.setTrackerName(planDetails.getVehicleNumber());
                            }else {
                                vehicleModel.setVehicleId(planDetails.getVehicleId());
                                vehicleModel.setVehicleNumber(planDetails.getVehicleNumber());
                            }

                            // Every entry carries the user's type and id as its requester; the
                            // same values are set again on the order itself.
                            vehicleModel.setRequestedBy(viewModel.user.getUserType());
                            vehicleModel.setRequestedById(viewModel.user.getUserId());
                            vehicleListModels.add(vehicleModel);
                        }
                        rechargeOrderRequestModel.setVehicleList(vehicleListModels);
                        rechargeOrderRequestModel.setBillAddress(homeAddress);
                        rechargeOrderRequestModel.setShipAddress(officeAddress);
                        // Orders placed here always have both online payment and recharge set to
                        // true.
                        rechargeOrderRequestModel.setOnlinePayment(true);
                        rechargeOrderRequestModel.setRecharge(true);
                        rechargeOrderRequestModel.setUserType(viewModel.user.getUserType());
                        rechargeOrderRequestModel.setRequestedBy(viewModel.user.getUserType());
                        rechargeOrderRequestModel.setRequestedById(viewModel.user.getUserId());
                        viewModel.view.showProgressIndicator();
                        // viewModel.addressViewModel
                        viewModelAddressViewModel = viewModel.addressViewModel;
                        // The order response goes through RechargeOrderResponseCallback, which
                        // wraps a ChangeAddressCallback for this presenter.
                        ChangeAddressCallback changeAddressCallback = new ChangeAddressCallback(viewModel);
                        viewModelAddressViewModel.api.placeRechargeOrder(rechargeOrderRequestModel)
                                .enqueue(new RechargeOrderResponseCallback(viewModelAddressViewModel, changeAddressCallback));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOfficeAddress
        AddressModel officeAddress = mOfficeAddress;
        // mHomeAddress
        AddressModel homeAddress = mHomeAddress;
        // mOfficeAddress.toName
        String officeAddressToName = null;
        // mOfficeAddress.street
        String officeAddressStreet = null;
        // mOfficeAddress.pincode
        String officeAddressPincode = null;
        // mOfficeAddress.city
        String officeAddressCity = null;
        // mHomeAddress.city
        String homeAddressCity = null;
        // mHomeAddress.toName
        String homeAddressToName = null;
        // mHomeAddress.pincode
        String homeAddressPincode = null;
        // mHomeAddress.street
        String homeAddressStreet = null;

        // Office strings are read only when a bit they depend on is set. For example, a city
        // change sets 0x20: 0x821 matches and getCity is read, while 0x809, 0x811 and 0x841 do not
        // match, so the other three strings stay null and their inputs are left alone.
        if ((dirtyFlags & 0x879L) != 0) {
            if ((dirtyFlags & 0x809L) != 0 && officeAddress != null) {
                // read mOfficeAddress.toName
                officeAddressToName = officeAddress.getToName();
            }
            if ((dirtyFlags & 0x811L) != 0 && officeAddress != null) {
                // read mOfficeAddress.street
                officeAddressStreet = officeAddress.getStreet();
            }
            if ((dirtyFlags & 0x841L) != 0 && officeAddress != null) {
                // read mOfficeAddress.pincode
                officeAddressPincode = officeAddress.getPincode();
            }
            if ((dirtyFlags & 0x821L) != 0 && officeAddress != null) {
                // read mOfficeAddress.city
                officeAddressCity = officeAddress.getCity();
            }
        }
        // On the home side, bit 0x2 or 0x800 reloads all four strings, while a single field bit
        // such as 0x200 for city matches only 0xa02.
        if ((dirtyFlags & 0xf82L) != 0) {
            if ((dirtyFlags & 0xa02L) != 0 && homeAddress != null) {
                // read mHomeAddress.city
                homeAddressCity = homeAddress.getCity();
            }
            if ((dirtyFlags & 0x882L) != 0 && homeAddress != null) {
                // read mHomeAddress.toName
                homeAddressToName = homeAddress.getToName();
            }
            if ((dirtyFlags & 0xc02L) != 0 && homeAddress != null) {
                // read mHomeAddress.pincode
                homeAddressPincode = homeAddress.getPincode();
            }
            if ((dirtyFlags & 0x902L) != 0 && homeAddress != null) {
                // read mHomeAddress.street
                homeAddressStreet = homeAddress.getStreet();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Only a full invalidation (0x800) attaches the click listeners and text watchers, so
            // they are installed once and stay in place through later partial passes.
            this.cancelButton.setOnClickListener(mCallback5);
            this.saveButton.setOnClickListener(mCallback4);
            // Passes only the inverse listener; the before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.line1Edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billingStreetInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.line2Edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billingCityInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billingNameInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billingPincodeInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingStreetInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingCityInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingNameInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingPincodeInverse);
            this.pickButton.setOnClickListener(mCallback2);
            this.clearButton.setOnClickListener(mCallback3);
        }
        // Each setText uses the same mask as the read above it, so an input is rewritten only when
        // its string was loaded. The adapter skips text that already matches, so a value that just
        // came from typing does not rewrite its input.
        if ((dirtyFlags & 0x902L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1Edit, homeAddressStreet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2Edit, homeAddressCity);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, homeAddressToName);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEdit, homeAddressPincode);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinEdit, officeAddressStreet);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEdit, officeAddressCity);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, officeAddressToName);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, officeAddressPincode);
        }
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
            // Replaces the bits rather than adding to them: 0x800 alone is enough because every
            // mask tested in executeBindings includes it.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration. Returning true tells the
        // base binding a rebind is needed; false ignores the change.
        switch (localFieldId) {
            case 0: {
                return onChangeOfficeAddress((AddressModel) object, fieldId);
            }
            case 1: {
                return onChangeHomeAddress((AddressModel) object, fieldId);
            }
            case 2: {
                return onChangeViewModel((ChangeAddressPresenter) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Turns one property notification into one dirty bit. fieldId 0 means the whole object changed
     * and sets 0x1, which reloads all four office inputs; any unmatched id returns false.
     */
    private boolean onChangeOfficeAddress(AddressModel OfficeAddress, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        // toName
        } else if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        // street
        } else if (fieldId == 142) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        // city
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        // pincode
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors the office handler, with 0x2 for the whole object and 0x80 to 0x400 for the single
     * fields.
     */
    private boolean onChangeHomeAddress(AddressModel HomeAddress, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        // toName
        } else if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        // street
        } else if (fieldId == 142) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        // city
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        // pincode
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The presenter is only watched as a whole object; any specific property change on it returns
     * false and is ignored.
     */
    private boolean onChangeViewModel(ChangeAddressPresenter ViewModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
