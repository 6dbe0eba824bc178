package com.dorrimex.elvadex.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.util.time.AppUtils;

import java.util.Date;
import java.util.List;

/**
 * One copy of the list, filter and download parts the mileage, moving overview, geofence and distance screens share.
 */
public abstract class ReportListActivity<B extends ViewDataBinding, P extends BaseActivityViewModel> extends BaseActivity
        implements DownloadReportDialogFragment.DownloadReportListener {
    public B binding;
    public P presenter;
    public RecyclerView reportList;
    public ProgressDialogController loadingHelper;
    public SnackbarHelper storageHelper;
    public FileSaver fileDownloader;
    public UserModel currentUser;
    public Date startDate;
    public Date endDate;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(ReportListActivity.this)
                    .unregisterReceiver(ReportListActivity.this.writePermissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(ReportListActivity.this);
            }
        }
    };

    /**
     * Opens the screen's filter dialog: on the first start and from the filter menu item.
     */
    public abstract void showFilterDialog();

    /**
     * Shows the progress dialog; the download flow calls it before queuing the request.
     */
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    /**
     * Lays out the list and makes the dialogs and the file saver. Skipping the filter dialog on
     * recreation avoids reopening it after a rotation.
     */
    public void setUpReportList(Bundle savedInstanceState, RecyclerView list) {
        reportList = list;
        reportList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadingHelper = new ProgressDialogController(this);
        storageHelper = SnackbarHelper.getInstance(this);
        fileDownloader = new FileSaver();
        if (savedInstanceState == null) {
            showFilterDialog();
        }
    }

    /**
     * The shimmer stands in for the list while a load runs.
     */
    public void showShimmerWhileLoading(final ObservableBoolean loading, final View emptyView, final View shimmer) {
        loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (loading.get()) {
                    emptyView.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);
                } else {
                    shimmer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * "Today" covers the whole current day; a custom range is used as the dialog gave it.
     */
    public void setDateRange(boolean isToday, Date from, Date to) {
        if (isToday) {
            startDate = AppUtils.startOfDay(new Date());
            endDate = AppUtils.endOfDay(new Date());
        } else {
            startDate = from;
            endDate = to;
        }
    }

    /**
     * The presenter appends its results, so the rows of the previous filter are dropped first.
     */
    public void clearReportList(List<?> rows) {
        rows.clear();
        if (reportList.getAdapter() != null) {
            reportList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The download request for the user's chosen range.
     */
    public DownloadReportModel newDownloadModel(int reportFormat, int requestType) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(startDate);
        downloadReportModel.setEndDate(endDate);
        downloadReportModel.setFileFormat(reportFormat);
        downloadReportModel.setEntityId(Long.parseLong(currentUser.getUserId()));
        downloadReportModel.setRequestType(requestType);
        return downloadReportModel;
    }

    public void enqueueDownload(ReportsApiHolder apiHolder, DownloadReportModel downloadReportModel, ResultCallback callback) {
        showProgressIndicator();
        apiHolder.reportsApi.downloadReportAsPdf(downloadReportModel).enqueue(new DownloadResponseCallback(apiHolder, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileDownloader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }
}
