/*
 * Holds the geofence report date filter state: the date texts, fence text, start and end dates,
 * the apply flag, and two spinner lists, one of geofences and one of vehicles. The constructor
 * fills both lists with placeholder rows and sets both adapters at once, so the spinners have
 * content before any request. On success, loadVehicles chains into loadGeoFences whatever it
 * found, and that second request keeps the shared progress indicator up until it settles. The
 * validate methods report a missing spinner selection with an error toast and a false return.
 */
package reports.filter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.FenceFetcher;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import report.datefilter.DatePickerFragment;
import report.datefilter.GeoFenceDateFilterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.databinding.ObservableField;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GeoFenceDateFilterViewModel extends FragmentViewModel {

    public GeoFenceDateFilterView view;
    public CompositeDisposable disposables;
    public Calendar calendar;
    public ObservableField<String> fromDateText;
    public ObservableField<String> toDateText;
    public ObservableField<String> fenceText;
    public ArrayList<GeoFenceDropDownModel> geoFences;
    public Date startDate;
    public Date endDate;
    public FenceFetcher geoFenceHelper;
    public boolean applyFilter;
    public ArrayList<VehicleModel> vehicles;
    public VehicleService reportHelper;
    public UserModel user;

    public GeoFenceDateFilterViewModel(GeoFenceDateFilterDialog fragment, GeoFenceDateFilterView view) {
        super(fragment);
        disposables = new CompositeDisposable();
        component.injectGeoFenceDateFilterDialogFragmentViewModel(this);
        this.view = view;
        applyFilter = true;
        fromDateText = new ObservableField<>();
        toDateText = new ObservableField<>();
        fenceText = new ObservableField<>();
        // The user comes from the application through getActivity, so the dialog must be attached
        // when this runs. Both load methods read its id.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        calendar = Calendar.getInstance();
        initGeoFenceList();
        initVehicleList();
        ((GeoFenceDateFilterDialog) view).setVehicleAdapter(vehicles);
        ((GeoFenceDateFilterDialog) view).setGeoFenceAdapter(geoFences);
    }

    public interface GeoFenceDateFilterView extends CommandHandler {
    }

    public void loadGeoFences() {
        view.showProgressIndicator();

        Disposable disposable = geoFenceHelper.fetchFenceDropDowns(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int responseCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(responseCode);
            }

            @Override
            public void onSuccess(Object response) {
                ArrayList<GeoFenceDropDownModel> geoFenceList = (ArrayList<GeoFenceDropDownModel>) response;
                view.hideProgressIndicator();
                // The list is rebuilt on each success, so fences are appended after fresh
                // placeholders. Four fences returned give six rows, with select-fence at index 0
                // and all at index 1.
                initGeoFenceList();
                geoFences.addAll(geoFenceList);
                ((GeoFenceDateFilterDialog) view).setGeoFenceAdapter(geoFences);
            }
        });

        disposables.add(disposable);
    }

    public void loadVehicles() {
        view.showProgressIndicator();
        Disposable disposable = reportHelper.getVehicles(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int responseCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(responseCode);
            }

            @Override
            public void onSuccess(Object response) {
                ArrayList<VehicleModel> vehicleList = (ArrayList<VehicleModel>) response;
                // The progress indicator is not hidden here; loadGeoFences shows it again and its callback
                // hides it.
                if (vehicleList == null || vehicleList.size() == 0) {
                    ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
                } else {
                    initVehicleList();
                    vehicles.addAll(vehicleList);
                    ((GeoFenceDateFilterDialog) view).setVehicleAdapter(vehicles);
                }
                // This call is reached on both branches, so the geofence request follows every
                // successful vehicle response, even an empty one. An HTTP error on the vehicle
                // request stops the chain, and no geofences are fetched.
                loadGeoFences();
            }
        });

        disposables.add(disposable);
    }

    /**
     * Declared final because the constructor calls it, so no subclass override can run on a
     * half-built object. The select-fence row carries the id "-1" and the all row a null id, so
     * the two placeholders have different ids.
     */
    public final void initGeoFenceList() {
        geoFences = new ArrayList<>();
        GeoFenceDropDownModel updateGeoFence = new GeoFenceDropDownModel();
        updateGeoFence.setFenceName(getContext().getString(R.string.spinner_select_fence));
        updateGeoFence.setFenceId("-1");
        GeoFenceDropDownModel all = new GeoFenceDropDownModel();
        all.setFenceId(null);
        all.setFenceName(getContext().getString(R.string.all));
        geoFences.add(updateGeoFence);
        geoFences.add(all);
    }

    /**
     * Also final because the constructor calls it. It puts select-vehicle at index 0 and all, with
     * a null vehicle id, at index 1; unlike initGeoFenceList, it never sets an id on the select
     * row.
     */
    public final void initVehicleList() {
        vehicles = new ArrayList<>();
        VehicleModel selectVehicle = new VehicleModel();
        selectVehicle.setVehicleName(getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(0,selectVehicle);
        VehicleModel all = new VehicleModel();
        all.setVehicleName(getContext().getString(R.string.all));
        all.setVehicleId(null);
        vehicles.add(all);
    }

    /**
     * Only a null from getSelectedGeoFence counts as no choice; in that case it shows the
     * select-fence error and returns false, otherwise it returns true with no message.
     */
    public final boolean validateFenceSelected() {
        if (((GeoFenceDateFilterDialog) view).getSelectedGeoFence() == null) {
            ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_select_fence), MDToast.TYPE_ERROR);
            return false;
        }
        return true;
    }

    /**
     * The same rule applies to the vehicle spinner: a null from getSelectedVehicle shows the
     * select-vehicle error and returns false.
     */
    public final boolean validateVehicleSelected() {
        if (((GeoFenceDateFilterDialog) view).getSelectedVehicle() == null) {
            ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_select_vehicle), MDToast.TYPE_ERROR);
            return false;
        }
        return true;
    }

    /**
     * The flag is stored on the dialog before the picker, built with null arguments, is opened.
     */
    public void showDialog(boolean fromDate) {
        ((GeoFenceDateFilterDialog) view).fromDate = fromDate;
        DatePickerFragment.newInstance(null, null).show(getChildFragmentManager(), DatePickerFragment.class.getName());
    }
}
