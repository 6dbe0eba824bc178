/*
 * Shows the distance report list and downloads it. onFilterSubmitted keeps the request model the
 * filter dialog built, empties the presenter's list and loads again; onDownloadReportType later
 * sets a file format on that same stored model and sends it to the distance download call, so the
 * download repeats the last submitted filter. The presenter's disposables are disposed when the
 * screen is destroyed.
 */
package com.dorrimex.elvadex.reports;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DistanceReportRequestModel;

import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.export.FileSaver;
import app.report.export.DistanceDownloadCallback;
import app.report.export.DistanceReportPresenter;
import app.ui.binding.DriverDetailsBindingBase;
import report.datefilter.DistanceDateFilterDialog;

/**
 * Distance travelled per vehicle and day over a date range. The filter dialog builds the request
 * model, which the download sends again with the chosen file format.
 */
public class DistanceReportActivity extends ReportListActivity<DriverDetailsBindingBase, DistanceReportPresenter>
        implements DistanceReportPresenter.DistanceReportView, DistanceDateFilterDialog.DistanceFilterListener {
    /**
     * Replaced on each filter submit and reused, with its file format set, by each download.
     */
    public DistanceReportRequestModel requestModel;
    // The download callback saves the file through this name; it is the screen's file saver.
    public FileSaver fileSaver;

    @Override
    public void showFilterDialog() {
        DistanceDateFilterDialog dialog = new DistanceDateFilterDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        dialog.show(getSupportFragmentManager(), DistanceDateFilterDialog.class.getName());
    }

    @Override
    public void onFilterSubmitted(DistanceReportRequestModel model) {
        requestModel = model;
        // The presenter appends its results, so the rows of the previous filter are dropped first.
        presenter.distances.clear();
        presenter.loadDistanceReport();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        // The format is set on the stored filter model itself, so the download carries exactly the
        // range and choices of the list.
        requestModel.setFileFormat(reportFormat);
        showProgressIndicator();
        // Unlike the other report screens, this one skips the shared enqueueDownload and calls
        // downloadDistanceReport, with DistanceDownloadCallback handling the answer.
        ReportsApiHolder apiHolder = presenter.repository;
        apiHolder.reportsApi.downloadDistanceReport(requestModel)
                .enqueue(new DownloadResponseCallback(apiHolder, new DistanceDownloadCallback(presenter)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_distance_report);
        setTitle(getString(R.string.report_menu_distance_report));
        presenter = new DistanceReportPresenter(this, this);
        binding.setViewModel(presenter);
        setUpReportList(savedInstanceState, binding.recyclerView);
        // Must follow setUpReportList, which creates fileDownloader; before that call fileSaver
        // would be null.
        fileSaver = fileDownloader;
        // Hides llNoRecords and shows the shimmer each time loadingState turns true.
        showShimmerWhileLoading(presenter.loadingState, binding.llNoRecords, binding.shimmer_container);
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
        // Logs the screen view under distance_report each time the screen comes to the front.
        logScreenView(this, "distance_report");
    }
}
