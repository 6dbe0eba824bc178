/*
 * Backs the add/edit fuel entry screen. It fills the driver and vehicle spinners from the network,
 * opens the bill and odometer images for viewing or picking, and fetches a fuel capacity value for
 * the chosen vehicle into vehicleResult. The constructor seeds both spinner lists with one
 * placeholder row and hands them to the fragment at once; loadDrivers and loadVehicles later
 * rebuild them from server results. Each request shows the progress indicator and keeps its
 * subscription in disposables. Each reply hides the indicator and then shows a server message, or
 * each validation message, or applies the data. The view must be an AddFuelEntryFragment, since
 * the constructor casts it.
 */
package app.fuel.add;

import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DriverApiClient;
import app.api.callbacks.FuelEntryService;
import app.api.callbacks.VehicleService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fuel.AddFuelEntryFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AddFuelEntryViewModel extends FragmentViewModel {
    public DriverApiClient driverRepository;
    public FuelEntryService vehicleRepository;
    public UserModel user;
    public CompositeDisposable disposables;
    /**
     * These are the spinner backing lists; index 0 is always the placeholder row built by the
     * reset methods.
     */
    public ArrayList<EntityIdAndValueModel> drivers, vehicles;
    public ObservableField<String> vehicleResult;
    public AddFuelEntryView view;
    /**
     * This driver is re-inserted right after the placeholder on the next successful driver load.
     */
    public EntityIdAndValueModel selectedEntity;
    public ObservableField<String> statusResult, errorResult;
    public FuelEntryDetailsModel entryDetails;
    public VehicleService vehicleService;
    public VehicleUtilityRepository driverService;
    public ObservableBoolean loading;


    public interface AddFuelEntryView extends CommandHandler {

    }

    public AddFuelEntryViewModel(Fragment fragment, AddFuelEntryView view, FuelEntryDetailsModel entryDetails) {
        super(fragment);
        component.injectAddFuelEntryDetailsFragmentViewModel(this);
        vehicleResult = new ObservableField<>();
        errorResult = new ObservableField<>();
        this.view = view;
        this.entryDetails = entryDetails;
        statusResult = new ObservableField<>();
        // Needs an attached activity; every load call reads this user's id.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        // Placeholder-only lists reach the spinners right away, so they show a prompt before any
        // load finishes.
        resetVehicleList();
        resetDriverList();
        ((AddFuelEntryFragment) view).populateVehicles(vehicles);
        ((AddFuelEntryFragment) view).populateDrivers(drivers);
        // disposables and loading are only created here, after the spinners are populated, so
        // nothing above may use them.
        disposables = new CompositeDisposable();
        loading = new ObservableBoolean();
    }

    public void onBillImageClick() {
        // Marks the bill image as the target before any route below, since the viewer, the picker
        // and request code 100 are shared with the odometer path.
        loading.set(true);
        // Order of preference: a URL the fragment holds, then the saved entry's URL, then the
        // picker. entryDetails must be non-null whenever the fragment URL is empty.
        if (StringUtils.isNotEmpty(((AddFuelEntryFragment) view).billImageUrl)) {
            Intent i = new Intent(getContext(), ViewImageActivity.class);
            i.putExtra("image_url", ((AddFuelEntryFragment) view).billImageUrl);
            i.putExtra("is_editable", true);
            // The viewer opens as editable; a RESULT_OK reply reopens the picker through
            // onActivityResult.
            fragmentRef.get().startActivityForResult(i, 100);
        } else {
            if (StringUtils.isNotEmpty(entryDetails.getBillImageUrl())) {
                Intent i = new Intent(getContext(), ViewImageActivity.class);
                i.putExtra("image_url", entryDetails.getBillImageUrl());
                i.putExtra("is_editable", true);
                fragmentRef.get().startActivityForResult(i, 100);
            } else {
                ((AddFuelEntryFragment) view).openImagePicker();
            }
        }
    }

    public void onOdometerImageClick() {
        // Same flow as the bill image, with loading cleared to mark the odometer image.
        loading.set(false);
        if (StringUtils.isNotEmpty(((AddFuelEntryFragment) view).odometerImageUrl)) {
            Intent i = new Intent(getContext(), ViewImageActivity.class);
            i.putExtra("image_url", ((AddFuelEntryFragment) view).odometerImageUrl);
            i.putExtra("is_editable", true);
            fragmentRef.get().startActivityForResult(i, 100);
        } else {
            if (StringUtils.isNotEmpty(entryDetails.getOdometerImageUrl())) {
                Intent i = new Intent(getContext(), ViewImageActivity.class);
                i.putExtra("image_url", entryDetails.getOdometerImageUrl());
                i.putExtra("is_editable", true);
                fragmentRef.get().startActivityForResult(i, 100);
            } else {
                ((AddFuelEntryFragment) view).openImagePicker();
            }
        }
    }


    public void loadDrivers() {
        view.showProgressIndicator();
        // Every callback branch calls hideProgressIndicator() first.
        Disposable disposable = driverRepository.fetchDriverDropDown(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                // The checks run in order and only the first match acts: a message, then
                // validation messages (one toast each), then a non-empty list.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    // The list is rebuilt from a fresh placeholder list, so an empty or null
                    // result keeps the old entries. For example, a selected driver plus 3 results
                    // gives the placeholder, the selected driver, then the 3 results.
                    resetDriverList();
                    if (selectedEntity != null) {
                        drivers.add(selectedEntity);
                    }
                    drivers.addAll((Collection) response.result);
                    ((AddFuelEntryFragment) view).populateDrivers(drivers);
                }
            }
        });
        // Kept so this request can be disposed together with the others.
        disposables.add(disposable);
    }


    public void loadVehicles() {
        view.showProgressIndicator();
        // Same flow as loadDrivers, but no selected entry is carried over.
        Disposable disposable = driverService.loadUtilityVehicleDropdown(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    resetVehicleList();
                    vehicles.addAll((Collection) response.result);
                    ((AddFuelEntryFragment) view).populateVehicles(vehicles);
                }
            }
        });
        disposables.add(disposable);
    }

    public final void resetDriverList() {
        // Replaces the list instead of clearing it, so a list the fragment already holds is left
        // unchanged and populateDrivers must be called again with the new one. The placeholder has
        // only display text and no id.
        drivers = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_driver));
        drivers.add(model);
    }

    public final void resetVehicleList() {
        // Same as resetDriverList: a new list whose only row is the vehicle prompt, which
        // populateVehicles must receive again.
        vehicles = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(model);
    }

    public void setSelectedEntity(EntityIdAndValueModel selectedEntity) {
        // Only read by the next successful loadDrivers.
        this.selectedEntity = selectedEntity;
    }

    public void setStatus(String status) {
        statusResult.set(status);
    }

    public void setError(String error) {
        errorResult.set(error);
    }

    /**
     * True while the bill image is the one being picked or viewed, false for the odometer image.
     */
    public boolean isLoading() {
        return loading.get();
    }

    /**
     * ViewImageActivity answers RESULT_OK when the user asks to change the image shown: the picker
     * opens again for the same image.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ((AddFuelEntryFragment) view).openImagePicker();
        }
    }

    /**
     * Loads the picked vehicle's fuel tank capacity into vehicleResult; SelectVehicleCallback shows
     * it and the submit checks the total litres against it.
     */
    public void loadVehicleDetailsById(Long vehicleId) {
        view.showProgressIndicator();
        HashMap<String, Object> params = new HashMap<>();
        // The map has a single parameter under "elvadexVehicleId"; a null id is still put in the
        // map.
        params.put("elvadexVehicleId", vehicleId);
        SelectVehicleCallback callback = new SelectVehicleCallback(this);
        // The request runs on the IO scheduler and the reply is observed on the main thread, where
        // the callback touches views. Errors go through handleThrowable with the same callback.
        disposables.add(driverService.api.getElvadexVehicleFuelCapacity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, t -> StringUtils.handleThrowable(t, callback)));
    }
}
