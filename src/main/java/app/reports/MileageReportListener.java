/*
 * Retry action for the mileage report's snackbar: it dismisses the activity's storageHelper, then
 * has the presenter load the reports again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.MileageReportActivity;

public class MileageReportListener implements SnackbarHelper.RetryCallback {

    public final MileageReportActivity activity;

    public MileageReportListener(MileageReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.storageHelper.dismiss();
        activity.presenter.loadReports();
    }
}
