/*
 * Fills the share-location dialog's time-period and vehicle spinners from the server. Each load
 * method shows the view's progress indicator, calls the service, and on success rebuilds its list
 * with a prompt entry at index 0 before appending the fetched items; each callback hides the
 * indicator before showing anything. The view is cast to BaseDialogFragment and
 * ShareLocationDialogFragment, so it must be that dialog. The constructor's injection sets
 * service, so the load methods rely on it having run.
 */
package elvadex.ui.dialog.presenter;

import android.widget.ArrayAdapter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.api.handlers.ResultCallback;
import app.api.callbacks.VehicleService;
import app.api.callbacks.EntityIdValueCallback;
import app.dialogs.ShareLocationDialogFragment;
import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ShareLocationPresenter extends FragmentViewModel {

    public ShareLocationView view;

    @Inject
    public VehicleService service;

    public CompositeDisposable disposables;
    public UserModel user;
    public ObservableField<String> shareLinkLiveData;
    public ObservableField<String> shareStatusLiveData;
    /**
     * Both lists stay null until setDefaultTimePeriod or setDefaultVehicle runs, and each load
     * replaces its list rather than clearing it.
     */
    public ArrayList<EntityIdAndValueModel> timePeriods;
    public ArrayList<VehicleModel> vehicles;

    public ShareLocationPresenter(Fragment fragment, ShareLocationView view) {
        super(fragment);

        this.view = view;
        component.injectShareLocationTimePeriodDialogFragmentViewModel(this);
        disposables = new CompositeDisposable();
        // The user is read once here, so loadVehicles always queries with the id of whoever was
        // current when the presenter was created.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        shareLinkLiveData = new ObservableField<>();
        shareStatusLiveData = new ObservableField<>();
    }

    /**
     * Shows the progress indicator, then fetches time periods; hideProgressIndicator() is called on both
     * error and success.
     */
    public void loadTimePeriods() {
        view.showProgressIndicator();

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int error) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(error);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse<ArrayList<EntityIdAndValueModel>> response = (ApiResponse) data;

                view.hideProgressIndicator();
                // An error message takes precedence over validation errors; only when both are
                // absent is the result treated as valid.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        ((BaseDialogFragment) view).showMessage(value, MDToast.TYPE_ERROR);
                    }
                } else {
                    // Resets the list to just the prompt, so a repeated load does not duplicate
                    // entries; with two fetched periods the spinner shows three rows, prompt
                    // first.
                    setDefaultTimePeriod();
                    timePeriods.addAll(response.result);
                    ShareLocationDialogFragment dialog = (ShareLocationDialogFragment) view;
                    // Binds a fresh adapter over the now complete list, replacing the one set up
                    // by setDefaultTimePeriod.
                    ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(dialog.getActivity(), R.layout.custom_text_view_dark, timePeriods);
                    dialog.binding.spinnerTimePeriod.setAdapter(adapter);
                }
            }
        };

        service.api.getShareLocationTimePeriodDropDown().enqueue(new EntityIdValueCallback(service, callback));
    }

    public void loadVehicles() {
        view.showProgressIndicator();

        disposables.add(service.getVehicles(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int error) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(error);
            }

            @Override
            public void onSuccess(Object data) {
                ArrayList<VehicleModel> models = (ArrayList<VehicleModel>) data;

                view.hideProgressIndicator();
                // A null or empty list is reported as an error and leaves vehicles as any earlier
                // load left it.
                if (models == null || models.size() == 0) {
                    ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
                } else {
                    // Same prompt-first rebuild as the time periods: for three vehicles
                    // setVehicles receives four entries.
                    setDefaultVehicle();
                    vehicles.addAll(models);
                    ((ShareLocationDialogFragment) view).setVehicles(vehicles);
                }
            }
        }));
    }


    /**
     * Replaces timePeriods with a new list whose only entry is the prompt text, with no entity id
     * set, and binds it to the spinner at once.
     */
    public void setDefaultTimePeriod() {
        timePeriods = new ArrayList<>();
        EntityIdAndValueModel spinnerDefault = new EntityIdAndValueModel();
        spinnerDefault.setEntityValue(getContext().getString(R.string.select_share_location_time_period));
        timePeriods.add(spinnerDefault);
        ShareLocationDialogFragment dialog = (ShareLocationDialogFragment) view;
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(dialog.getActivity(), R.layout.custom_text_view_dark, timePeriods);
        dialog.binding.spinnerTimePeriod.setAdapter(adapter);
    }

    /**
     * Same as setDefaultTimePeriod for vehicles: the placeholder carries only a name, and the list
     * reaches the dialog through setVehicles.
     */
    public void setDefaultVehicle() {
        vehicles = new ArrayList<>();
        VehicleModel spinnerDefault = new VehicleModel();
        spinnerDefault.setVehicleName(getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(spinnerDefault);
        ((ShareLocationDialogFragment) view).setVehicles(vehicles);
    }

    /**
     * Adds nothing to CommandHandler, whose showProgressIndicator and hideProgressIndicator the
     * presenter calls.
     */
    public interface ShareLocationView extends CommandHandler {

    }
}
