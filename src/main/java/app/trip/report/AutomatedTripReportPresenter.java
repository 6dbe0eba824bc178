/*
 * Holds the state of the automated trip report screen and opens its filter dialog. The state is
 * the current user, a loading flag bound to the view, the trip list and the disposables for its
 * requests. The user is read from the application when the presenter is built, and trips starts
 * empty. TripReportLoadCallback later clears loading and appends the loaded trips.
 */
package app.trip.report;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.ViewTripModel;

import app.api.callbacks.TripService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.tripreport.filter.TripReportFilterDialog;

import java.util.ArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AutomatedTripReportPresenter extends FragmentViewModel {

    public TripService service;
    public UserModel user;
    public ObservableBoolean loading;
    public Disposable subscription;
    public CompositeDisposable disposables;

    /**
     * TripReportLoadCallback appends to this list, and the report fragment's adapter wraps it.
     */
    public ArrayList<ViewTripModel> trips;

    public ReportView view;

    public AutomatedTripReportPresenter(Fragment fragment,ReportView view) {
        super(fragment);
        this.view = view;
        component.injectAutomatedTripReportFragmentViewModel(this);
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.loading = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
        trips = new ArrayList<>();
    }

    public void showSettingsDialog() {
        DialogFragment filterDialog = TripReportFilterDialog.newInstance(true, false);
        filterDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        // The dialog is shown through the child fragment manager, so it belongs to this screen's
        // fragment, and the class name serves as its tag.
        filterDialog.show(getChildFragmentManager(), TripReportFilterDialog.class.getName());
    }

    public interface ReportView extends CommandHandler {
    }
}
