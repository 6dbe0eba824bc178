/*
 * Handles the server's reply to a details request for one asset tracker on the monitor screen.
 * When the reply has no error text, it stamps the requested tracker id onto the returned model. It
 * then either shows an action dialog (service status 1 or 2) or opens the playback/track activity
 * with the model and its icon id. Four known error codes map to localized toast messages, and any
 * other error text is shown verbatim through the hosting activity. The view model's view is cast
 * to MonitorFragment, BaseFragment and, via getActivity, BaseActivity, so it must be all of these.
 */
package app.monitor.viewmodel;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssetTrackerModel;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.monitor.MonitorFragment;

public class AssetTrackerDetailsCallback extends ResultCallback {

    public final MonitorViewModel viewModel;
    /**
     * The id the request was made for, written onto the returned model before the model is shown
     * in a dialog or handed to the next activity.
     */
    public final long trackerId;

    public AssetTrackerDetailsCallback(MonitorViewModel viewModel, long trackerId) {
        this.viewModel = viewModel;
        this.trackerId = trackerId;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse assetTrackerResponse = (ApiResponse) result;

        // Hiding the indicator before branching means it is cleared on the success path and on
        // every error path alike.
        viewModel.view.hideProgressIndicator();

        // TextUtils.isEmpty treats both null and "" as no error, so either one takes the success
        // branch.
        if (TextUtils.isEmpty(assetTrackerResponse.errorMessage)) {

            // Set the tracker id on the returned asset tracker model:
            ((AssetTrackerModel) assetTrackerResponse.result).setTrackerId(trackerId);

            // Status 1 or 2 routes to the dialog with the model's info message instead of opening
            // tracking directly; any other value, including 0, launches the activity.
            if (((AssetTrackerModel) assetTrackerResponse.result).getServiceStatus() == 1 ||
                    ((AssetTrackerModel) assetTrackerResponse.result).getServiceStatus() == 2) {

                ((MonitorFragment) viewModel.view).assetTrackerDetailsActionDialog(
                        ((AssetTrackerModel) assetTrackerResponse.result).getInfoMessage(),
                        (AssetTrackerModel) assetTrackerResponse.result
                );

            } else {

                Intent intent = new Intent(viewModel.getActivity().getApplicationContext(), PlaybackOrTrackVehicleActivity.class);
                // The model travels as a Parcelable under "assetTrackerModel", so the result
                // object must implement Parcelable or this cast throws ClassCastException.
                intent.putExtra("assetTrackerModel", (Parcelable) assetTrackerResponse.result);
                intent.putExtra("iconId", ((AssetTrackerModel) assetTrackerResponse.result).getIconId());

                // Started from the fragment held by fragmentRef rather than from the activity, so
                // request code 100 is delivered back to that fragment.
                viewModel.fragmentRef.get().startActivityForResult(intent, 100);
            }
        } else {
            // String switch matching is exact and case-sensitive; any other text, including a
            // differently cased code, falls through to default.
            switch (assetTrackerResponse.errorMessage) {
                case "VEHICLE_LOCATION_ACCESS_RESTRICTED_SUBUSER_MSG":
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.vehicle_location_access_restricted_subuser_msg), MDToast.TYPE_ERROR);
                    break;
                case "DEVICE_NOT_CONFIGURED":
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.device_not_configured), MDToast.TYPE_ERROR);
                    break;
                case "DEVICE_NOT_ACTIVATED":
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.device_not_activated), MDToast.TYPE_ERROR);
                    break;
                case "VEHICLE_LOCATION_ACCESS_RESTRICTED_USER_MSG":
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.vehicle_location_access_restricted_user_msg), MDToast.TYPE_ERROR);
                    break;
                // Unrecognized error text is shown as received, through the activity rather than
                // the fragment.
                default:
                    ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showMessage(assetTrackerResponse.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
        }
    }


    @Override
    public void onHttpError(int statusCode) {

        // A transport failure still clears the progress indicator, then lets the activity map the
        // status code to its error display.
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(statusCode);
    }
}
