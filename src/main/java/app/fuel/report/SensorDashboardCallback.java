/*
 * Delivers the sensor dashboard report to SensorReportListFragment on behalf of
 * SensorReportListPresenter. A non-empty errorMessage becomes an error toast; otherwise
 * response.result is cast to DashboardSensorReport and passed to handleResponse.
 */
package app.fuel.report;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.melvedex.SensorReportListFragment;

import com.dorrimex.elvadex.models.DashboardSensorReport;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class SensorDashboardCallback extends ResultCallback {
  public final SensorReportListPresenter presenter;

  public SensorDashboardCallback(SensorReportListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object result) {
    ApiResponse response = (ApiResponse) result;
    presenter.view.hideProgressIndicator();
    // The progress indicator is hidden first, so the loading state ends whether the response carries an error
    // or data.
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    } else {
      ((SensorReportListFragment) presenter.view).handleResponse((DashboardSensorReport) response.result);
    }
  }

  /**
   * Transport failures hide the progress indicator and hand the status code to the hosting
   * BaseActivity.
   */
  @Override public void onHttpError(int errorCode) {
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
  }
}
