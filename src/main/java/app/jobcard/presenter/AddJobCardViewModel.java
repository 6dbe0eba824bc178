package app.jobcard.presenter;

import androidx.fragment.app.Fragment;

import b.l.j_2;
import b.l.l_2;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.jobcard_management.jobcard.AddJobCardFragment;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.callbacks.DriverResponseConsumer;
import app.api.callbacks.ErrorConsumerDf;
import app.api.callbacks.JobCardService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;

import common.outline.OutlineSupport;

import h.a.y.a_2;
import h.a.y.b_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * View model for adding or editing a job card. Dropdown lists always begin with a placeholder
 * whose id is -1.
 */
public class AddJobCardViewModel extends FragmentViewModel {

    @Inject
    public VehicleUtilityRepository dropDownRepository;

    @Inject
    public JobCardService repository;

    @Inject
    public ElvadexApplication application;

    public j_2<EntityIdAndValueModel> riders;     // ARRAY LIST
    public j_2<EntityIdAndValueModel> vehicles;     // ARRAY LIST
    public l_2<EntityIdAndValueModel> driverSelection;
    public l_2<EntityIdAndValueModel> vehicleSelection;
    public l_2<String> toastMessage;

    public UserModel user;

    public a_2 disposables;
    public AddJobCardView view;
    public AddJobCardModel addJobCardModel;


    public l_2<String> jobTitleError;
    public l_2<String> jobCardIdError;
    public l_2<String> jobDateError;
    public l_2<String> jobDescriptionError;
    public l_2<String> jobAddressError;
    public l_2<String> jobLatError;
    public l_2<String> jobLngError;
    public l_2<String> customerNameError;
    public l_2<String> customerMobileError;
    public l_2<String> customerEmailError;

    public interface AddJobCardView extends CommandHandler {

    }

    public AddJobCardViewModel(Fragment fragment, AddJobCardModel addJobCardModel, AddJobCardView addJobCardView) {
        super(fragment);
        this.view = addJobCardView;
        this.addJobCardModel = addJobCardModel;
        // Injection must run before application is read below, because that field is filled by
        // injection.
        injector.injectAddJobCardFragmentViewModel(this);

        riders = new j_2<>();
        vehicles = new j_2<>();
        driverSelection = new l_2<>();
        vehicleSelection = new l_2<>();
        toastMessage = new l_2<>();
        user = application.getCurrentUser();
        disposables = new a_2();

        jobTitleError = new l_2<>();
        jobCardIdError = new l_2<>();
        jobDateError = new l_2<>();
        jobDescriptionError = new l_2<>();
        jobAddressError = new l_2<>();
        jobLatError = new l_2<>();
        jobLngError = new l_2<>();
        customerNameError = new l_2<>();
        customerMobileError = new l_2<>();
        customerEmailError = new l_2<>();

        // The lists are seeded with placeholders before the selection listener is attached, so
        // filling them does not trigger an access check.
        resetRiders();
        resetVehicles();

        // Added last so that setting a selection afterwards, including in loadVehicles, starts the
        // access check.
        vehicleSelection.addOnPropertyChangedCallback(new VehicleSelectedCallback(
                this
        ));

    }


    public void loadRiders() {
        ((AddJobCardFragment) this.view).close();
        b_2 disposable = this.repository.loadRiderDriverDropDown(user.getUserId(), new ResultCallback<ApiResponse>() {

            @Override
            public void onHttpError(int errorCode) {
                ((AddJobCardFragment) view).refresh();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(ApiResponse data) {
                ((AddJobCardFragment) view).refresh();

                boolean success = true;

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    ((BaseFragment) view).showMessage(data.errorMessage, 3);
                    success = false;
                }

                if (data.errorValidations != null && data.errorValidations.size() > 0) {

                    for (Map.Entry<String, String> detail : data.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(detail.getValue(), 3);
                    }
                    success = false;
                }


                if (success) {
                    resetRiders();
                    // Resetting before adding keeps the placeholder at index 0 and stops repeated
                    // loads from duplicating entries.
                    riders.addAll((Collection) data.result);

                    // A non-null job id means an existing card is being edited, so the saved
                    // driver is preselected by id only, with a null label.
                    if (addJobCardModel.getJobId() != null) {
                        driverSelection.b(new EntityIdAndValueModel(
                                addJobCardModel.getDriverId(),
                                null
                        ));
                    }
                }
            }
        });
        this.disposables.c(disposable);
    }

    public void loadVehicles() {
        ((AddJobCardFragment) view).close();
        ResultCallback<ApiResponse> callback = new ResultCallback<ApiResponse>() {
            @Override
            public void onHttpError(int errorCode) {
                ((AddJobCardFragment) view).refresh();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }
            @Override
            public void onSuccess(ApiResponse data) {
                ((AddJobCardFragment) view).refresh();

                boolean success = true;

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    ((BaseFragment) view).showMessage(data.errorMessage, 3);
                    success = false;
                }

                if (data.errorValidations != null && data.errorValidations.size() > 0) {

                    for (Map.Entry<String, String> detail : data.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(detail.getValue(), 3);
                    }

                    success = false;
                }

                if (success) {
                    resetVehicles();
                    vehicles.addAll((Collection) data.result);

                    if (addJobCardModel.getJobId() != null) {
                        // This selection fires VehicleSelectedCallback, which runs the access
                        // check for the stored vehicle of an edited card.
                        vehicleSelection.b(new EntityIdAndValueModel(
                                addJobCardModel.getVehicleId(),
                                null
                        ));
                    }
                }
            }
        };
        HashMap map = OutlineSupport.hashMapOf("entityId", user.getUserId());
        // The request is built here instead of going through a repository helper, and the response
        // and error consumers share one callback.
        b_2 disposable = this.dropDownRepository.apiService.getAllUtilityVehicleDropDown(map)
                .f(h.a.e0.a_2.b)
                .c(h.a.x.a.a_2.a())
                .d(new DriverResponseConsumer(this.dropDownRepository, callback),
                        new ErrorConsumerDf(this.dropDownRepository, callback));
        this.disposables.c(disposable);
    }


    /**
     * Leaves exactly one entry, the id -1 "select rider" placeholder, which the selection logic
     * treats as no choice.
     */
    public final void resetRiders() {
        this.riders.clear();
        this.riders.add(new EntityIdAndValueModel(-1,
                getContext().getString(R.string.spinner_select_rider)));

    }

    /**
     * Leaves exactly one entry, the id -1 "select vehicle" placeholder, which
     * VehicleSelectedCallback and VehiclePermissionCallback rely on being at index 0.
     */
    public final void resetVehicles() {
        this.vehicles.clear();
        this.vehicles.add(new EntityIdAndValueModel(-1,
                getContext().getString(R.string.spinner_select_vehicle)));
    }



}
