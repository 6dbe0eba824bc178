/*
 * Turns the sensor dashboard response into alert tiles on the AlertDashboardFragment.
 * AlertDashboardPresenter.getSensorSummary creates one instance per request and hands it to the
 * repository, which calls onSuccess with an ApiResponse or onHttpError with a status code. A clean
 * report replaces the fragment's alertList and installs a fresh two-column adapter over it, so the
 * tiles shown match the latest response.
 */
package app.fuel.report;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.report.adapter.AlertDashboardAdapter;
import app.melvedex.AlertDashboardFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AlertDashboardModel;
import com.dorrimex.elvadex.models.DashboardSensorReport;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

public class AlertDashboardCallback extends ResultCallback {
  public final AlertDashboardPresenter presenter;

  public AlertDashboardCallback(AlertDashboardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object result) {
    ApiResponse response = (ApiResponse) result;
    ((AlertDashboardFragment) presenter.view).loader.hide();
    // Checks run in order: a non-empty errorMessage wins, then validation errors. Only when both
    // are absent is response.result cast to DashboardSensorReport, so an error response never
    // reaches that cast.
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    } else if (response.errorValidations != null
        && !response.errorValidations.isEmpty()) {
      // Each validation entry raises its own error toast, and only the message value is shown.
      for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
          ((BaseFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
      }
    } else {
      DashboardSensorReport report = (DashboardSensorReport) response.result;
      AlertDashboardFragment fragment = (AlertDashboardFragment) presenter.view;
      // The list lives on the fragment and is refilled on every response; without the clear, tiles
      // from an earlier load would stay and be doubled.
      fragment.alertList.clear();
      // Tiles depend on the fragment's feature codes. For example, features {19, 30} give four
      // tiles (fuel theft, high fuel, low fuel, fuel filled) in two grid rows. With none of 19, 20
      // or 30 present, the grid is empty.
      if (fragment.features.contains(19)) {
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_fuel_theft,
            fragment.getString(R.string.fuel_theft_alert_count), report.getFuelTheftCount(), 6));
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_high_fuel_report,
            fragment.getString(R.string.high_fuel_alert_count), report.getHighFuelCount(), 4));
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_low__fuel_report,
            fragment.getString(R.string.low_fuel_alert_count), report.getLowFuelCount(), 5));
      }
      if (fragment.features.contains(20)) {
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_high_temp_report,
            fragment.getString(R.string.high_temp_alert_count), report.getHighTempCount(), 2));
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_low_temp_report,
            fragment.getString(R.string.low_temp_alert_count), report.getLowTempCount(), 3));
      }
      if (fragment.features.contains(30)) {
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_fuel_sensor,
            fragment.getString(R.string.fuel_filled_alert_count), report.getFuelFilledCount(), 1));
      }
      RecyclerView recyclerView = fragment.binding.recyclerView;
      // A new layout manager and adapter are set on every success, so the grid is rebuilt rather
      // than notified of changes.
      recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
      recyclerView.setLayoutAnimation(StringUtils.getLayoutAnimation(fragment.getContext()));
      recyclerView.setAdapter(new AlertDashboardAdapter(fragment.getContext(), fragment.alertList, fragment));
    }
  }

  /**
   * A transport failure hides the view's progress indicator and lets the hosting BaseActivity
   * present the status code.
   */
  @Override public void onHttpError(int errorCode) {
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
  }
}
