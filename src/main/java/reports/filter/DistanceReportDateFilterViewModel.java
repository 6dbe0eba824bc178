/*
 * Holds the state of the distance report date filter dialog: the bound from, to and vehicle texts,
 * the start and end dates, and the vehicle spinner's list. loadVehicles requests the current
 * user's vehicles, replaces the list with two placeholder rows plus the returned vehicles, and
 * pushes it to the dialog's adapter. showDialog stores the fromDate flag on the dialog and opens a
 * date picker in the child fragment manager. The constructor accepts any Fragment, but the view is
 * later cast to BaseDialogFragment and DistanceDateFilterDialog, so the view must be both.
 */
package reports.filter;

import androidx.fragment.app.Fragment;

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
import report.datefilter.DatePickerFragment;
import report.datefilter.DistanceDateFilterDialog;

import java.util.ArrayList;
import java.util.Date;
import androidx.databinding.ObservableField;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DistanceReportDateFilterViewModel extends FragmentViewModel {

    public DistanceReportDateFilterView view;
    public CompositeDisposable disposables;
    public ObservableField<String> fromDateText;
    public ObservableField<String> toDateText;
    public Date startDate;
    public Date endDate;
    public VehicleService reportHelper;
    public ObservableField<String> vehicleText;
    public ArrayList<VehicleModel> vehicles;
    public UserModel user;

    public DistanceReportDateFilterViewModel(Fragment fragment, DistanceReportDateFilterView view) {
        super(fragment);
        disposables = new CompositeDisposable();
        component.injectDistanceReportDateFilterFragmentViewModel(this);
        this.view = view;
        // The fragment must be attached to an activity at construction. The user read here
        // supplies the id for every vehicle request.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        fromDateText = new ObservableField<>();
        toDateText = new ObservableField<>();
        vehicleText = new ObservableField<>();
    }

    public interface DistanceReportDateFilterView extends CommandHandler {
    }

    /**
     * Shows the progress indicator first; each callback path calls hideProgressIndicator to hide it.
     */
    public void loadVehicles() {
        view.showProgressIndicator();

        // The Disposable returned for the request is kept in disposables, so this subscription can
        // be disposed together with the others.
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
                // A null or empty result leaves the previous list and adapter untouched and shows
                // only the no-vehicles message.
                if (vehicleList == null || vehicleList.size() == 0) {
                    ((BaseDialogFragment) view).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
                } else {
                    initVehicleList();
                    vehicles.addAll(vehicleList);
                    ((DistanceDateFilterDialog) view).setVehicleAdapter(vehicles);

                }
            }
        });

        disposables.add(disposable);
    }

    /**
     * Starts a new list with the select-vehicle row at index 0 and the all row at index 1 and
     * hands it to the adapter at once. loadVehicles then appends to this same list and sets the
     * adapter again.
     */
    public void initVehicleList() {
        vehicles = new ArrayList<>();
        VehicleModel selectVehicle = new VehicleModel();
        selectVehicle.setVehicleName(getContext().getString(R.string.spinner_select_vehicle));
        VehicleModel all = new VehicleModel();
        all.setVehicleName(getContext().getString(R.string.all));
        vehicles.add(0,selectVehicle);
        vehicles.add(1,all);
        ((DistanceDateFilterDialog) view).setVehicleAdapter(vehicles);
    }

    public void showDialog(boolean fromDate) {
        ((DistanceDateFilterDialog) view).fromDate = fromDate;
        DatePickerFragment.newInstance(null, null).show(getChildFragmentManager(), DatePickerFragment.class.getName());
    }
}
