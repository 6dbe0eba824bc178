/*
 * Shows one of two alarm reports, chosen by the "isForAlarmOverview" intent extra, which defaults
 * to true. The mode picks the title, the presenter load method, the download request type and the
 * logged screen name. There is no paging: each filter clears the presenter's list and loads again,
 * and showReportList puts in a new adapter. The filter dialog opens on a fresh start, and the
 * presenter's loadingState shows or hides the shimmer.
 */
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
import com.dorrimex.elvadex.models.AlarmOverviewAndStatisticsModel;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseActivity;
import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.ui.binding.CoordinatorShimmerBinding3;
import app.alarm.listeners.AlarmListener;
import report.adapter.AlarmOverviewAdapter;
import app.report.export.AlarmOverviewDownloadCallback;
import app.report.export.AlarmOverviewPresenter;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the presenter's view, the filter listener and the download listener.
 */
public class AlarmOverviewAndStatisticsReportActivity extends BaseActivity implements AlarmListener, AlarmOverviewPresenter.AlarmOverviewView,
    DownloadReportDialogFragment.DownloadReportListener {
    public ProgressDialogController loadingHelper;
    public RecyclerView recyclerView;
    public VehicleModel vehicle;
    /**
     * Read once in onCreate and passed to the presenter. It later selects between overview and
     * statistics.
     */
    public boolean isOverview;
    public SnackbarHelper helper;
    public Date fromDate;
    public Date toDate;
    public CoordinatorShimmerBinding3 binding;
    public AlarmOverviewPresenter presenter;
    public UserModel currentUser;
    /**
     * Copy of presenter.loadingState, set by the callback in onCreate.
     */
    public boolean isLoading;
    public AlarmOverviewAdapter adapter;
    public FileSaver fileSaver;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to false and is handled like a denial.
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            // Unregisters itself before acting, so one registration handles only one result.
            LocalBroadcastManager.getInstance(AlarmOverviewAndStatisticsReportActivity.this)
                    .unregisterReceiver(AlarmOverviewAndStatisticsReportActivity.this.writePermissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            }
            else {
                AppUtils.showWritePermissionDialog(AlarmOverviewAndStatisticsReportActivity.this);
            }
        }
    };

    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    public void hideNoData() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    /**
     * Creates a new adapter on every call, so the previous list is fully replaced instead of added
     * to. The layout animation is set again each time.
     */
    public void showReportList(ArrayList<AlarmOverviewAndStatisticsModel> alarms) {
        recyclerView.setLayoutAnimation(StringUtils.getLayoutAnimation(getApplicationContext()));
        adapter = new AlarmOverviewAdapter(alarms);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(fromDate);
        downloadReportModel.setEndDate(toDate);
        downloadReportModel.setFileFormat(reportFormat);
        downloadReportModel.setEntityId(Long.parseLong(currentUser.getUserId()));
        // Overview downloads use request type 5 with no vehicle. Statistics use type 6 and need a
        // non-null vehicle for its id.
        if (isOverview) {
            downloadReportModel.setRequestType(5);
        }
        else {
            downloadReportModel.setVehicleId(this.vehicle.getVehicleId());
            downloadReportModel.setRequestType(6);
        }
        // Progress is shown before the asynchronous call, whose response passes through
        // DownloadResponseCallback to AlarmOverviewDownloadCallback.
        presenter.view.showProgressIndicator();
        ReportsApiHolder apiHolder = presenter.repository;
        AlarmOverviewDownloadCallback callback = new AlarmOverviewDownloadCallback(presenter, downloadReportModel);
        apiHolder.reportsApi.downloadReportAsPdf(downloadReportModel).enqueue(new DownloadResponseCallback(apiHolder, callback));
    }

    @Override
    public void onAlarmTriggered(boolean isToday, Date from, Date to, VehicleModel vehicle, AlarmTypeModel alarmType) {
        this.vehicle = vehicle;
        // For today, the range is the current day's start and end. Otherwise the chosen dates are
        // used as given, with no widening to whole days.
        if (isToday) {
            this.fromDate = AppUtils.startOfDay(new Date());
            this.toDate = AppUtils.endOfDay(new Date());
        }
        else {
            fromDate = from;
            toDate = to;
        }

        // Clears the presenter's list and notifies any adapter, so old rows disappear before the
        // new load. The cast depends on presenter.view being this activity, which onCreate passes
        // to the presenter.
        presenter.alarms.clear();
        AlarmOverviewAndStatisticsReportActivity view = (AlarmOverviewAndStatisticsReportActivity) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }

        if (isOverview) {
            this.presenter.loadAlarmOverview();
        }
        else {
            this.presenter.loadAlarmStatistics();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_overview_report);
        // Read before the presenter is built, because the presenter's constructor takes the mode.
        isOverview = getIntent().getBooleanExtra("isForAlarmOverview", true);
        presenter = new AlarmOverviewPresenter(this, isOverview, this);
        binding.setListModel(presenter);

        if (isOverview) {
            setTitle(getString(R.string.alarm_overview_report_activity_title));
        }
        else {
            setTitle(getString(R.string.alarm_statistics_report_activity_title));
        }

        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        loadingHelper = new ProgressDialogController(this);
        currentUser = ((ElvadexApplication) getApplication()).getCurrentUser();

        helper = SnackbarHelper.getInstance(this);

        // Skipped when the activity is recreated, so the dialog does not open twice.
        if (savedInstanceState == null) {
            presenter.showFilterDialog();
        }

        fileSaver = new FileSaver();

        presenter.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlarmOverviewAndStatisticsReportActivity activity = AlarmOverviewAndStatisticsReportActivity.this;
                // The shimmer shows for every load, since there is only one page, and the no-data
                // container is hidden while it shows.
                if (activity.isLoading = activity.presenter.loadingState.get()) {
                    activity.hideNoData();
                    AlarmOverviewAndStatisticsReportActivity.this.binding.shimmerLayout.setVisibility(View.VISIBLE);
                }
                else {
                    activity.binding.shimmerLayout.setVisibility(View.GONE);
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
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
        // Disposes the presenter's subscriptions after unregistering the receiver, so no result
        // reaches a destroyed activity.
        presenter.disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter item is handled here. Other items go straight to the base class.
        if (item.getItemId() == R.id.action_filter) {
            presenter.showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged screen name follows the mode, just as the title does.
        if (isOverview) {
            logScreenView(this, "alarm_overview_report");
        }
        else {
            logScreenView(this, "alarm_statistics_report");
        }
    }
}
