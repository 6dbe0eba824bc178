/*
 * Backs the fuel sensor edit screen. It keeps the fuel-type list shown in the fragment's spinner
 * and the observable fields that UpdateSelbeViaCallback fills with validation messages. The
 * constructor seeds the spinner with only a placeholder entry. init() then fetches the real fuel
 * types and, on a clean reply, rebuilds the list as the placeholder plus the server entries and
 * hands it back to UpdateSelbeViaDetailsFragment. The constructor must run after the fragment has
 * its binding and selbeVia, because it calls populateFuelTypes at once.
 */
package app.selbevia.details;

import androidx.databinding.ObservableField;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;
import com.dorrimex.elvadex.models.FuelTypeModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.FuelTypeCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import app.sensor.UpdateSelbeViaDetailsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;

public class UpdateSelbeViaDetailsViewModel extends FragmentViewModel {
    @Inject
    public ConfigureSensorsService service;
    @Inject
    public ElvadexApplication app;

    public UpdateSelbeViaDetailsView view;
    /**
     * These six fields receive server validation messages from UpdateSelbeViaCallback, keyed by
     * their own names; they start empty.
     */
    public ObservableField<String> sensorName;
    public ObservableField<String> tankCap;
    public ObservableField<String> highFuel;
    public ObservableField<String> lowFuel;
    public ObservableField<String> theftPeriod;
    public ObservableField<String> theftChangeValue;
    public SelbeViaDetailsModel sensorModel;
    /**
     * Each list that loadFuelTypes builds starts with the placeholder at index 0, and the method
     * replaces the list object instead of clearing it.
     */
    public ArrayList<FuelTypeModel> fuelTypes;

    public UpdateSelbeViaDetailsViewModel(Fragment fragment, UpdateSelbeViaDetailsView view) {
        super(fragment);
        // Injection has to come before init(), which reads service.
        component.injectUpdateSelbeViaDetailsFragmentViewModel(this);
        this.view = view;
        this.sensorName = new ObservableField<>();
        this.tankCap = new ObservableField<>();
        this.highFuel = new ObservableField<>();
        this.lowFuel = new ObservableField<>();
        this.theftPeriod = new ObservableField<>();
        this.theftChangeValue = new ObservableField<>();

        loadFuelTypes();
        ((UpdateSelbeViaDetailsFragment) view).populateFuelTypes(fuelTypes);
    }

    /**
     * Shows the progress dialog, then requests fuel types; hideProgressIndicator() hides it on every outcome.
     */
    public void init(){

        view.showProgressIndicator();

        service.configureSensorsApi.getAllFuelTypes().enqueue(new FuelTypeCallback(service, new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                // On a transport failure the spinner keeps the placeholder-only list that the
                // constructor set.
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;

                view.hideProgressIndicator();
                boolean success = true;

                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    success = false;
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                }

                if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    success = false;
                    // Unlike UpdateSelbeViaCallback, keys are ignored here and every validation
                    // message becomes its own toast.
                    for (Map.Entry<String, String> field : response.errorValidations.entrySet()) {
                        String value = field.getValue();
                        ((BaseFragment) view).showMessage(value, MDToast.TYPE_ERROR);
                    }
                }

                if(success){
                    // Resetting first means a second successful init() does not duplicate entries;
                    // with three server types the list has four, the placeholder at 0 and the
                    // types at 1 to 3.
                    loadFuelTypes();
                    fuelTypes.addAll((Collection<FuelTypeModel>) response.result);
                    ((UpdateSelbeViaDetailsFragment) view).populateFuelTypes(fuelTypes);
                }
            }
        }));
    }

    /**
     * The info button beside the sensor type: tells what the theft fields mean.
     */
    public void onInfoButtonClicked() {
        // Only an OK button with no listener, so tapping it just closes the dialog.
        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.fuel_sensor)
                .setMessage(R.string.fuel_sensor_info)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    // Resets the list to the "select fuel type" placeholder entry
    public final void loadFuelTypes() {
        this.fuelTypes = new ArrayList<FuelTypeModel>();
        FuelTypeModel tempFuelType = new FuelTypeModel();
        tempFuelType.setFuelTypeName(getContext().getString(R.string.spinner_select_fuel_type));
        fuelTypes.add(tempFuelType);
    }

    public interface UpdateSelbeViaDetailsView extends CommandHandler{
    }
}
