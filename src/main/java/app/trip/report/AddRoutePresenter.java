/*
 * Builds a route from fences the user picks and sends it to the server. The constructor injects
 * the repositories, reads the current user from the application and seeds the fence list, so
 * `user` and `geoFences` are set before any other method runs. `route` is never assigned in this
 * class and must be set by the caller before `saveRoute`. Every method that reads form state casts
 * `view` to `AddRouteFragment`, so only that fragment can back this presenter.
 * `showAddFenceDialog` adjusts the fragment's reach time and then opens the fence picker, while
 * `saveRoute` reads the fragment's chosen fences, fills the route and queues the save request.
 */
package app.trip.report;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.api.callbacks.FenceFetcher;
import app.api.callbacks.RouteResponseCallback;
import app.api.callbacks.TripService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.talnonex.ui.AddRouteFragment;
import app.talnonex.ui.TalnoNexDialog;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.TalnoNexModel;
import com.dorrimex.elvadex.models.RouteModel;
import com.dorrimex.elvadex.models.UserModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddRoutePresenter extends FragmentViewModel {

    /**
     * Only written through its setters in `saveRoute`, so it must already hold a model by then or
     * that method fails on the first setter.
     */
    public RouteModel route;
    /**
     * The first entry is always the placeholder from `initGeoFences`; the same list object is
     * handed to the fence dialog.
     */
    public ArrayList<GeoFenceDropDownModel> geoFences;
    /**
     * Set to true each time the dialog opens and passed to it; nothing here sets it back to false.
     */
    public boolean dialogShown;
    public RouteView view;
    public UserModel user;
    @Inject
    public TripService apiRepository;
    @Inject
    public FenceFetcher viewModel;

    public AddRoutePresenter(Fragment fragment, RouteView view) {
        super(fragment);
        component.injectAddRouteFragmentViewModel(this);
        this.view = view;
        // Read once at construction; later requests reuse its id and type.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        initGeoFences();
        ObservableField<String> testString = new ObservableField<>();
        ObservableField<ArrayList<String>> stringArrayList = new ObservableField<>();

    }

    /**
     * Replaces the list with a new one holding only a prompt entry with id "-1", so position 0 of
     * a spinner is the prompt rather than a real fence.
     */
    public final void initGeoFences() {
        geoFences = new ArrayList<>();
        GeoFenceDropDownModel geoFence = new GeoFenceDropDownModel();
        geoFence.setFenceName(getContext().getString(R.string.spinner_select_fence));
        geoFence.setFenceId("-1");
        geoFences.add(geoFence);
    }

    /**
     * Before opening the dialog, the fragment's reach time is recomputed. It starts at
     * `reachTimeValue` when the duration field has text, else 0. If the description field has
     * text, `distanceTimeBase` is subtracted and the result is written back with `setReachTime`.
     * Example: with 90 and 30 and both fields filled, the reach time becomes 60; with the duration
     * field empty and the description filled, it becomes -30.
     */
    public void showAddFenceDialog() {
        dialogShown = true;
        int timeVal = 0;
        if (!TextUtils.isEmpty(((AddRouteFragment) view).binding.durationInput.getText())) {
            timeVal = ((AddRouteFragment) view).reachTimeValue;
        }
        if (!TextUtils.isEmpty(((AddRouteFragment) view).binding.descriptionInput.getText())) {
            timeVal = timeVal - ((AddRouteFragment) view).distanceTimeBase;
            ((AddRouteFragment) view).setReachTime(timeVal);
        }
        TalnoNexModel talnoNex = new TalnoNexModel();
        // The dialog receives the shared fence list, the fragment's already selected fence ids and
        // a fresh, empty `TalnoNexModel`.
        DialogFragment talnoNexDialog = TalnoNexDialog.newInstance(geoFences, talnoNex, ((AddRouteFragment) view).selectedFenceIds, dialogShown);
        talnoNexDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        talnoNexDialog.show(getChildFragmentManager(), TalnoNexDialog.class.getName());
        talnoNexDialog.setCancelable(false);
    }

    /**
     * Loads the fence list the route's stops are picked from; TripListCallback keeps it behind
     * the placeholder entry and ends the progress the fragment showed.
     */
    public void fetchGeofences() {
        viewModel.fetchFenceDropDowns(user.getUserId(), new TripListCallback(this));
    }

    /**
     * Works on the fragment's own `routeFences` list, not a copy, so the return fence added for a
     * round trip also lands in the fragment's list. Each further call on a round trip appends
     * another one.
     */
    public void saveRoute() {
        ArrayList<TalnoNexModel> routeFences = ((AddRouteFragment) view).routeFences;
        if (((AddRouteFragment) view).isOneWayTrip()) {
            route.setTripType(0);
        } else {
            // Round trip: the route ends with a fence back at the first one
            AddRouteFragment fragment = (AddRouteFragment) this.view;
            TalnoNexModel returnFence = new TalnoNexModel();
            // This serial number is overwritten by the renumbering loop below. Example: with 3
            // fences it is set to 5 here, then becomes 4.
            returnFence.setSrNo(fragment.routeFences.size() + 2);
            returnFence.setHours(false);
            // The return leg takes `distanceTimeBase` as its reach time and the distance field's
            // text as its distance.
            returnFence.setfReachTime(String.valueOf(fragment.distanceTimeBase));
            returnFence.setfDistance(fragment.binding.distanceInput.getText().toString());
            // Needs at least one chosen fence; with an empty list, `get(0)` throws.
            returnFence.setFenceId(fragment.routeFences.get(0).getFenceId());
            returnFence.setFenceName(fragment.routeFences.get(0).getFenceName());
            routeFences.add(returnFence);
            route.setTripType(1);
        }
        // Serial numbers run from 1 in list order, including any return fence.
        for (int i = 0; i < routeFences.size(); i++) {
            routeFences.get(i).setSrNo(i + 1);
        }
        // The movement type is 0 when the third radio button is checked and 1 otherwise.
        route.setMovementType((((AddRouteFragment) view).binding.thirdRadio.isChecked()) ? 0 : 1);
        route.setTalnoNexModels(routeFences);
        route.setRequestedBy(user.getUserType());
        route.setRequestedById(user.getUserId());
        route.setUserId(user.getUserId());
        route.setTotalEstTime(String.valueOf(((AddRouteFragment) view).reachTimeValue));
        view.showProgressIndicator();
        RouteSaveCallback callback = new RouteSaveCallback(this);
        // Sent asynchronously with `enqueue`; the answer passes through `RouteResponseCallback` to
        // `RouteSaveCallback`.
        apiRepository.tripApi.insertUpdateRoute(route).enqueue(new RouteResponseCallback(apiRepository, callback));
    }

    /**
     * Declares nothing of its own; the presenter's methods cast the view to `AddRouteFragment` for
     * form access.
     */
    public interface RouteView extends CommandHandler {
    }
}
