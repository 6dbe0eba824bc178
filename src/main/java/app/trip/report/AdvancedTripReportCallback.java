/*
 * Handles the reply to a request for one automated trip report and, on success, opens
 * PlaybackFragment for that trip. The report passed at construction supplies the trip, vehicle,
 * date range and route name; the reply adds only the icon id and colour code. An HTTP failure or
 * an empty result ends the presenter view's progress indicator and shows an error.
 */
package app.trip.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.monitor.PlaybackFragment;
import androidx.fragment.app.FragmentTransaction;

public class AdvancedTripReportCallback extends ResultCallback {
    public final AutomatedTripFencePresenter presenter;
    /**
     * Captured when the request is made, so the playback arguments describe this report whatever
     * the reply holds.
     */
    public final AdvancedAutomatedTripReportModel report;

    public AdvancedTripReportCallback(AutomatedTripFencePresenter presenter, AdvancedAutomatedTripReportModel report) {
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        EntityIdAndValueModel iconAndColor = (EntityIdAndValueModel) response.result;
        // A null result means no icon data came back, so the server's errorMessage is shown and no
        // screen opens.
        if (iconAndColor == null) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            return;
        }
        Fragment fragment = new PlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tripId", report.getTripId());
        bundle.putLong("vehicleId", report.getVehicleId());
        bundle.putString("vehicleNumber", report.getVehicleName());
        bundle.putSerializable("startDate", report.getFromDate());
        bundle.putSerializable("endDate", report.getToDate());
        bundle.putLong("iconId", iconAndColor.getEntityId());
        bundle.putString("colorCode", iconAndColor.getEntityValue());
        bundle.putString("routeName", report.getRouteName());
        // These two flags mark the playback as opened for an automated trip rather than from the
        // playback screen.
        bundle.putBoolean("isFromPlayback", false);
        bundle.putBoolean("isAutomatedTrip", true);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = presenter.getActivity().getSupportFragmentManager().beginTransaction();
        // Using add plus hide keeps the presenter's fragment alive beneath playback, and the
        // back-stack entry shows it again on Back; for AutomatedTripFragment that triggers
        // onHiddenChanged, which restores its title.
        transaction.add(R.id.container, fragment, PlaybackFragment.class.getName());
        transaction.hide(presenter.getFragment());
        transaction.addToBackStack(PlaybackFragment.class.getName());
        transaction.commit();
    }
}
