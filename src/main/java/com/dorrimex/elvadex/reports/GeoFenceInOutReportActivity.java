/*
 * Shows geofence entry and exit records, loaded one page at a time. A filter submit builds a new
 * request model for page 1 and calls presenter.refresh; each onLoadMore bumps the page counter and
 * writes it into the same model before the presenter loads again. The loading-state callback reads
 * that counter to show the full shimmer only for page 1. A download copies range, user, vehicle
 * and fence from the request model into a separate download model.
 */
package com.dorrimex.elvadex.reports;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.GeoFenceReportRequestModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.export.GeoFenceExportCallback;
import app.report.export.GeoFenceInOutPresenter;
import app.ui.binding.CoordinatorShimmerBinding;
import report.adapter.GeoFenceReportAdapter;
import report.datefilter.GeoFenceDateFilterDialog;

import java.util.Date;

/**
 * Geofence in/out records, page by page. The filter builds one request model, which paging then
 * changes in place; the presenter reads it for every page.
 */
public class GeoFenceInOutReportActivity extends ReportListActivity<CoordinatorShimmerBinding, GeoFenceInOutPresenter>
        implements GeoFenceInOutPresenter.GeoFenceInOutView, GeoFenceDateFilterDialog.GeoFenceFilterListener, LoadMoreListener {
    public GeoFenceReportAdapter reportAdapter;
    public GeoFenceReportRequestModel requestModel;
    /**
     * Kept equal to the page in requestModel: reset to 1 on submit, pre-incremented on load more.
     */
    public int page = 1;
    public boolean hasMorePages;
    /**
     * Written by the loading-state callback with the presenter's current loading flag on every
     * change.
     */
    public boolean isLoading;

    @Override
    public void showFilterDialog() {
        presenter.showFilterDialog();
    }

    public void hideEmptyView() {
        // Hides binding.container, the view this screen treats as its empty state, so the shimmer
        // shows alone.
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onFilterSubmitted(boolean isAdvanceGeoFenceReport, Date fromDate, Date toDate, GeoFenceDropDownModel fence, VehicleModel vehicle) {
        // Each submit starts a fresh request from page 1.
        requestModel = new GeoFenceReportRequestModel();
        // The stored user id is text, so this throws NumberFormatException when it is not numeric.
        requestModel.setUserId(Long.parseLong(currentUser.getUserId()));
        requestModel.setStartDate(fromDate);
        requestModel.setEndDate(toDate);
        requestModel.setPage(1);
        // fence and vehicle are dereferenced here, so the dialog must pass both non-null.
        requestModel.setFenceId(fence.getFenceId());
        requestModel.setVehicleId(vehicle.getVehicleId());
        // Resetting the counter makes the next onLoadMore ask for page 2 and lets the shimmer show
        // for this load.
        page = 1;
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: right after a submit page goes from 1 to 2, so the request asks for page
        // 2 and the counter stays equal to the requested page.
        requestModel.setPage(++page);
        presenter.loadGeoFenceReport();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(requestModel.getStartDate());
        downloadReportModel.setEndDate(requestModel.getEndDate());
        // The user id goes in as entityId, the same field newDownloadModel fills for the other
        // screens.
        downloadReportModel.setEntityId(requestModel.getUserId());
        downloadReportModel.setVehicleId(requestModel.getVehicleId());
        downloadReportModel.setFenceId(requestModel.getFenceId());
        downloadReportModel.setFileFormat(reportFormat);
        // Type 8 here, against 1 for the moving overview and 4 for mileage on the same shared
        // download call.
        downloadReportModel.setRequestType(8);
        enqueueDownload(presenter.repository, downloadReportModel, new GeoFenceExportCallback(presenter, downloadReportModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geo_fence_in_out_report);
        setTitle(getString(R.string.report_menu_geo_fence_report));
        presenter = new GeoFenceInOutPresenter(this, this);
        binding.setViewModel(presenter);
        // Set before setUpReportList, since that may open the filter dialog whose submit parses
        // currentUser's id.
        currentUser = ((ElvadexApplication) getApplication()).getCurrentUser();
        setUpReportList(savedInstanceState, binding.recyclerView);

        presenter.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The full-screen shimmer shows only while the first page loads.
                if ((isLoading = presenter.loadingState.get()) && page == 1) {
                    hideEmptyView();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "geo_fence_report");
    }
}
