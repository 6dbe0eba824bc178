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
import com.dorrimex.elvadex.models.DistanceReportRequestModel;

import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.base.BaseActivity;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.report.export.DistanceDownloadCallback;
import app.report.export.DistanceReportPresenter;
import app.ui.binding.DriverDetailsBindingBase;
import app.util.time.AppUtils;
import report.datefilter.DistanceDateFilterDialog;

/**
 * Distance travelled per vehicle and day over a date range. The filter dialog builds the request
 * model, which the download sends again with the chosen file format.
 */
public class DistanceReportActivity extends BaseActivity implements DistanceReportPresenter.DistanceReportView,
        DistanceDateFilterDialog.DistanceFilterListener, DownloadReportDialogFragment.DownloadReportListener {
    public DriverDetailsBindingBase binding;
    public DistanceReportPresenter presenter;
    public RecyclerView reportList;
    public DistanceReportRequestModel requestModel;
    public ProgressDialogController loadingHelper;
    public SnackbarHelper storageHelper;
    public FileSaver resultHandler;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(DistanceReportActivity.this)
                    .unregisterReceiver(DistanceReportActivity.this.writePermissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(DistanceReportActivity.this);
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
        requestModel.setFileFormat(reportFormat);
        close();
        ReportsApiHolder apiHolder = presenter.repository;
        apiHolder.reportsApi.downloadDistanceReport(requestModel)
                .enqueue(new DownloadResponseCallback(apiHolder, new DistanceDownloadCallback(presenter)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_distance_report);
        setTitle(getString(R.string.report_menu_distance_report));
        presenter = new DistanceReportPresenter(this, this);
        binding.setViewModel(presenter);

        reportList = binding.recyclerView;
        reportList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadingHelper = new ProgressDialogController(this);
        storageHelper = SnackbarHelper.getInstance(this);
        resultHandler = new FileSaver();

        // Skipping this on recreation avoids reopening the filter dialog after a rotation.
        if (savedInstanceState == null) {
            showFilterDialog();
        }

        presenter.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The shimmer stands in for the list while a load runs.
                if (presenter.loadingState.get()) {
                    binding.llNoRecords.setVisibility(View.GONE);
                    binding.shimmer_container.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmer_container.setVisibility(View.GONE);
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
            showFilterDialog();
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
        logScreenView(this, "distance_report");
    }
}
