/*
 * Backs the add or edit insurance form. It holds the insurance being edited, the vehicle dropdown
 * list and observable text for the header and date fields, and decides what a tap on the policy
 * document does. The constructor injects the repositories, reads the current user and seeds the
 * dropdown with a placeholder entry before handing the list to the form. loadVehicles later
 * rebuilds that list from the server. A result from the image viewer with request code 100 reopens
 * the image picker. The view passed in is cast to InsuranceFormFragment throughout, so it must be
 * one.
 */
package app.insurances.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableField;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.InsuranceDetailsService;
import app.api.callbacks.VehicleService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.insurance.ui.InsuranceFormFragment;
import image.picker.ImagePickerBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

public class AddInsuranceDetailsViewModel extends FragmentViewModel {

    /**
     * Filled by the component injection in the constructor and null until then.
     */
    @Inject
    public VehicleService lookupRepository;
    @Inject
    public InsuranceDetailsService insuranceRepository;
    @Inject
    public VehicleUtilityRepository vehicleRepository;

    public ObservableField<String> headerMessage;
    public ObservableField<String> effectiveFromText;
    public ObservableField<String> validTillText;

    /**
     * InsuranceSaveCallback reads this model to build the upload, and InsuranceUpdateCallback
     * reads it to choose between the added and updated messages.
     */
    public InsuranceDetailsModel insuranceDetails;
    /**
     * After resetVehicles, index 0 is always the placeholder entry, which has only a display value
     * set.
     */
    public ArrayList<EntityIdAndValueModel> vehicles;

    public AddInsuranceDetailsView view;
    public UserModel user;
    public Date effectiveFromDate, validTillDate;

    public AddInsuranceDetailsViewModel(Fragment fragment, AddInsuranceDetailsView view, InsuranceDetailsModel mDetails) {
        super(fragment);
        component.injectAddInsuranceDetailsFragmentViewModel(this);
        this.insuranceDetails = mDetails;
        validTillText = new ObservableField<>();
        this.view = view;
        headerMessage = new ObservableField<>();
        effectiveFromText = new ObservableField<>();
        // Must be set before loadVehicles, which sends this user's id.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        resetVehicles();
        ((InsuranceFormFragment) view).setVehicles(vehicles);
    }

    /**
     * Uses the first document source available: the document the form holds locally, then the
     * policy image URL stored on the model. Only when both are empty does it open the picker.
     */
    public void onDocumentClick() {
        if (StringUtils.isNotEmpty(((InsuranceFormFragment) view).documentUrl)) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", ((InsuranceFormFragment) view).documentUrl);
            intent.putExtra("is_editable", true);
            // Started through the fragment with request code 100, so the result comes back to
            // handleActivityResult, which checks that same code.
            fragmentRef.get().startActivityForResult(intent, 100);
        } else if (StringUtils.isNotEmpty(insuranceDetails.getPolicyImageUrl())) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", insuranceDetails.getPolicyImageUrl());
            intent.putExtra("is_editable", true);
            fragmentRef.get().startActivityForResult(intent, 100);
        } else {
            // The picker is shown in the form's child fragment manager and saves under the fixed
            // name InsuranceDoc in the app's external files path.
            ImagePickerBuilder picker = new ImagePickerBuilder(((InsuranceFormFragment) view).getChildFragmentManager());
            picker.fileName = "InsuranceDoc";
            picker.filePath = ElvadexApplication.externalFilesPath;
            picker.show();
        }
    }

    public void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * The progress indicator is shown while loading and hidden in every callback, on success and on HTTP
     * error.
     */
    public void loadVehicles() {
        view.showProgressIndicator();
        vehicleRepository.loadUtilityVehicleDropdown(user.getUserId(), new ResultCallback() {

            @Override
            public void onHttpError(int httpErrorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpErrorCode);
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse insuranceResponse = (ApiResponse) response;
                view.hideProgressIndicator();
                // A general error message wins. Otherwise every validation message is shown as its
                // own toast, and only a clean response touches the list.
                if (StringUtils.isNotEmpty(insuranceResponse.errorMessage)) {
                    ((BaseFragment)view).showMessage(insuranceResponse.errorMessage, MDToast.TYPE_ERROR);
                } else if (insuranceResponse.errorValidations != null && insuranceResponse.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> stringStringEntry : insuranceResponse.errorValidations.entrySet()) {
                        ((BaseFragment)view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else {
                    // The list is rebuilt first so repeated loads do not pile up entries. For
                    // example, three vehicles returned give a list of four, with the placeholder
                    // at index 0.
                    resetVehicles();
                    // The result is expected to be a list of vehicle entries. A null or empty
                    // result leaves only the placeholder.
                    if (insuranceResponse.result != null && ((ArrayList) insuranceResponse.result).size() > 0){
                        vehicles.addAll((Collection) insuranceResponse.result);
                    }
                    ((InsuranceFormFragment) view).setVehicles(vehicles);
                }
            }

        });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Only an OK result from the viewer reopens the picker, so a cancel keeps the current
        // document.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ImagePickerBuilder picker = new ImagePickerBuilder(((InsuranceFormFragment) view).getChildFragmentManager());
            picker.fileName = "InsuranceDoc";
            picker.filePath = ElvadexApplication.externalFilesPath;
            picker.show();
        }
    }

    /**
     * Final, so the call from the constructor cannot reach a subclass override. It replaces the
     * list object rather than clearing it, so setVehicles must be called again afterwards, as both
     * callers do.
     */
    public final void resetVehicles() {
        vehicles = new ArrayList<>();
        EntityIdAndValueModel defVehicle = new EntityIdAndValueModel();
        defVehicle.setEntityValue(getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(defVehicle);
    }

    public interface AddInsuranceDetailsView extends CommandHandler {
    }

}
