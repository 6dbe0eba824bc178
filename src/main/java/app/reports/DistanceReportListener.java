/*
 * Retry action for the distance report's snackbar: it dismisses the activity's storageHelper, then
 * has the presenter load the distance report again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.DistanceReportActivity;

public class DistanceReportListener implements SnackbarHelper.RetryCallback {

    public final DistanceReportActivity activity;

    public DistanceReportListener(DistanceReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.storageHelper.dismiss();
        activity.presenter.loadDistanceReport();
    }
}
