/*
 * Retry action for the geo-fence in/out report's snackbar: it dismisses the activity's
 * storageHelper, then has the presenter load the geo-fence report again.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.GeoFenceInOutReportActivity;

public class GeoFenceInOutReportListener implements SnackbarHelper.RetryCallback {

    public final GeoFenceInOutReportActivity activity;

    public GeoFenceInOutReportListener(GeoFenceInOutReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.storageHelper.dismiss();
        activity.presenter.loadGeoFenceReport();
    }
}
