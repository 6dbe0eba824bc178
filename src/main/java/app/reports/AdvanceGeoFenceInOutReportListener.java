/*
 * Retry action for the advance geo-fence in/out report's snackbar: it dismisses the activity's
 * helper first, then has the presenter load the reports again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.AdvanceGeoFenceInOutReportActivity;

public class AdvanceGeoFenceInOutReportListener implements SnackbarHelper.RetryCallback {

    public final AdvanceGeoFenceInOutReportActivity activity;

    public AdvanceGeoFenceInOutReportListener(AdvanceGeoFenceInOutReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.helper.dismiss();
        activity.presenter.loadReports();
    }
}
