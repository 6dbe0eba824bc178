/*
 * Handles the response to an alarm date filter request by reading a DateFilterViewModel and
 * driving its dialog. An HTTP failure is reported through the host activity. A non-empty error
 * message becomes an error toast, with the two vehicle permission codes mapped to localized text.
 * A true result submits the filter with the view model's apply flag and date range, plus the
 * dialog's current vehicle and alarm type selections. The view model's fields are read when the
 * response arrives, not when the request is sent.
 */
package reports.filter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import report.datefilter.AlarmDateFilterDialog;

/**
 * Result handler for the alarm date filter request; every path hides the progress indicator before showing
 * a message or submitting.
 */
public class DateFilterCallback extends ResultCallback {

    /**
     * Its view must be both a BaseDialogFragment and an AlarmDateFilterDialog, since the handlers
     * cast it to each.
     */
    public final DateFilterViewModel viewModel;

    public DateFilterCallback(DateFilterViewModel viewModel) {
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
        // An error message takes precedence: when one is present, the result flag is not checked
        // and nothing is submitted.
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
            // A false or null result closes out with no message.
            if (Boolean.TRUE.equals(apiResponse.result)) {
                ((AlarmDateFilterDialog) viewModel.view).submitFilter(viewModel.applyDateFilter, viewModel.startDate, viewModel.endDate, ((AlarmDateFilterDialog) viewModel.view).getSelectedVehicle(), ((AlarmDateFilterDialog) viewModel.view).getSelectedAlarmType());
            }
        }

    }
}
