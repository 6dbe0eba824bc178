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

/**
 * Holds the state for the automated trip report screen: the current user, the loading flag and the
 * accumulated trip list.
 */
public class AutomatedTripReportPresenter extends FragmentViewModel {

    public TripService service;
    public UserModel user;
    public b.l.k_2 loading;
    public h.a.y.b_2 subscription;
    public h.a.y.a_2 disposables;

    public ArrayList<ViewTripModel> trips;

    public ReportView view;

    public AutomatedTripReportPresenter(Fragment fragment,ReportView view) {
        super(fragment);
        this.view = view;
        // Injection runs before the user is read, so the service and other injected fields are set
        // by the time callbacks use them.
        FragmentInjector.injectAutomatedTripReportFragmentViewModel(this);
        this.user = ((ElvadexApplication) getActivity2().getApplication()).getCurrentUser();
        this.loading = new b.l.k_2();
        this.disposables = new h.a.y.a_2();
        // The list starts empty and load callbacks only append to it.
        trips = new ArrayList<>();
    }

    /**
     * Opens the trip report filter dialog as a child of this fragment, using the alert dialog
     * theme.
     */
    public void showSettingsDialog() {
        b.n.a.c_2 filterDialog = TripReportFilterDialog.newInstance(true, false);
        filterDialog.u0(0, R.style.AlertDialogTheme);
        filterDialog.w0(getChildFragmentManager2(), TripReportFilterDialog.class.getName());
    }

    public interface ReportView extends CommandHandler {
    }
}
