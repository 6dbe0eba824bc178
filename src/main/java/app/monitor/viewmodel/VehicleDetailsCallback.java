/*
 * Handles the server's reply to a details request for one vehicle picked from the monitor's group
 * list. When the reply has no error text, it copies the picked vehicle's id onto the returned
 * details model. It then either opens an action dialog (service status 1 or 2) or launches the
 * playback/track activity with the model, the vehicle's icon id and colour code. Error codes and
 * HTTP failures are handled the same way as for asset tracker details: four known codes map to
 * localized messages, other text is shown verbatim, and status codes go to the activity's error
 * display.
 */
package app.monitor.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.monitor.MonitorFragment;

import java.io.Serializable;

public class VehicleDetailsCallback extends ResultCallback {

    public final MonitorViewModel viewModel;
    /**
     * The list row the user picked; it supplies the id copied onto the details model and the icon
     * and colour extras, instead of the details model supplying them.
     */
    public final MonitorVehicleGroupResponseModel.MonitorVehicle vehicle;

    public VehicleDetailsCallback(MonitorViewModel viewModel, MonitorVehicleGroupResponseModel.MonitorVehicle vehicle) {
        this.viewModel = viewModel;
        this.vehicle = vehicle;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse vehicleDetailResult = (ApiResponse) result;

        // Cleared before branching so every outcome, dialog, activity or error toast, leaves no
        // spinner behind.
        viewModel.view.hideProgressIndicator();

        // Null and "" both count as no error here.
        if (TextUtils.isEmpty(vehicleDetailResult.errorMessage)) {

            // Set vehicleId of origin “MonitorVehicle” to vehicleDetailsModel:
            ((VehicleDetailsModel) vehicleDetailResult.result).setVehicleId(vehicle.getVehicleId());

            // Status 1 or 2 shows the dialog, which also receives the original row; any other
            // value, including 0, goes straight to the activity.
            if (((VehicleDetailsModel) vehicleDetailResult.result).getServiceStatus() == 1 ||
                    ((VehicleDetailsModel) vehicleDetailResult.result).getServiceStatus() == 2) {

                ((MonitorFragment) viewModel.view).vehicleDetailsActionDialog(
                        ((VehicleDetailsModel) vehicleDetailResult.result).getInfoMessage(),
                        (VehicleDetailsModel) vehicleDetailResult.result,
                        vehicle
                );

            } else {

                Intent intent =
                        new Intent(viewModel.getActivity().getApplicationContext(),
                                PlaybackOrTrackVehicleActivity.class);
                // Passed as Serializable under "vehicleDetailsModel", so the details model must
                // implement Serializable or the cast throws ClassCastException.
                intent.putExtra(
                        "vehicleDetailsModel", (Serializable) vehicleDetailResult.result);

                intent.putExtra("iconId", vehicle.getIconId());
                intent.putExtra("colorCode", vehicle.getColorCode());

                // Launched from the fragment held by fragmentRef, so request code 100 returns to
                // that fragment.
                viewModel.fragmentRef.get().startActivityForResult(intent, 100);
            }
        } else {
            // Exact, case-sensitive matches; any other error text reaches default.
            switch (vehicleDetailResult.errorMessage) {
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
                // Unknown error text is shown unchanged through the hosting activity.
                default:
                    ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showMessage(vehicleDetailResult.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
        }
    }


    @Override
    public void onHttpError(int statusCode) {

        // Clears the spinner before the activity turns the status code into an error message.
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(statusCode);
    }
}
