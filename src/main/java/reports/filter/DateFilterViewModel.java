/*
 * Backs the alarm date filter dialog with the bound date and vehicle texts, the chosen start and
 * end dates, the apply flag and the vehicle spinner's list. loadVehicles fetches the current
 * user's vehicles and rebuilds the list as two placeholder rows followed by the server's vehicles,
 * then hands it to the dialog's adapter. showDialog stores the fromDate flag on the dialog and
 * then opens a date picker. The view passed in is cast to BaseDialogFragment and
 * AlarmDateFilterDialog, so it must be both.
 */
package reports.filter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import report.datefilter.AlarmDateFilterDialog;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;
import androidx.databinding.ObservableField;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DateFilterViewModel extends FragmentViewModel {

    public DateFilterView view;
    public CompositeDisposable disposables;
    public ObservableField<String> fromDateText;
    public ObservableField<String> toDateText;
    public ObservableField<String> vehicleText;
    public Date startDate;
    public Date endDate;
    public ArrayList<VehicleModel> vehicles;
    public VehicleService reportHelper;
    public boolean applyDateFilter;
    public UserModel user;

    public DateFilterViewModel(AlarmDateFilterDialog fragment, DateFilterView view) {
        super(fragment);
        disposables = new CompositeDisposable();
        // The component is given this instance while view and user are still null.
        component.injectDateFilterFragmentViewModel(this);
        this.view = view;
        // The user is read from the application through getActivity, so the fragment must already
        // be attached when this view model is built. loadVehicles needs user to be non-null.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        applyDateFilter = true;
        fromDateText = new ObservableField<>();
        toDateText = new ObservableField<>();
        vehicleText = new ObservableField<>();
    }

    public interface DateFilterView extends CommandHandler {
    }

    /**
     * The progress indicator is shown before the request and hidden in every callback path.
     */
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
                view.hideProgressIndicator();
                // On a null or empty response only the message is shown, and vehicles keeps
                // whatever it held before, which is null if no load has succeeded yet.
                if (vehicleList == null || vehicleList.size() == 0) {
                    ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
                } else {
                    // The list is rebuilt from scratch, so repeated loads don't pile up rows. With
                    // three vehicles returned, the list ends as select-vehicle, all, then the
                    // three vehicles: five rows in all.
                    initVehicleList();
                    vehicles.addAll(vehicleList);
                    ((AlarmDateFilterDialog) view).setVehicleAdapter(vehicles);

                }
            }
        });

        disposables.add(disposable);
    }

    public void initVehicleList() {
        vehicles = new ArrayList<>();
        VehicleModel selectVehicle = new VehicleModel();
        selectVehicle.setVehicleName(getContext().getString(R.string.spinner_select_vehicle));
        VehicleModel all = new VehicleModel();
        all.setVehicleName(getContext().getString(R.string.all));
        vehicles.add(0,selectVehicle);
        vehicles.add(1,all);
        ((AlarmDateFilterDialog) view).setVehicleAdapter(vehicles);
    }

    public void showDialog(boolean fromDate) {
        ((AlarmDateFilterDialog) view).fromDate = fromDate;
        DatePickerFragment.newInstance(null, null).show(getChildFragmentManager(), DatePickerFragment.class.getName());
    }
}
