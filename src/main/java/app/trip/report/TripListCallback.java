/*
 * Receives the list returned for AddRoutePresenter and appends it to the presenter's geoFences.
 * Both paths hide the view's progress indicator, and an HTTP error also shows the error through
 * the hosting activity.
 */
package app.trip.report;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;

public class TripListCallback extends ResultCallback {
    public final AddRoutePresenter target;

    public TripListCallback(AddRoutePresenter presenter) {
        target = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        target.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) target.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList fences = (ArrayList) result;
        target.view.hideProgressIndicator();
        // initGeoFences runs before the append, so the fetched entries land in the list it
        // prepares.
        target.initGeoFences();
        target.geoFences.addAll(fences);
    }
}
