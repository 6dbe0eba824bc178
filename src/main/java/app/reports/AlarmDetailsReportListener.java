/*
 * Retry action for the alarm details report's snackbar: it dismisses the activity's helper, then
 * has the presenter load the reports again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;

public class AlarmDetailsReportListener implements SnackbarHelper.RetryCallback {
    public final AlarmDetailsReportActivity activity;

    public AlarmDetailsReportListener(AlarmDetailsReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.helper.dismiss();
        activity.presenter.loadReports();
    }
}
