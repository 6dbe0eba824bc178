/*
 * Opens the route editor, AddRouteFragment, for the route held by this presenter, replacing the
 * activity's container. The route is passed as a parcelable under "routeModel".
 * RouteUpdateCheckCallback calls this once the server reports that no confirmation is needed.
 */
package app.trip.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RouteModel;

import app.api.callbacks.TripService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.talnonex.ui.AddRouteFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class RouteDetailsPresenter extends FragmentViewModel {

    public TripService service;
    public RouteModel route;

    public RouteView view;

    public RouteDetailsPresenter(Fragment fragment, RouteView view) {
        super(fragment);
        component.injectRouteDetailsFragmentViewModel(this);
        this.view = view;
    }

    public void openRouteFragment() {
        Bundle bundle = new Bundle();
        // route is read at call time, so it must be assigned before this method runs.
        bundle.putParcelable("routeModel", route);
        Fragment addRouteFragment = new AddRouteFragment();
        addRouteFragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Pops the entire back stack, inclusively, before opening the editor, so it becomes
        // the only entry on the stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ftc = fragmentManager.beginTransaction();
        ftc.replace(R.id.container, addRouteFragment, AddRouteFragment.class.getName());
        // After the pop above, this named entry is the only one on the back stack.
        ftc.addToBackStack(AddRouteFragment.class.getName());
        ftc.commit();
    }

    public interface RouteView extends CommandHandler {
    }

}
