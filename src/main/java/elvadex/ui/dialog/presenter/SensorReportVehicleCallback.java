/*
 * Handles a server answer for SensorDateFilterDialogFragment. Every answer first hides the
 * progress indicator; an error message is shown in the dialog, two known codes as local text and
 * any other as sent, while a true result closes the dialog and passes the date range, vehicle and
 * sensor to its listener. HTTP failures go to the activity's API error display.
 */
package elvadex.ui.dialog.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.dialogs.SensorDateFilterDialogFragment;
import app.export.StringUtils;
import app.util.time.AppUtils;

import java.util.Date;

public class SensorReportVehicleCallback extends ResultCallback {

  public final SensorReportVehiclePresenter presenter;

  public SensorReportVehicleCallback(SensorReportVehiclePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object responseObject) {
    ApiResponse response = (ApiResponse) responseObject;

    ((SensorDateFilterDialogFragment) presenter.view).hideProgress();
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      switch (response.errorMessage) {
        case "USER_VEHICLE_PERMISSION_RESTRICTED":
          ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
          break;
        case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
          ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
          break;
        default:
          ((BaseDialogFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
          break;
      }
    } else {
      // With no error message, a false or null result does nothing and the dialog stays open.
      boolean success = Boolean.TRUE.equals(response.result);
      if (success) {
        // Outside advanced reports, useDefaultDates replaces any chosen range with today, from the
        // start to the end of the current day.
        if (!((SensorDateFilterDialogFragment) presenter.view).isAdvancedReport && presenter.useDefaultDates) {
          presenter.startDate = AppUtils.startOfDay(new Date());
          presenter.endDate = AppUtils.endOfDay(new Date());
        }
        Date startDate = presenter.startDate;
        Date endDate = presenter.endDate;
        SensorDateFilterDialogFragment dialog = (SensorDateFilterDialogFragment) presenter.view;
        VehicleModel selectedVehicle = dialog.getSelectedVehicle();
        // The sensor is read from the dialog's firstSpinner and cast to SensorNamesListModel, so
        // that spinner must hold sensor entries.
        SensorNamesListModel selectedSensor =
            (SensorNamesListModel) ((SensorDateFilterDialogFragment) presenter.view).binding.firstSpinner.getSelectedItem();
        dialog.dismiss();
        dialog.listener.onFilterApplied(startDate, endDate, selectedVehicle, selectedSensor);
      }
    }
  }

  /**
   * Unlike an error message in a successful answer, an HTTP failure is shown by the activity,
   * which must be a BaseActivity.
   */
  @Override public void onHttpError(int errorCode) {
    ((SensorDateFilterDialogFragment) presenter.view).hideProgress();
    ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).showApiError(errorCode);
  }
}
