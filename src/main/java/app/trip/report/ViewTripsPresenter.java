/*
 * Loads the current user's trips and shows them in `TripsFragment`'s list. The constructor injects
 * the dependencies, reads the user from the injected application, and creates the loading flag,
 * the disposables and an empty trip list. `loadTrips` sends the request on the io scheduler and
 * handles the answer on the main thread. It either fills the list and sets a new adapter, or shows
 * the empty layout. `TripLoadCallback` and `TripReportCallback` read `view` and the context from
 * this presenter.
 */
package app.trip.report;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.TripService;
import app.api.callbacks.TripsErrorForwarder;
import app.api.callbacks.TripsResponseForwarder;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.talnonex.ui.TripsFragment;
import app.trips.adapters.ViewTripAdapter;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.ViewTripModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ViewTripsPresenter extends FragmentViewModel {

    /**
     * True from the start of a request until its answer or HTTP error arrives.
     */
    public ObservableBoolean loadingState;
    /**
     * `loadTrips` appends to this list without clearing it. Example: loading twice when 4 trips
     * exist gives 8 rows.
     */
    public ArrayList<ViewTripModel> trips;
    public ViewTripsView view;
    public UserModel user;
    public CompositeDisposable disposables;
    /**
     * Holds the latest request's `Disposable`, which is also added to `disposables`.
     */
    public Disposable subscription;

    @Inject
    public ElvadexApplication application;
    @Inject
    public TripService repository;
    @Inject
    public VehicleService tripManager;

    public ViewTripsPresenter(Fragment fragment, ViewTripsView view) {
        super(fragment);
        component.injectViewTripsFragmentViewModel(this);
        this.view = view;
        // Injection must run first, because `application` is null until the component fills it.
        this.user = application.getCurrentUser();
        loadingState = new ObservableBoolean();
        disposables = new CompositeDisposable();
        trips = new ArrayList<>();
    }

    public void loadTrips() {
        loadingState.set(true);
        String userId = user.getUserId();
        String userType = user.getUserType();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int result) {
                loadingState.set(false);
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(result);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                loadingState.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.result != null && ((ArrayList) response.result).size() != 0) {
                    ((TripsFragment) view).binding.contentLayout.setVisibility(View.GONE);
                    trips.addAll((ArrayList<ViewTripModel>) response.result);
                    TripsFragment fragment = (TripsFragment) view;
                    // Each success builds a new adapter over the same shared list.
                    ViewTripAdapter adapter = new ViewTripAdapter(trips, fragment);
                    fragment.recyclerView.setAdapter(adapter);
                } else {
                    ((TripsFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // The user id is sent as both `entityId` and `requestedById`, and the user type as
        // `requestedBy`.
        HashMap params = new HashMap();
        params.put("entityId", userId);
        params.put("requestedBy", userType);
        params.put("requestedById", userId);
        subscription = repository.tripApi.getAllTrips(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripsResponseForwarder(repository, callback), new TripsErrorForwarder(repository, callback));
        disposables.add(subscription);
    }

    public interface ViewTripsView extends CommandHandler {
    }
}
