/*
 * Retry action for the stay report's snackbar: it dismisses the activity's preferenceManager, then
 * has the report view model load the report again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.StayReportActivity;

public class StayReportListener implements SnackbarHelper.RetryCallback {
    public final StayReportActivity activity;

    public StayReportListener(StayReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.preferenceManager.dismiss();
        activity.reportViewModel.loadReport();
    }
}
