/*
 * Shows the moving overview of all the user's vehicles for a date range. onAlarmTriggered takes
 * the range, ignores the vehicle and alarm type, empties the list and reloads; a download sends a
 * request of type 1 built from that range and the user id alone, with no vehicle id. The
 * permission receiver is the one inherited from ReportListActivity, exposed again under another
 * name.
 */
package com.dorrimex.elvadex.reports;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.AlarmListener;
import app.report.export.MovingOverviewExportCallback;
import app.report.export.MovingOverviewReportPresenter;
import app.ui.binding.ShimmerFabRecyclerBinding;

import java.util.Date;

/**
 * Moving overview of all the user's vehicles over a date range. The filter dialog asks only for the
 * range; the download button asks for the write permission, then for the file format.
 */
public class MovingOverviewReportActivity extends ReportListActivity<ShimmerFabRecyclerBinding, MovingOverviewReportPresenter>
        implements AlarmListener, MovingOverviewReportPresenter.MovingOverviewReportView {
    // The binding registers the write permission receiver under this name.
    public BroadcastReceiver permissionReceiver = writePermissionReceiver;

    @Override
    public void showFilterDialog() {
        presenter.showFilterDialog();
    }

    @Override
    public void onAlarmTriggered(boolean isToday, Date from, Date to, VehicleModel vehicle, AlarmTypeModel alarmType) {
        // The vehicle argument is not used, since the report covers every vehicle.
        setDateRange(isToday, from, to);
        clearReportList(presenter.reports);
        presenter.loadReports();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        // No vehicle id is set, unlike the mileage download.
        DownloadReportModel downloadReportModel = newDownloadModel(reportFormat, 1);
        enqueueDownload(presenter.repository, downloadReportModel, new MovingOverviewExportCallback(presenter, downloadReportModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moving_overview_report);
        setTitle(getString(R.string.report_menu_moving_overview));
        presenter = new MovingOverviewReportPresenter(this, this);
        binding.setViewModel(presenter);
        // Read before setUpReportList, since the download builds its request from currentUser's
        // id.
        currentUser = ((ElvadexApplication) getApplication()).getCurrentUser();
        setUpReportList(savedInstanceState, binding.recyclerView);
        // contentLayout is the view hidden while a load runs on this screen.
        showShimmerWhileLoading(presenter.loadingIndicator, binding.contentLayout, binding.shimmerLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's pending subscriptions when the screen goes away.
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "moving_overview_report");
    }
}
