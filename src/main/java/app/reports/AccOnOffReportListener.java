/*
 * Retry action for the ACC on/off report's error snackbar: it dismisses the activity's helper,
 * then has the view model load the reports again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.AccOnOffReportActivity;

public class AccOnOffReportListener implements SnackbarHelper.RetryCallback {

    public final AccOnOffReportActivity activity;

    public AccOnOffReportListener(AccOnOffReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.helper.dismiss();
        activity.viewModel.loadReports();
    }
}
