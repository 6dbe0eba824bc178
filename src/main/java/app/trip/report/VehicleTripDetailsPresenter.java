/*
 * Backs the vehicle trip details screen. After injection it caches the current user, whose id and
 * type go with the trip report download. listener is the view that AddTripCallback,
 * TripBundleCallback and TripDetailsCallback cast to VehicleTripDetailsFragment to hide progress
 * and show errors, and they also use this presenter's getActivity to push fragments.
 */
package app.trip.report;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.TripService;
import app.api.callbacks.VehicleService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class VehicleTripDetailsPresenter extends FragmentViewModel {

    public VehicleTripDetailsView listener;
    @Inject
    public TripService repository;
@Inject
    public VehicleService dataRepository;
    @Inject
    public ElvadexApplication application;
    public UserModel user;

    public VehicleTripDetailsPresenter(Fragment fragment, VehicleTripDetailsView listener) {
        super(fragment);
        // Injection fills repository, dataRepository and application, so it must come before
        // getCurrentUser below.
        component.injectVehicleTripDetailsFragmentViewModel(this);
        this.listener = listener;
        // Read once here, so a later change of the current user is not seen by download.
        user = application.getCurrentUser();
    }

    /**
     * Downloads the trip's PDF report once write permission is granted; TripDetailsCallback saves
     * and opens it.
     */
    public void download(Integer tripId) {
        listener.showProgressIndicator();
        // user must be non-null here, since its id and type are read without a check.
        repository.downloadTripReport(tripId, user.getUserId(), user.getUserType(), new TripDetailsCallback(this));
    }

    public interface VehicleTripDetailsView extends CommandHandler {

    }
}
