package com.dorrimex.elvadex.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.GeoFenceReportRequestModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.base.BaseActivity;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.report.export.GeoFenceExportCallback;
import app.report.export.GeoFenceInOutPresenter;
import app.ui.binding.CoordinatorShimmerBinding;
import app.util.time.AppUtils;
import report.adapter.GeoFenceReportAdapter;
import report.datefilter.GeoFenceDateFilterDialog;

import java.util.Date;

/**
 * Geofence in/out records, page by page. The filter builds one request model, which paging then
 * changes in place; the presenter reads it for every page.
 */
public class GeoFenceInOutReportActivity extends BaseActivity implements GeoFenceInOutPresenter.GeoFenceInOutView,
        GeoFenceDateFilterDialog.GeoFenceFilterListener, LoadMoreListener, DownloadReportDialogFragment.DownloadReportListener {
    public CoordinatorShimmerBinding binding;
    public GeoFenceInOutPresenter presenter;
    public RecyclerView reportList;
    public GeoFenceReportAdapter reportAdapter;
    public GeoFenceReportRequestModel requestModel;
    public int page = 1;
    public boolean hasMorePages;
    public boolean isLoading;
    public ProgressDialogController loadingHelper;
    public SnackbarHelper storageHelper;
    public FileSaver fileDownloader;
    public UserModel currentUser;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(GeoFenceInOutReportActivity.this)
                    .unregisterReceiver(GeoFenceInOutReportActivity.this.writePermissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(GeoFenceInOutReportActivity.this);
            }
        }
    };

    /**
     * Shows the progress dialog; the download flow calls it before queuing the request.
     */
    @Override
    public void close() {
        loadingHelper.show();
    }

    @Override
    public void refresh() {
        loadingHelper.dismiss();
    }

    public void hideEmptyView() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onFilterSubmitted(boolean isAdvanceGeoFenceReport, Date fromDate, Date toDate, GeoFenceDropDownModel fence, VehicleModel vehicle) {
        // Each submit starts a fresh request from page 1.
        requestModel = new GeoFenceReportRequestModel();
        requestModel.setUserId(Long.parseLong(currentUser.getUserId()));
        requestModel.setStartDate(fromDate);
        requestModel.setEndDate(toDate);
        requestModel.setPage(1);
        requestModel.setFenceId(fence.getFenceId());
        requestModel.setVehicleId(vehicle.getVehicleId());
        page = 1;
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        requestModel.setPage(++page);
        presenter.loadGeoFenceReport();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(requestModel.getStartDate());
        downloadReportModel.setEndDate(requestModel.getEndDate());
        downloadReportModel.setEntityId(requestModel.getUserId());
        downloadReportModel.setVehicleId(requestModel.getVehicleId());
        downloadReportModel.setFenceId(requestModel.getFenceId());
        downloadReportModel.setFileFormat(reportFormat);
        downloadReportModel.setRequestType(8);
        close();
        ReportsApiHolder apiHolder = presenter.repository;
        GeoFenceExportCallback callback = new GeoFenceExportCallback(presenter, downloadReportModel);
        apiHolder.reportsApi.downloadReportAsPdf(downloadReportModel).enqueue(new DownloadResponseCallback(apiHolder, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileDownloader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geo_fence_in_out_report);
        setTitle(getString(R.string.report_menu_geo_fence_report));
        presenter = new GeoFenceInOutPresenter(this, this);
        binding.setViewModel(presenter);

        reportList = binding.recyclerView;
        reportList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadingHelper = new ProgressDialogController(this);
        currentUser = ((ElvadexApplication) getApplication()).getCurrentUser();
        storageHelper = SnackbarHelper.getInstance(this);
        fileDownloader = new FileSaver();

        // Skipping this on recreation avoids reopening the filter dialog after a rotation.
        if (savedInstanceState == null) {
            presenter.showFilterDialog();
        }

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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            presenter.showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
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
