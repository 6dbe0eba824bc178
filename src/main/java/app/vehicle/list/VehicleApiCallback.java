/*
 * Handles the response of a vehicle request for AddVehicleDocumentsViewModel, hiding the progress
 * indicator first in both outcomes. A response with an error message shows it as an error toast,
 * and a true result goes on to presenter.saveVehicle. HTTP failures go to the hosting
 * BaseActivity's showError with the status code.
 */
package app.vehicle.list;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

public class VehicleApiCallback extends ResultCallback {
    public final AddVehicleDocumentsViewModel presenter;

    public VehicleApiCallback(AddVehicleDocumentsViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        presenter.view.hideProgressIndicator();
        // Two known codes are shown as localized strings, and any other non-empty message is shown
        // as received. An error message takes precedence, so result is not checked in that case.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            String errorMessage = apiResponse.errorMessage;
            switch (errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED": {
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                }
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED": {
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                }
                default: {
                    ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                }
            }
        } else {
            // A false or null result does nothing more.
            boolean result = Boolean.TRUE.equals(apiResponse.result);
            if (result) {
                presenter.saveVehicle();
            }
        }
    }

    @Override
    public void onHttpError(int httpResponse) {
        // The casts below need presenter.view to be a BaseFragment attached to a BaseActivity.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpResponse);
    }
}
