/*
 * Backs the add job card form. It holds observable rider and vehicle dropdown lists, the current
 * selections, a toast message and one error field per form input, all for the fragment's bindings
 * to read. The constructor injects the repositories and application, reads the current user, seeds
 * both lists with a placeholder, and attaches VehicleSelectedCallback so each vehicle choice
 * starts a permission check. loadRiders and loadVehicles each fetch a list scoped to the current
 * user and replace the list contents. When the model being edited already has a job id, they also
 * preselect its driver or vehicle. Every subscription they start is collected in disposables.
 */
package app.jobcard.presenter;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DriverResponseConsumer;
import app.api.callbacks.UtilityVehicleDropDownErrorConsumer;
import app.api.callbacks.JobCardService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;

import common.code.outline.util.Outlines;


import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AddJobCardViewModel extends FragmentViewModel {

    @Inject
    public VehicleUtilityRepository dropDownRepository;

    @Inject
    public JobCardService repository;

    @Inject
    public ElvadexApplication application;

    /**
     * After resetRiders, index 0 is the placeholder with id -1, and loaded entries follow it.
     */
    public ObservableArrayList<EntityIdAndValueModel> riders;     // ARRAY LIST
    /**
     * After resetVehicles, index 0 is the placeholder with id -1. VehiclePermissionCallback
     * restores that entry when access is refused.
     */
    public ObservableArrayList<EntityIdAndValueModel> vehicles;     // ARRAY LIST
    /**
     * When an existing job is edited, loadRiders sets this to a new entry holding only the driver
     * id and a null value, not to one of the riders entries.
     */
    public ObservableField<EntityIdAndValueModel> driverSelection;
    /**
     * VehicleSelectedCallback observes this field, so every set, including the reset after a
     * refused permission, runs that callback.
     */
    public ObservableField<EntityIdAndValueModel> vehicleSelection;
    /**
     * Holds the selected vehicle's info message; it is set back to null when the placeholder is
     * chosen.
     */
    public ObservableField<String> toastMessage;

    /**
     * Read once at construction. Its user id scopes both dropdown requests.
     */
    public UserModel user;

    /**
     * Collects every subscription started here and by VehicleSelectedCallback.
     */
    public CompositeDisposable disposables;
    /**
     * Callbacks in this package cast this to BaseFragment, and the save callback also casts it to
     * AddJobCardFragment.
     */
    public AddJobCardView view;
    public AddJobCardModel addJobCardModel;


    /**
     * Each of these fields holds a server validation message for one input, filled by
     * AddJobCardSaveCallback according to the field key.
     */
    public ObservableField<String> jobTitleError;
    public ObservableField<String> jobCardIdError;
    public ObservableField<String> jobDateError;
    public ObservableField<String> jobDescriptionError;
    public ObservableField<String> jobAddressError;
    public ObservableField<String> jobLatError;
    public ObservableField<String> jobLngError;
    public ObservableField<String> customerNameError;
    public ObservableField<String> customerMobileError;
    public ObservableField<String> customerEmailError;

    /**
     * Adds nothing to CommandHandler, so the progress indicator calls made through view come from
     * that type.
     */
    public interface AddJobCardView extends CommandHandler {

    }

    public AddJobCardViewModel(Fragment fragment, AddJobCardModel addJobCardModel, AddJobCardView addJobCardView) {
        super(fragment);
        this.view = addJobCardView;
        this.addJobCardModel = addJobCardModel;
        // Injection has to run before application is read further down. Reading getCurrentUser
        // ahead of this call would dereference a field that is still null.
        component.injectAddJobCardFragmentViewModel(this);

        riders = new ObservableArrayList<>();
        vehicles = new ObservableArrayList<>();
        driverSelection = new ObservableField<>();
        vehicleSelection = new ObservableField<>();
        toastMessage = new ObservableField<>();
        user = application.getCurrentUser();
        disposables = new CompositeDisposable();

        jobTitleError = new ObservableField<>();
        jobCardIdError = new ObservableField<>();
        jobDateError = new ObservableField<>();
        jobDescriptionError = new ObservableField<>();
        jobAddressError = new ObservableField<>();
        jobLatError = new ObservableField<>();
        jobLngError = new ObservableField<>();
        customerNameError = new ObservableField<>();
        customerMobileError = new ObservableField<>();
        customerEmailError = new ObservableField<>();

        // Seeding the lists here gives each spinner a first entry before any load. The placeholder
        // text comes from the context's resources.
        resetRiders();
        resetVehicles();

        // Registered last, once vehicleSelection exists and vehicles already holds its
        // placeholder, which VehiclePermissionCallback reads at index 0.
        vehicleSelection.addOnPropertyChangedCallback(new VehicleSelectedCallback(
                this
        ));

    }


    /**
     * Shows progress and asks the repository for the riders available to the current user. The
     * anonymous callback hides progress, then either shows the errors or replaces the list.
     */
    public void loadRiders() {
        this.view.showProgressIndicator();
        Disposable disposable = this.repository.loadRiderDriverDropDown(user.getUserId(), new ResultCallback<ApiResponse<java.util.ArrayList<EntityIdAndValueModel>>>() {

            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(ApiResponse<java.util.ArrayList<EntityIdAndValueModel>> data) {
                view.hideProgressIndicator();

                boolean success = true;

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    ((BaseFragment) view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
                    success = false;
                }

                if (data.errorValidations != null && data.errorValidations.size() > 0) {

                    for (Map.Entry<String, String> detail : data.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(detail.getValue(), MDToast.TYPE_ERROR);
                    }
                    success = false;
                }


                if (success) {
                    // Clearing and re-adding the placeholder before addAll keeps the placeholder
                    // at index 0. It also stops a repeated load from duplicating entries.
                    resetRiders();
                    // The raw cast lets the result be added without a typed check of its elements.
                    riders.addAll((Collection) data.result);

                    // A non-null job id marks an edit of an existing card, so the saved driver is
                    // preselected by id with a null label.
                    if (addJobCardModel.getJobId() != null) {
                        driverSelection.set(new EntityIdAndValueModel(
                                addJobCardModel.getDriverId(),
                                null
                        ));
                    }
                }
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Unlike loadRiders, this method builds the request chain itself rather than passing a
     * callback to a repository method. The chain runs on the io scheduler and delivers on the main
     * thread, with the success and error consumers each given the repository and the local
     * callback.
     */
    public void loadVehicles() {
        view.showProgressIndicator();
        ResultCallback<ApiResponse> callback = new ResultCallback<ApiResponse>() {
            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }
            @Override
            public void onSuccess(ApiResponse data) {
                view.hideProgressIndicator();

                boolean success = true;

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    ((BaseFragment) view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
                    success = false;
                }

                if (data.errorValidations != null && data.errorValidations.size() > 0) {

                    for (Map.Entry<String, String> detail : data.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(detail.getValue(), MDToast.TYPE_ERROR);
                    }

                    success = false;
                }

                if (success) {
                    resetVehicles();
                    vehicles.addAll((Collection) data.result);

                    // Setting the selection fires VehicleSelectedCallback. When the saved vehicle
                    // id is not -1, this starts a permission check right after the list loads.
                    if (addJobCardModel.getJobId() != null) {
                        vehicleSelection.set(new EntityIdAndValueModel(
                                addJobCardModel.getVehicleId(),
                                null
                        ));
                    }
                }
            }
        };
        // The request body holds a single entry keyed entityId, whose value is the current user's
        // id.
        HashMap map = Outlines.mapOf("entityId", user.getUserId());
        Disposable disposable = this.dropDownRepository.api.getAllUtilityVehicleDropDown(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriverResponseConsumer(this.dropDownRepository, callback),
                        new UtilityVehicleDropDownErrorConsumer(this.dropDownRepository, callback));
        this.disposables.add(disposable);
    }


    /**
     * Leaves exactly one entry: id -1 with the localized rider prompt.
     */
    public final void resetRiders() {
        this.riders.clear();
        this.riders.add(new EntityIdAndValueModel(-1,
                getContext().getString(R.string.spinner_select_rider)));

    }

    /**
     * Leaves exactly one entry with id -1. VehicleSelectedCallback treats that id as "no vehicle"
     * and skips the permission check.
     */
    public final void resetVehicles() {
        this.vehicles.clear();
        this.vehicles.add(new EntityIdAndValueModel(-1,
                getContext().getString(R.string.spinner_select_vehicle)));
    }



}
