/*
 * Backs the add-maintenance form by loading the driver, party and vehicle dropdown lists for the
 * current user and by opening the bill image viewer or picker. The constructor injects the
 * repositories, reads the user from the application and fills each list with only its prompt
 * entry. It then hands those lists to the fragment, so the spinners have content before any
 * request returns. Each load method shows progress and calls its repository with the user id; on
 * success it either shows the server's error messages or rebuilds the list with the prompt first
 * and passes it on. The view is cast to AddMaintenanceFragment and BaseFragment throughout, so it
 * must be both.
 */
package app.maintenance.details;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.DriverApiClient;
import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.AddMaintenanceFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import image.picker.ImagePickerBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

public class AddMaintenancePresenter extends FragmentViewModel {

    public @Inject
    DriverApiClient maintenanceRepository;
    public @Inject
    MaintenancePartyClient vehicleRepository;
    public @Inject
    VehicleUtilityRepository partyRepository;
    public AddMaintenanceView view;
    public ObservableField<String> fileNameLiveData;
    public ObservableField<String> errorLiveData;
    public AddMaintenanceDetailsModel requestModel;
    public UserModel user;
    /**
     * Each list holds a prompt entry at index 0 followed by server results; the reset methods
     * replace the list object rather than clearing it.
     */
    public ArrayList<EntityIdAndValueModel> vehicles, drivers, parties;
    /**
     * When set, loadDrivers puts this entry right after the prompt, ahead of the fetched drivers.
     */
    public EntityIdAndValueModel selectedEntity;
    public Date date;

    public AddMaintenancePresenter(Fragment fragment, AddMaintenanceView view, AddMaintenanceDetailsModel details) {
        super(fragment);
        // Injection must come before any repository field is used, since the load methods read
        // these fields.
        component.injectAddMaintenanceDetailsFragmentViewModel(this);
        this.requestModel = details;
        fileNameLiveData = new ObservableField<>();
        this.view = view;
        errorLiveData = new ObservableField<>();
        // The user is read once here, and the load methods dereference it for the user id, so it
        // must not be null when they run.
        ElvadexApplication application = (ElvadexApplication) getActivity().getApplication();
        user = application.getCurrentUser();
        // Lists are reset before being passed to the fragment so each spinner starts with just its
        // prompt entry.
        resetVehicleList();
        resetDriverList();
        resetPartyList();
        ((AddMaintenanceFragment) this.view).setVehicleList(vehicles);
        ((AddMaintenanceFragment) this.view).setDriverList(drivers);
        ((AddMaintenanceFragment) this.view).setPartyList(parties);
    }

    /**
     * Chooses among three actions: view the image URL the fragment holds, else view the one in
     * requestModel, else open the picker. The viewer is started with request code 100 and
     * is_editable true, and onActivityResult answers that code.
     */
    public void showBillImage() {
        AddMaintenanceFragment fragment = (AddMaintenanceFragment) view;
        if (StringUtils.isNotEmpty(fragment.billImageUrl)) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", fragment.billImageUrl);
            intent.putExtra("is_editable", true);
            // Started from the fragment held in fragmentRef, so the result is delivered to that
            // fragment.
            fragmentRef.get().startActivityForResult(intent, 100);
        } else if (StringUtils.isNotEmpty(requestModel.getBillImageUrl())) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", requestModel.getBillImageUrl());
            intent.putExtra("is_editable", true);
            fragmentRef.get().startActivityForResult(intent, 100);
        } else {
            ImagePickerBuilder imagePickerBuilder = new ImagePickerBuilder(((AddMaintenanceFragment) view).getChildFragmentManager());
            imagePickerBuilder.fileName = "BillImage";
            imagePickerBuilder.filePath = ElvadexApplication.externalFilesPath;
            imagePickerBuilder.show();
        }
    }

    /**
     * Response checks run in order: a non-empty errorMessage comes first, then each validation
     * message is shown, and only then is a non-empty result used. An empty or null result leaves
     * the current list untouched. Progress is hidden before any of these branches.
     */
    public void loadDrivers() {
        view.showProgressIndicator();
        maintenanceRepository.fetchDriverDropDown(user.getUserId(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList<EntityIdAndValueModel>) response.result).size() > 0) {
                    // A fresh list replaces the old one; the prompt, then selectedEntity, then 3
                    // fetched drivers give 5 entries, and the new list is handed to the fragment.
                    resetDriverList();
                    if (selectedEntity != null) {
                        drivers.add(selectedEntity);
                    }
                    drivers.addAll((ArrayList<EntityIdAndValueModel>) response.result);
                    ((AddMaintenanceFragment) view).setDriverList(drivers);
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        });
    }

    /**
     * Same response handling as loadDrivers, but this also sends the user type and puts no
     * selected entry ahead of the fetched parties.
     */
    public void loadParties() {
        view.showProgressIndicator();
        vehicleRepository.getMaintenanceParties(user.getUserId(), user.getUserType(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList<EntityIdAndValueModel>) response.result).size() > 0) {
                    resetPartyList();
                    parties.addAll((ArrayList<EntityIdAndValueModel>) response.result);
                    ((AddMaintenanceFragment) view).setPartyList(parties);
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        });
    }

    /**
     * Same handling as loadParties for the vehicle dropdown, with only the user id sent.
     */
    public void loadVehicles() {
        view.showProgressIndicator();
        partyRepository.loadUtilityVehicleDropdown(user.getUserId(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList<EntityIdAndValueModel>) response.result).size() > 0) {
                    resetVehicleList();
                    vehicles.addAll((ArrayList<EntityIdAndValueModel>) response.result);
                    ((AddMaintenanceFragment) view).setVehicleList(vehicles);
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        });
    }

    /**
     * Answers the viewer started by showBillImage: code 100 with RESULT_OK opens the image picker
     * with the same name and path that showBillImage uses. Any other result does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ImagePickerBuilder imagePickerBuilder = new ImagePickerBuilder(((AddMaintenanceFragment) view).getChildFragmentManager());
            imagePickerBuilder.fileName = "BillImage";
            imagePickerBuilder.filePath = ElvadexApplication.externalFilesPath;
            imagePickerBuilder.show();
        }
    }

    // Each list starts with a prompt entry shown as the spinner's first item
    public final void resetDriverList() {
        // A new list object is assigned, so a list already given to the fragment keeps its old
        // contents until the new one is passed on.
        drivers = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
        // The prompt entry gets a value but no id.
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_driver));
        drivers.add(entityIdAndValueModel);
    }

    public final void resetPartyList() {
        parties = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_party));
        parties.add(entityIdAndValueModel);
    }

    public final void resetVehicleList() {
        vehicles = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(entityIdAndValueModel);
    }

    /**
     * Must be implemented by a BaseFragment that is also an AddMaintenanceFragment, since the
     * presenter casts the view to both.
     */
    public interface AddMaintenanceView extends CommandHandler {
    }


}
