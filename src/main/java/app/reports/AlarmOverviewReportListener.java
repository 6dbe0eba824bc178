/*
 * Retry action for the alarm overview and statistics screen's snackbar: after dismissing the
 * helper, it reloads overview or statistics according to activity.isOverview, so the retry repeats
 * the mode the screen is in.
 */
package app.reports;

import app.export.SnackbarHelper;

import com.dorrimex.elvadex.reports.AlarmOverviewAndStatisticsReportActivity;

public class AlarmOverviewReportListener implements SnackbarHelper.RetryCallback {
    public final AlarmOverviewAndStatisticsReportActivity activity;

    public AlarmOverviewReportListener(AlarmOverviewAndStatisticsReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.helper.dismiss();
        if (activity.isOverview) {
            activity.presenter.loadAlarmOverview();
        } else {
            activity.presenter.loadAlarmStatistics();
        }
    }
}
