/*
 * Retry action for the report screen's error snackbar: it closes the snackbar, then asks the
 * activity's presenter to request the current report page again.
 */
package app.garnetor;

import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;

import app.export.SnackbarHelper;

public class GarneTorReportRetryListener implements SnackbarHelper.RetryCallback {

    public final GarneTorReportActivity activity;

    public GarneTorReportRetryListener(GarneTorReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.snackbarHelper.dismiss();
        activity.presenter.fetchReports();
    }
}
