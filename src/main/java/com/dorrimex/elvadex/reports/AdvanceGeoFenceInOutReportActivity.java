/*
 * Builds geofence in/out report requests from a date range, fence and vehicle, loads them in
 * pages, and offers sorting and file download of the same range. The filter dialog, an incoming
 * notification, the sort dialog and load-more each update the shared geoFenceRequest and
 * pageNumber before asking the presenter to refresh or load. The download reads geoFenceRequest,
 * so a filter must have been submitted or a notification must have seeded the request first. A
 * write-permission broadcast opens the download dialog, and the presenter's loading flag decides
 * whether the shimmer placeholder is shown.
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
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.GeoFenceReportRequestModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseActivity;
import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.ui.binding.CoordinatorShimmerBinding2;
import app.alarm.listeners.LoadMoreListener;
import report.adapter.AdvanceGeoFenceReportAdapter;
import report.datefilter.GeoFenceDateFilterDialog;
import app.report.export.AdvanceGeoFenceDownloadCallback;
import app.report.export.AdvanceGeoFenceReportPresenter;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the presenter's view and as the listener for the filter, sort, load-more and download
 * dialogs, so those callbacks all meet in this one object's fields.
 */
public class AdvanceGeoFenceInOutReportActivity extends BaseActivity implements AdvanceGeoFenceReportPresenter.AdvanceGeoFenceReportView,
        GeoFenceDateFilterDialog.GeoFenceFilterListener, SortDialogFragment.SortSelectionListener, LoadMoreListener,
        DownloadReportDialogFragment.DownloadReportListener {
    public RecyclerView recyclerView;
    public ProgressDialogController loadingHelper;
    public UserModel currentUser;
    /**
     * Current query. It stays null until a filter is submitted or a notification seeds it. Sort
     * and load-more change it in place, and the download copies from it.
     */
    public GeoFenceReportRequestModel geoFenceRequest;
    public NotificationModel<ReportNotificationDataModel> notification;
    public SnackbarHelper helper;
    public AdvanceGeoFenceReportPresenter presenter;
    public CoordinatorShimmerBinding2 binding;
    /**
     * Copy of presenter.loading, written by the property callback in onCreate.
     */
    public boolean isLoading;
    public AdvanceGeoFenceReportAdapter adapter;
    public FileSaver fileSaver;
    /**
     * Kept equal to the request's page. A value of 1 marks a first-page load, which is the only
     * kind that shows the shimmer.
     */
    public int pageNumber = 1;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to false, so it is handled like a denial.
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            // Unregisters itself before acting, so one registration handles only one result.
            LocalBroadcastManager.getInstance(AdvanceGeoFenceInOutReportActivity.this)
                    .unregisterReceiver(AdvanceGeoFenceInOutReportActivity.this.writePermissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(AdvanceGeoFenceInOutReportActivity.this);
            }
        }
    };

    /**
     * Shows the progress dialog. The
     * download flow calls it before the request is queued.
     */
    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    /**
     * Replaces the request with a new model instead of editing it, so any earlier sort type and
     * sort field are dropped. The user id string is parsed to a long, so "42" becomes 42L, and a
     * non-numeric id throws NumberFormatException. The page resets to 1 before the refresh so the
     * list starts from the top.
     */
    @Override
    public void onFilterSubmitted(boolean isToday, Date fromDate, Date toDate, GeoFenceDropDownModel fence, VehicleModel vehicle) {
        geoFenceRequest = new GeoFenceReportRequestModel();
        geoFenceRequest.setUserId(Long.parseLong(currentUser.getUserId()));
        geoFenceRequest.setStartDate(fromDate);
        geoFenceRequest.setEndDate(toDate);
        geoFenceRequest.setPage(1);
        geoFenceRequest.setFenceId(fence.getFenceId());
        geoFenceRequest.setVehicleId(vehicle.getVehicleId());
        pageNumber = 1;
        presenter.refresh();
    }

    /**
     * Before any filter has built a request, a sort choice is ignored. Otherwise the sort is set
     * on the existing request and the page goes back to 1 before the refresh.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        GeoFenceReportRequestModel request = geoFenceRequest;
        if (request != null) {
            request.setSortType(sortOrder);
            geoFenceRequest.setSortParam(sortField);
        }
        if (geoFenceRequest != null) {
            geoFenceRequest.setPage(1);
            pageNumber = 1;
            presenter.refresh();
        }
    }

    /**
     * Hides the progress dialog that showProgressIndicator() showed.
     */
    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    /**
     * Copies the date range, user, vehicle and fence from the current request, but not its sort or
     * page, into a download model with request type 9 and the chosen format. It shows progress
     * through the presenter's view and sends the call asynchronously. The response passes through
     * DownloadResponseCallback to the download callback, which holds the presenter and this model.
     * A null geoFenceRequest throws here.
     */
    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(geoFenceRequest.getStartDate());
        downloadReportModel.setEndDate(geoFenceRequest.getEndDate());
        downloadReportModel.setEntityId(geoFenceRequest.getUserId());
        downloadReportModel.setVehicleId(geoFenceRequest.getVehicleId());
        downloadReportModel.setFenceId(geoFenceRequest.getFenceId());
        downloadReportModel.setFileFormat(reportFormat);
        downloadReportModel.setRequestType(9);
        presenter.view.showProgressIndicator();
        ReportsApiHolder apiHolder = presenter.service;
        AdvanceGeoFenceDownloadCallback callback = new AdvanceGeoFenceDownloadCallback(presenter, downloadReportModel);
        apiHolder.reportsApi.downloadReportAsPdf(downloadReportModel).enqueue(new DownloadResponseCallback(apiHolder, callback));
    }

    /**
     * Passes every activity result on to fileSaver after the base class, so a save started by it
     * can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter is created only after the binding exists, so it can be attached as the view
     * model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_geo_fence_in_out_report);
        presenter = new AdvanceGeoFenceReportPresenter(this, this);
        binding.setViewModel(presenter);
        notification = (NotificationModel) getIntent().getParcelableExtra("notificationModel");
        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        loadingHelper = new ProgressDialogController(this);
        currentUser = ((ElvadexApplication) getApplication()).getCurrentUser();
        helper = SnackbarHelper.getInstance(this);
        fileSaver = new FileSaver();
        Boolean dataLoaded = ((ElvadexApplication) getApplication()).dataLoaded;
        // A null dataLoaded is treated as false, and then neither the notification load nor the
        // filter dialog runs.
        if (dataLoaded != null && dataLoaded) {
            NotificationModel<ReportNotificationDataModel> notificationModel = notification;
            if (notificationModel != null) {
                Date dateTime = notificationModel.getNotificationData().getDateTime();
                geoFenceRequest = new GeoFenceReportRequestModel();
                geoFenceRequest.setUserId(Long.parseLong(currentUser.getUserId()));
                // Queries a two-second window around the notification time. For example, 10:00:05
                // gives 10:00:04 to 10:00:06, so only records at that moment come back.
                geoFenceRequest.setStartDate(AppUtils.minusOneSecond(dateTime));
                geoFenceRequest.setEndDate(AppUtils.addOneSecond(dateTime));
                geoFenceRequest.setPage(1);
                geoFenceRequest.setFenceId(notification.getNotificationData().getFenceId());
                geoFenceRequest.setVehicleId(notification.getNotificationData().getVehicleId());
                pageNumber = 1;
                presenter.loadReports();
            }
            // Checking savedInstanceState keeps the dialog from reopening after a recreation such
            // as rotation. Notification starts skip it because they have already loaded.
            if (savedInstanceState == null && notification == null) {
                presenter.showFilterDialog();
            }
        }
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AdvanceGeoFenceInOutReportActivity activity = AdvanceGeoFenceInOutReportActivity.this;
                // The assignment inside the condition records isLoading on every change. The
                // shimmer replaces the empty layout only for page 1. While loading page 2 the
                // shimmer stays hidden so existing rows remain visible.
                if ((activity.isLoading = activity.presenter.loading.get()) && activity.pageNumber == 1) {
                    activity.binding.emptyLayout.setVisibility(View.GONE);
                    AdvanceGeoFenceInOutReportActivity.this.binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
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

    /**
     * Unregisters the permission receiver and disposes the presenter's subscriptions so no
     * callback reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
        presenter.compositeDisposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The empty layout is hidden for any menu item, including items other than filter and
        // sort.
        binding.emptyLayout.setVisibility(View.GONE);
        if (itemId != R.id.action_filter) {
            if (itemId == R.id.action_sort) {
                ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
                // Each option pairs a key with the label shown in the sort dialog. The chosen
                // values come back through onSortSelected.
                sortOptions.add(new SortSpinnerModel("fenceName", "Fence Name"));
                sortOptions.add(new SortSpinnerModel("vehicleName", "Vehicle Number"));
                sortOptions.add(new SortSpinnerModel("fencePeriod", "Fence Period"));
                sortOptions.add(new SortSpinnerModel("formatedDistance", "Distance"));
                sortOptions.add(new SortSpinnerModel("inDateTime", "In Date & Time"));
                sortOptions.add(new SortSpinnerModel("outDateTime", "Out Date & Time "));
                DialogFragment dialog = SortDialogFragment.newInstance(sortOptions);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
            }
        } else {
            this.presenter.showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "geo_fence_in_out_report");
    }

    @Override
    public void onLoadMore() {
        // Pre-increments, so page 1 becomes 2 before it is written into the request. This needs
        // geoFenceRequest to be set.
        int page = ++pageNumber;
        geoFenceRequest.setPage(page);
        presenter.loadReports();
    }
}
