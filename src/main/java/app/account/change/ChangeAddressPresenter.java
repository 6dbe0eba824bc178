/*
 * Drives the change-address screen: it keeps the billing and shipping addresses being edited, the
 * current user, and the list of states shared by both state dropdowns. The constructor fills both
 * dropdowns with a list that holds only the "select state" entry. loadStates later fetches the
 * real states, rebuilds that list, refills the dropdowns and reselects the states already stored
 * on the activity's address. validateAddress checks every required field, marks each empty or bad
 * field on its layout, and copies the chosen state ids into the two address models. The view
 * passed in is cast to ChangeAddressActivity throughout, so it must be that activity.
 */
package app.account.change;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.ChangeAddressActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddressModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DropDownRepository;
import app.api.callbacks.EntityIdAndValueCallback;
import app.api.callbacks.RechargeService;
import app.api.callbacks.UserAddressService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.StringUtils;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class ChangeAddressPresenter extends BaseActivityViewModel {

    public RechargeService addressViewModel;
    public UserAddressService settingsViewModel;
    /**
     * Supplies the api whose getStateList call loadStates enqueues, so it must be set before
     * loadStates runs.
     */
    public DropDownRepository viewModel;

    public UserModel user;
    public ChangeAddressView view;
    /**
     * After initStateList, index 0 is the placeholder, so server states start at index 1 and
     * spinner positions match list positions.
     */
    public ArrayList<EntityIdAndValueModel> stateList;
    /**
     * Both must be assigned before validateAddress, which reads and updates them without null
     * checks.
     */
    public AddressModel billingAddress, shippingAddress;

    public ChangeAddressPresenter(AppCompatActivity activity, ChangeAddressView view) {
        super(activity);
        component.injectChangeAddressActivityViewModel(this);
        this.view = view;
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        // Built before the dropdowns are populated, so they start with the placeholder alone until
        // loadStates replaces the list.
        initStateList();
        // The view must be a ChangeAddressActivity or this cast throws ClassCastException.
        ChangeAddressActivity changeAddressActivity = (ChangeAddressActivity) view;
        changeAddressActivity.populateBillingStateDropDown(stateList);
        changeAddressActivity.populateShippingStateDropDown(stateList);
    }

    /**
     * Loads the list of states and shows it in the billing dropdown (true), the shipping
     * dropdown (false) or both (null).
     */
    public void loadStates(final Boolean billing) {
        // Every response path below hides the indicator again: success does it through the
        // activity's presenter, HTTP errors do it directly on the view.
        view.showProgressIndicator();
        viewModel.api.getStateList().enqueue(new EntityIdAndValueCallback(viewModel, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ArrayList<EntityIdAndValueModel> val = (ArrayList<EntityIdAndValueModel>) o;
                ((ChangeAddressActivity) view).presenter.hideProgress();
                // A fresh list is assigned rather than the old one cleared, so repeated loads
                // never pile up states and always begin with the placeholder.
                initStateList();
                stateList.addAll(val);
                // billing is a Boolean so that null can mean both dropdowns; the null check must
                // come first because the next branch unboxes it.
                if (billing == null) {
                    ((ChangeAddressActivity) view).populateBillingStateDropDown(stateList);
                    ((ChangeAddressActivity) view).populateShippingStateDropDown(stateList);
                } else if (billing)
                    ((ChangeAddressActivity) view).populateBillingStateDropDown(stateList);
                else
                    ((ChangeAddressActivity) view).populateShippingStateDropDown(stateList);
                // set selection of already selected states
                ChangeAddressActivity activity = (ChangeAddressActivity) view;
                // A missing billing address is mapped to -1 so the block below is skipped;
                // reselection runs for both spinners whatever billing was.
                long stateCodeIdBI = activity.address.getBillingAddress() == null ? -1 : activity.address.getBillingAddress().getStateCodeId();
                if (stateCodeIdBI != -1) {
                    // The probe carries only the entity id, so whether indexOf finds a match
                    // depends on how EntityIdAndValueModel defines equals.
                    EntityIdAndValueModel model = new EntityIdAndValueModel();
                    model.setEntityId(stateCodeIdBI);
                    int index = stateList.indexOf(model);
                    // Example: with the list [placeholder, id 5, id 9] and a stored billing id of
                    // 9, index is 2 and countrySpinner moves to position 2; an id absent from the
                    // list leaves the selection unchanged.
                    if (index != -1)
                        ((ChangeAddressActivity) view).binding.countrySpinner.setSelection(index);
                }
                // Same lookup for the shipping address, applied to typeSpinner.
                long stateCodeId = activity.address.getShippingAddress() == null ? -1 : activity.address.getShippingAddress().getStateCodeId();
                if (stateCodeId != -1) {
                    EntityIdAndValueModel model = new EntityIdAndValueModel();
                    model.setEntityId(stateCodeId);
                    int index = stateList.indexOf(model);
                    if (index != -1)
                        ((ChangeAddressActivity) view).binding.typeSpinner.setSelection(index);
                }
            }

            @Override
            public void onHttpError(int error) {
                // The state list is left as it was, so the dropdowns keep whatever they showed
                // before the request.
                view.hideProgressIndicator();
                ((BaseActivity) view).showError(error);
            }
        }));
    }

    public final void initStateList() {
        // The placeholder has only its display value set, taken from the spinner_select_state
        // string.
        stateList = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getActivity().getString(R.string.spinner_select_state));
        stateList.add(0, model);
    }

    /**
     * To validate all required fields of addresses.
     *
     * @return true if valid else false.
     */
    public final boolean validateAddress() {
        // isValid collects the overall result while flag tracks one field at a time; no check
        // returns early, so every failing field is marked in a single pass.
        boolean isValid = true;
        boolean flag = true;
        // A filled field clears its message and, below, turns off the error slot; an empty one
        // turns the slot on and shows a message for that field. Fields are checked in this order:
        // billing name, street, city, state and pincode, then the same for shipping.
        if (StringUtils.isNotEmpty(billingAddress.getToName()))
            ((ChangeAddressActivity) view).binding.billingNameLayout.setError(null);

        else {
            ((ChangeAddressActivity) view).binding.billingNameLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_billing_name);
            ((ChangeAddressActivity) view).binding.billingNameLayout.setError(errorMsg);
            flag = false;
        }

        if (flag)
            ((ChangeAddressActivity) view).binding.billingNameLayout.setErrorEnabled(false);
        else
            isValid = false;

        flag = true;
        if (StringUtils.isNotEmpty(billingAddress.getStreet()))
            ((ChangeAddressActivity) view).binding.billingAddressLayout.setError(null);
        else {
            ((ChangeAddressActivity) view).binding.billingAddressLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_billing_address);
            ((ChangeAddressActivity) view).binding.billingAddressLayout.setError(errorMsg);
            flag = false;
        }
        if (flag)
            ((ChangeAddressActivity) view).binding.billingAddressLayout.setErrorEnabled(false);
        else
            isValid = false;

        flag = true;
        if (StringUtils.isNotEmpty(billingAddress.getCity()))
            ((ChangeAddressActivity) view).binding.billingCityLayout.setError(null);

        else {
            ((ChangeAddressActivity) view).binding.billingCityLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_billing_city);
            ((ChangeAddressActivity) view).binding.billingCityLayout.setError(errorMsg);
            flag = false;
        }

        if (flag)
            ((ChangeAddressActivity) view).binding.billingCityLayout.setErrorEnabled(false);
        else
            isValid = false;

        // The selected item is cast to EntityIdAndValueModel, which holds as long as the spinner
        // was filled from stateList.
        long stateId = ((EntityIdAndValueModel) ((ChangeAddressActivity) view).binding.countrySpinner.getSelectedItem()).getEntityId();
        // An entity id of -1 means no state was chosen; any other id is written into the billing
        // address even if other fields fail.
        if (stateId != -1)
            billingAddress.setStateCodeId(stateId);

        else {
            // The state has no text layout, so the problem is shown as an error toast instead.
            String location = getActivity().getString(R.string.select_billing_state);
            ((BaseActivity) view).showMessage(location, MDToast.TYPE_ERROR);
            flag = false;
        }
        if (!flag)
            isValid = false;

        flag = true;
        // What counts as a valid pincode is decided by StringUtils.isValidPincode.
        if (StringUtils.isValidPincode(billingAddress.getPincode()))
            ((ChangeAddressActivity) view).binding.billingPincodeLayout.setError(null);

        else {
            ((ChangeAddressActivity) view).binding.billingPincodeLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_valid_pincode);
            ((ChangeAddressActivity) view).binding.billingPincodeLayout.setError(errorMsg);
            flag = false;
        }
        if (flag)
            ((ChangeAddressActivity) view).binding.billingPincodeLayout.setErrorEnabled(false);
        else
            isValid = false;

        flag = true;
        // The shipping checks repeat the billing pattern on the shipping layouts.
        if (StringUtils.isNotEmpty(shippingAddress.getToName()))
            ((ChangeAddressActivity) view).binding.shippingNameLayout.setError(null);
        else {
            ((ChangeAddressActivity) view).binding.shippingNameLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_shipping_name);
            ((ChangeAddressActivity) view).binding.shippingNameLayout.setError(errorMsg);
            flag = false;
        }
        if (flag)
            ((ChangeAddressActivity) view).binding.shippingNameLayout.setErrorEnabled(false);
        else
            isValid = false;

        flag = true;
        if (StringUtils.isNotEmpty(shippingAddress.getStreet()))
            ((ChangeAddressActivity) view).binding.shippingAddressLayout.setError(null);
        else {
            ((ChangeAddressActivity) view).binding.shippingAddressLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_shipping_address);
            ((ChangeAddressActivity) view).binding.shippingAddressLayout.setError(errorMsg);
            flag = false;
        }
        if (flag)
            ((ChangeAddressActivity) view).binding.shippingAddressLayout.setErrorEnabled(false);
        else
            isValid = false;

        flag = true;
        if (StringUtils.isNotEmpty(shippingAddress.getCity()))
            ((ChangeAddressActivity) view).binding.shippingCityLayout.setError(null);
        else {
            ((ChangeAddressActivity) view).binding.shippingCityLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_shipping_city);
            ((ChangeAddressActivity) view).binding.shippingCityLayout.setError(errorMsg);
            flag = false;
        }
        if (flag)
            ((ChangeAddressActivity) view).binding.shippingCityLayout.setErrorEnabled(false);
        else
            isValid = false;

        // Reads typeSpinner, the dropdown that loadStates reselects from the shipping address.
        stateId = ((EntityIdAndValueModel) ((ChangeAddressActivity) view).binding.typeSpinner.getSelectedItem()).getEntityId();
        if (stateId != -1)
            shippingAddress.setStateCodeId(stateId);
        else {
            String location = getActivity().getString(R.string.select_shipping_state);
            ((BaseActivity) view).showMessage(location, MDToast.TYPE_ERROR);
            flag = false;
        }
        if (!flag)
            isValid = false;

        if (StringUtils.isValidPincode(shippingAddress.getPincode()))
            ((ChangeAddressActivity) view).binding.shippingPincodeLayout.setError(null);
        else {
            ((ChangeAddressActivity) view).binding.shippingPincodeLayout.setErrorEnabled(true);
            String errorMsg = getActivity().getString(R.string.enter_valid_pincode);
            ((ChangeAddressActivity) view).binding.shippingPincodeLayout.setError(errorMsg);
            isValid = false;
        }
        // True only when every field passed and both spinners hold a state other than -1.
        return isValid;
    }

    /**
     * Adds no members; the presenter still casts implementations to ChangeAddressActivity and
     * BaseActivity.
     */
    public interface ChangeAddressView extends CommandHandler {

    }


}
