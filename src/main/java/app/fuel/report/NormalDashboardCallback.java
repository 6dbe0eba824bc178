/*
 * Turns the normal dashboard response into alarm and driving alert tiles on the
 * AlertDashboardFragment; AlertDashboardPresenter.getNormalSummary passes one instance per
 * request. A message or validation errors become toasts, and only a clean response is read as a
 * DashboardNormalReport. This callback and the sensor one both write the fragment's same alertList
 * and replace its adapter, so whichever summary arrives last is what the grid shows.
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
import com.dorrimex.elvadex.models.DashboardNormalReport;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

public class NormalDashboardCallback extends ResultCallback {
  public final AlertDashboardPresenter presenter;

  public NormalDashboardCallback(AlertDashboardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object result) {
    ApiResponse response = (ApiResponse) result;
    ((AlertDashboardFragment) presenter.view).loader.hide();
    // errorMessage is checked before validations, and response.result is cast only when neither is
    // present.
    if (StringUtils.isNotEmpty(response.errorMessage)) {
      ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    } else if (response.errorValidations != null
        && !response.errorValidations.isEmpty()) {
      for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
          ((BaseFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
      }
    } else {
      DashboardNormalReport report = (DashboardNormalReport) response.result;
      AlertDashboardFragment fragment = (AlertDashboardFragment) presenter.view;
      // The five alarm tiles are always added; clearing first keeps repeated loads from doubling
      // them.
      fragment.alertList.clear();
      fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_over_speed_report,
          fragment.getString(R.string.over_speed_count), report.getOverSpeedCount(), 1));
      fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_sos,
          fragment.getString(R.string.emergency_sos_count), report.getEmergencySOSCount(), 2));
      fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_wire_setting_white_24,
          fragment.getString(R.string.emergency_wire_tampered_count), report.getEmergencyWireTamperedCount(), 3));
      fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_low_battery_alarm,
          fragment.getString(R.string.battery_low_count), report.getBatteryLowCount(), 4));
      fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_power_cut_alarm,
          fragment.getString(R.string.power_disconnect_count), report.getPowerDisconnectCount(), 5));
      // Feature code 32 adds three more tiles, giving eight in all, laid out as four full rows of
      // the two-column grid. Without it there are five tiles in three rows, and the last row holds
      // one tile.
      if (fragment.features.contains(32)) {
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_rash_turn,
            fragment.getString(R.string.rush_turning_count), report.getRushTurningCount(), 6));
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_harsh_acceleration,
            fragment.getString(R.string.hars_acceleration_count), report.getHarshAccelerationCount(), 7));
        fragment.alertList.add(new AlertDashboardModel(R.drawable.ic_harsh_break,
            fragment.getString(R.string.harsh_breaking_count), report.getHarshBreakingCount(), 8));
      }
      RecyclerView recyclerView = fragment.binding.recyclerView;
      // The layout manager and adapter are recreated on every success, which redraws the whole
      // grid from alertList.
      recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
      recyclerView.setLayoutAnimation(StringUtils.getLayoutAnimation(fragment.getContext()));
      recyclerView.setAdapter(new AlertDashboardAdapter(fragment.getContext(), fragment.alertList, fragment));
    }
  }

  /**
   * On an HTTP failure the progress indicator is hidden and the status code is shown by the
   * hosting activity.
   */
  @Override public void onHttpError(int errorCode) {
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
  }
}
