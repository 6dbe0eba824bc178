/*
 * Handles the response to a distance report date filter request. HTTP failures hide the progress
 * indicator and report the code through the host activity. A non-empty error message shows an
 * error toast, with the two vehicle permission codes replaced by localized text and any other
 * message shown as sent. With no error message and a true result, the dialog's submitFilter gets
 * the view model's start and end dates and the dialog's selected vehicle; unlike the alarm and
 * geofence handlers, it passes no apply flag.
 */
package reports.filter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import report.datefilter.DistanceDateFilterDialog;

public class DistanceReportDateFilterCallback extends ResultCallback {

    /**
     * Its view is cast to BaseDialogFragment and DistanceDateFilterDialog, so it has to be both.
     */
    public final DistanceReportDateFilterViewModel viewModel;

    public DistanceReportDateFilterCallback(DistanceReportDateFilterViewModel viewModel) {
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
            // A false or null result submits nothing and shows nothing.
            if (Boolean.TRUE.equals(apiResponse.result)) {
                ((DistanceDateFilterDialog) viewModel.view).submitFilter( viewModel.startDate, viewModel.endDate, ((DistanceDateFilterDialog) viewModel.view).getSelectedVehicle());
            }
        }

    }
}
