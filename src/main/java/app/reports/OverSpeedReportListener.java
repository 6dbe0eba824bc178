/*
 * Retry action for the overspeed report's snackbar: after dismissing the preferenceManager, it
 * loads the all-vehicles report when the selected vehicle has a null id, and that vehicle's report
 * page otherwise.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.OverSpeedReportActivity;

public class OverSpeedReportListener implements SnackbarHelper.RetryCallback {
    public final OverSpeedReportActivity activity;

    public OverSpeedReportListener(OverSpeedReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRetry() {
        activity.preferenceManager.dismiss();
        if (activity.selectedVehicle.getVehicleId() == null) {
            activity.reportViewModel.loadAllVehiclesReport();
        } else {
            activity.reportViewModel.loadVehicleReportPage();
        }
    }
}
