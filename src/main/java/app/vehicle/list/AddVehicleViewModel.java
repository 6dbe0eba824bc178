/*
 * Backs the vehicle spinner on the add-vehicle screen. The constructor seeds vehicleOptions with a
 * single prompt entry and passes that list to the fragment's spinner. fetchVehicleDropdown then
 * requests the vehicle list for the current user. Unless the response carries an error message, it
 * rebuilds the options as the prompt followed by the returned entries and fills the spinner again.
 * Both methods cast view to AddVehicleFragment, so the view must be that fragment.
 */
package app.vehicle.list;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.EntityIdAndValueListCallback;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.vehicle.add.AddVehicleFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * View model for AddVehicle fragment.
 */
public class AddVehicleViewModel extends FragmentViewModel {


    @Inject
    public ElvadexApplication application;

    /**
     * Current user, read in the constructor; its id is sent as entityId by fetchVehicleDropdown.
     */
    public UserModel user;

    @Inject
    public VehicleUtilityRepository vehicleRepository;

    public interface AddVehicleView extends CommandHandler {

    }

    public ObservableField<String> roadTaxExpiryDateStatus;
    public ObservableField<String> vehicleTypeText;
    public ObservableField<String> permitText;
    public ObservableField<String> documentText;
    public Date selectedDate;
    /**
     * Rebuilt by addDefaultVehicleOption with the prompt at index 0; fetched entries are appended
     * after it.
     */
    public ArrayList<EntityIdAndValueModel> vehicleOptions;
    public AddVehicleView view;
    public AddUtilityVehicleModel vehicleModel;

    public AddVehicleViewModel(Fragment fragment, AddVehicleView view) {
        super(fragment);
        // Injection runs first because the line that reads application.getCurrentUser depends on
        // it.
        component.injectAddVehicleFragmentViewModel(this);
        vehicleTypeText = new ObservableField<>();
        permitText=new ObservableField<>();
        documentText=new ObservableField<>();
        this.view = view;
        this.user = this.application.getCurrentUser();
        roadTaxExpiryDateStatus = new ObservableField<>();
        // Until the fetch completes, the spinner shows the prompt alone.
        addDefaultVehicleOption();
        ((AddVehicleFragment) view).populateVehicleSpinner(vehicleOptions);

    }

    /**
     * Creates a new list instead of clearing the old one, so a list the spinner already holds is
     * left unchanged by a rebuild.
     */
    public final void addDefaultVehicleOption() {
        this.vehicleOptions = new ArrayList<>();
        EntityIdAndValueModel defaultVehicle = new EntityIdAndValueModel();
        // Only setEntityValue is called on this entry, giving it the localized prompt text.
        defaultVehicle.setEntityValue(getContext().getString(R.string.spinner_select_vehicle));
        this.vehicleOptions.add(defaultVehicle);
    }

    public void fetchVehicleDropdown() {
        final AddVehicleFragment addVehicleFragment = (AddVehicleFragment) view;
        addVehicleFragment.showProgressIndicator();
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int statusCode) {
                addVehicleFragment.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse elvadexUniqueVehicleResponseModel = (ApiResponse) data;
                addVehicleFragment.hideProgressIndicator();

                // A response with an error message keeps the current options and only shows the
                // message. A null response skips that branch and leaves only the prompt entry.
                if (elvadexUniqueVehicleResponseModel != null && StringUtils.isNotEmpty(elvadexUniqueVehicleResponseModel.errorMessage)) {
                    ((BaseFragment) view).showMessage(elvadexUniqueVehicleResponseModel.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    addDefaultVehicleOption();
                    // A null or empty result leaves only the prompt; otherwise three returned
                    // vehicles give four options.
                    if (elvadexUniqueVehicleResponseModel != null && elvadexUniqueVehicleResponseModel.result != null && !((ArrayList) elvadexUniqueVehicleResponseModel.result).isEmpty()) {
                        AddVehicleViewModel.this.vehicleOptions.addAll((Collection<EntityIdAndValueModel>) elvadexUniqueVehicleResponseModel.result);
                    }
                    ((AddVehicleFragment) view).populateVehicleSpinner(vehicleOptions);

                }


            }

        };
        // The request map carries a single key, entityId, set to the current user's id.
        HashMap map = new HashMap();
        map.put("entityId", userId);
        vehicleRepository.api.getElvadexUniqueVehicleDropdown(map)
                .enqueue(new EntityIdAndValueListCallback(vehicleRepository, callback));


    }
}
