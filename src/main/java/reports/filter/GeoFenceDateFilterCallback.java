/*
 * Handles the response to a geofence report date filter request. An HTTP failure hides the
 * progress indicator and lets the host activity report the code. A non-empty error message is
 * shown as an error toast, using localized text for the user and subuser vehicle permission codes.
 * Only when there is no error message and the result is true does it call the dialog's
 * submitFilter, passing the apply flag, the start and end dates, then the selected geofence
 * followed by the selected vehicle.
 */
package reports.filter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import report.datefilter.GeoFenceDateFilterDialog;

public class GeoFenceDateFilterCallback extends ResultCallback {

    /**
     * Its view is cast to BaseDialogFragment and GeoFenceDateFilterDialog, so it must be both.
     */
    public final GeoFenceDateFilterViewModel viewModel;

    public GeoFenceDateFilterCallback(GeoFenceDateFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int responseCode) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(responseCode);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        viewModel.view.hideProgressIndicator();
        // When an error message is present, the result flag is never looked at.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            switch (apiResponse.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
        } else
        {
            // A false or null result does nothing.
            if (Boolean.TRUE.equals(apiResponse.result)) {
            ((GeoFenceDateFilterDialog) viewModel.view).submitFilter(viewModel.applyFilter, viewModel.startDate, viewModel.endDate, ((GeoFenceDateFilterDialog) viewModel.view).getSelectedGeoFence(), ((GeoFenceDateFilterDialog) viewModel.view).getSelectedVehicle());
        }
        }
    }
}
