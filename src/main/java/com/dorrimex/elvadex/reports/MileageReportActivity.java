/*
 * Shows the mileage report of one vehicle. The filter answer arrives through onAlarmTriggered,
 * which stores the vehicle, sets the shared date range, empties the list and reloads; a download
 * then builds a request of type 4 from that range plus the vehicle's id. Component injection fills
 * application, which onCreate reads right after for the current user.
 */
package com.dorrimex.elvadex.reports;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.AlarmListener;
import app.report.export.MileageExportCallback;
import app.report.export.MileageReportPresenter;
import app.ui.binding.ListWithShimmerBinding;

import java.util.Date;

/**
 * Mileage report of one vehicle over a date range. The filter dialog asks for the vehicle and the
 * range; the download button asks for the write permission, then for the file format.
 */
public class MileageReportActivity extends ReportListActivity<ListWithShimmerBinding, MileageReportPresenter>
        implements AlarmListener, MileageReportPresenter.MileageReportView {
    /**
     * Filled by component.injectMileageReportActivity in onCreate and read there for the current
     * user.
     */
    public ElvadexApplication application;
    /**
     * The vehicle of the last filter; the download reads its id.
     */
    public VehicleModel vehicle;

    @Override
    public void showFilterDialog() {
        presenter.showFilterDialog();
    }

    @Override
    public void onAlarmTriggered(boolean isToday, Date from, Date to, VehicleModel vehicle, AlarmTypeModel alarmType) {
        this.vehicle = vehicle;
        setDateRange(isToday, from, to);
        clearReportList(presenter.reports);
        presenter.loadReports();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = newDownloadModel(reportFormat, 4);
        // vehicle comes from the last filter, so a download needs a filter submitted first.
        downloadReportModel.setVehicleId(vehicle.getVehicleId());
        enqueueDownload(presenter.repository, downloadReportModel, new MileageExportCallback(presenter, downloadReportModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before application is read below; otherwise the field is still null.
        component.injectMileageReportActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mileage_report);
        setTitle(getString(R.string.report_menu_mileage_report));
        presenter = new MileageReportPresenter(this, this);
        binding.setPageModel(presenter);
        currentUser = application.getCurrentUser();
        setUpReportList(savedInstanceState, binding.recyclerView);
        // Here binding.container is the view hidden while a load runs.
        showShimmerWhileLoading(presenter.loadingIndicator, binding.container, binding.shimmerLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "mileage_report");
    }
}
