/*
 * Retry action for the moving overview report's snackbar: it dismisses the activity's
 * storageHelper first, then has the presenter load the reports again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.MovingOverviewReportActivity;

public class MovingOverviewReportListener implements SnackbarHelper.RetryCallback {

    public final MovingOverviewReportActivity activity;

    public MovingOverviewReportListener(MovingOverviewReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.storageHelper.dismiss();
        activity.presenter.loadReports();
    }
}
