/*
 * Handles the reply that comes before playback of a trip. A null result shows the error message;
 * otherwise PlaybackFragment opens with the trip's identifiers, route and dates, plus the entity
 * id returned by the server as the icon id. The progress indicator is hidden before either path.
 */
package app.trip.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.ViewTripModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.monitor.PlaybackFragment;

public class ViewTripCallback extends ResultCallback {
    public final ViewTripsPresenter presenter;
    /**
     * Trip picked in the list; apart from the icon id, its fields fill the playback arguments
     * rather than the server reply.
     */
    public final ViewTripModel trip;

    public ViewTripCallback(ViewTripsPresenter presenter, ViewTripModel trip) {
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) (((BaseFragment) presenter.view).getActivity())).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        // Only a null result counts as failure here; errorMessage is not checked when a result is
        // present.
        if (response.result == null) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            return;
        }

        EntityIdAndValueModel entity = (EntityIdAndValueModel) response.result;
        Fragment fragment = new PlaybackFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // The trip id goes in as a string while the vehicle and icon ids are longs; the dates are
        // stored as Serializable values.
        bundle.putString("tripId", String.valueOf(trip.getTripId()));
        bundle.putLong("vehicleId", trip.getElvadexVehicleId());
        bundle.putString("vehicleNumber", trip.getVehicleName());
        bundle.putSerializable("startDate", trip.getFromDate());
        bundle.putSerializable("endDate", trip.getToDate());
        bundle.putLong("iconId", entity.getEntityId());
        bundle.putString("routeName", trip.getRouteName());
        bundle.putBoolean("isFromPlayback", false);
        // Playback is added over the current screen and pushed on the back stack under its class
        // name, so going back removes it.
        FragmentTransaction fragmentTransaction = presenter.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment, PlaybackFragment.class.getName());
        fragmentTransaction.addToBackStack(PlaybackFragment.class.getName());
        fragmentTransaction.commit();
    }
}
