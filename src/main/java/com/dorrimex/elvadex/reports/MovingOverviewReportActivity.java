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
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.AlarmListener;
import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.base.BaseActivity;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.report.export.MovingOverviewExportCallback;
import app.report.export.MovingOverviewReportPresenter;
import app.ui.binding.ShimmerFabRecyclerBinding;
import app.util.time.AppUtils;

import java.util.Date;

/**
 * Moving overview of all the user's vehicles over a date range. The filter dialog asks only for the
 * range; the download button asks for the write permission, then for the file format.
 */
public class MovingOverviewReportActivity extends BaseActivity implements AlarmListener, MovingOverviewReportPresenter.MovingOverviewReportView,
        DownloadReportDialogFragment.DownloadReportListener {
    public ShimmerFabRecyclerBinding binding;
    public MovingOverviewReportPresenter presenter;
    public RecyclerView reportList;
    public ProgressDialogController loadingHelper;
    public SnackbarHelper storageHelper;
    public FileSaver fileDownloader;
    public UserModel currentUser;
    public Date startDate;
    public Date endDate;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(MovingOverviewReportActivity.this)
                    .unregisterReceiver(MovingOverviewReportActivity.this.permissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(MovingOverviewReportActivity.this);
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

    @Override
    public void onAlarmTriggered(boolean isToday, Date from, Date to, VehicleModel vehicle, AlarmTypeModel alarmType) {
        // "Today" covers the whole current day; a custom range is used as the dialog gave it.
        if (isToday) {
            startDate = AppUtils.startOfDay(new Date());
            endDate = AppUtils.endOfDay(new Date());
        } else {
            startDate = from;
            endDate = to;
        }
        // The presenter appends its results, so the rows of the previous filter are dropped first.
        presenter.reports.clear();
        if (reportList.getAdapter() != null) {
            reportList.getAdapter().notifyDataSetChanged();
        }
        presenter.loadReports();
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(startDate);
        downloadReportModel.setEndDate(endDate);
        downloadReportModel.setFileFormat(reportFormat);
        downloadReportModel.setEntityId(Long.parseLong(currentUser.getUserId()));
        downloadReportModel.setRequestType(1);
        close();
        ReportsApiHolder apiHolder = presenter.repository;
        MovingOverviewExportCallback callback = new MovingOverviewExportCallback(presenter, downloadReportModel);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moving_overview_report);
        setTitle(getString(R.string.report_menu_moving_overview));
        presenter = new MovingOverviewReportPresenter(this, this);
        binding.setViewModel(presenter);

        reportList = binding.recyclerView;
        reportList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadingHelper = new ProgressDialogController(this);
        currentUser = ((ElvadexApplication) getApplication()).getCurrentUser();
        storageHelper = SnackbarHelper.getInstance(this);
        fileDownloader = new FileSaver();

        // Skipping this on recreation avoids reopening the filter dialog after a rotation.
        if (savedInstanceState == null) {
            presenter.showFilterDialog();
        }

        presenter.loadingIndicator.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The shimmer stands in for the list while a load runs.
                if (presenter.loadingIndicator.get()) {
                    binding.contentLayout.setVisibility(View.GONE);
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
        logScreenView(this, "moving_overview_report");
    }
}
