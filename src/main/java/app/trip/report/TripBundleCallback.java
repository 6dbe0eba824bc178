/*
 * Handles the reply that comes before opening trip playback from the vehicle trip details screen.
 * After hiding the progress indicator, it checks that the result is an EntityIdAndValueModel. It
 * then builds a PlaybackFragment whose arguments mix the trip details given at construction with
 * the entity id and value from the reply. Finally it adds that fragment over the container with a
 * back stack entry. The presenter's listener must be a VehicleTripDetailsFragment.
 */
package app.trip.report;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.VehicleTripDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.talnonex.ui.VehicleTripDetailsFragment;
import app.monitor.PlaybackFragment;

public class TripBundleCallback extends ResultCallback {

    public final VehicleTripDetailsPresenter presenter;
    /**
     * Trip fields copied into the playback arguments; fixed at construction, so they describe the
     * trip chosen when the request was made.
     */
    public final VehicleTripDetailsModel vehicleTripDetails;

    public TripBundleCallback(
            VehicleTripDetailsPresenter presenter,
            VehicleTripDetailsModel vehicleTripDetails) {
        this.presenter = presenter;
        this.vehicleTripDetails = vehicleTripDetails;
    }

    @Override
    public void onHttpError(int code) {
        VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
        fragment.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.listener).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;

        VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
        fragment.hideProgressIndicator();
        // A response without an EntityIdAndValueModel result shows the server's errorMessage
        // and opens nothing.
        if (!(response.result instanceof EntityIdAndValueModel)) {
            Toast.makeText(fragment.getActivity(), response.errorMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply supplies only two of the arguments, while every other value comes from
        // vehicleTripDetails.
        EntityIdAndValueModel model = (EntityIdAndValueModel) response.result;

        Fragment playbackFragment = new PlaybackFragment();
        Bundle bundle = new Bundle();
        playbackFragment.setArguments(bundle);
        // Trip id goes in as a String and vehicleId as a long, as PlaybackFragment reads them.
        bundle.putString("tripId", String.valueOf(vehicleTripDetails.getTripId()));
        bundle.putLong("vehicleId", vehicleTripDetails.getElvadexVehicleId());
        bundle.putString("vehicleNumber", vehicleTripDetails.getVehicleName());
        bundle.putSerializable("startDate", vehicleTripDetails.getFromDate());
        bundle.putSerializable("endDate", vehicleTripDetails.getToDate());
        // The entity id goes in as iconId and the entity value as colorCode.
        bundle.putLong("iconId", model.getEntityId());
        bundle.putString("colorCode", model.getEntityValue());
        bundle.putString("routeName", vehicleTripDetails.getRouteName());
        bundle.putBoolean("isFromPlayback", false);

        FragmentTransaction transaction = presenter.getActivity().getSupportFragmentManager().beginTransaction();
        // Using add keeps the details screen underneath, so popping this back stack entry returns
        // to it.
        transaction.add(R.id.container, playbackFragment, PlaybackFragment.class.getName());
        transaction.addToBackStack(PlaybackFragment.class.getName());
        transaction.commit();
    }
}
