/*
 * Loads alarm detail records for one vehicle, alarm type and date range in pages, and offers
 * sorting, a map view of a tapped record, and file download. Filter state is kept in separate
 * fields (vehicle, alarmType, fromDate, toDate, sortType, sortParam). These are set by the filter
 * dialog, a notification or the sort dialog before refresh or loadReports is called. Paging runs
 * either through a PaginationScrollListener that reads isLoading, hasError and isLastPage, or
 * through onLoadMore. The presenter's loading and errorState observables drive the shimmer and the
 * load-more footer. onCreate exits early when there is no current user, so later code that uses
 * the presenter has to allow for it being null.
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
import com.dorrimex.elvadex.models.AlarmDetailsModel;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseActivity;
import app.api.callbacks.DownloadResponseCallback;
import app.api.callbacks.ReportsApiHolder;
import app.ui.binding.ShimmerCoordinatorBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.alarm.listeners.AlarmListener;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;
import report.adapter.AlarmDetailsAdapter;
import app.report.export.AlarmDetailsDownloadCallback;
import app.report.export.AlarmDetailsReportPresenter;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.paging.PaginationScrollListener;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the presenter's view, the filter listener (onAlarmTriggered), the row tap listener
 * (onValue), and the sort, load-more and download listener.
 */
public class AlarmDetailsReportActivity extends BaseActivity implements ValueListener, AlarmListener, SortDialogFragment.SortSelectionListener,
        LoadMoreListener, AlarmDetailsReportPresenter.AlarmDetailsReportView, DownloadReportDialogFragment.DownloadReportListener {
    public ProgressDialogController loadingHelper;
    public UserModel currentUser;
    /**
     * Set by the component injection at the start of onCreate and read right afterwards for the
     * current user.
     */
    public ElvadexApplication app;
    public RecyclerView recyclerView;
    public VehicleModel vehicle;
    /**
     * Defaults to alarm type 1 in onCreate until a notification or the filter replaces it.
     */
    public AlarmTypeModel alarmType;
    public Date fromDate;
    public Date toDate;
    public String sortType;
    public String sortParam;
    public SnackbarHelper helper;
    public NotificationModel<ReportNotificationDataModel> notification;
    public ShimmerCoordinatorBinding binding;
    public AlarmDetailsReportPresenter presenter;
    public boolean isLoading;
    public boolean isLastPage;
    /**
     * Copy of presenter.errorState, reported to the scroll listener through isRefreshing.
     */
    public boolean hasError;
    public AlarmDetailsAdapter adapter;
    public FileSaver fileSaver;
    /**
     * Starts at 1. The shimmer appears only while page 1 is loading.
     */
    public int pageNumber = 1;
    // Opens the download dialog once the write permission result arrives.
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to false and is handled like a denial.
            boolean success = intent.getBooleanExtra("writePermissionResult", false);
            // Unregisters itself before acting, so one registration handles only one result.
            LocalBroadcastManager.getInstance(AlarmDetailsReportActivity.this)
                    .unregisterReceiver(AlarmDetailsReportActivity.this.writePermissionReceiver);
            if (success) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(AlarmDetailsReportActivity.this);
            }
        }
    };

    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    /**
     * The sort values are stored even when no vehicle has been chosen. A refresh from page 1
     * starts only once a vehicle exists.
     */
    @Override
    public void onSortSelected(String sortType, String sortParam) {
        this.sortType = sortType;
        this.sortParam = sortParam;
        if (vehicle != null) {
            pageNumber = 1;
            presenter.refresh();
        }
    }

    public void hideNoData() {
        binding.linearLayout.setVisibility(View.GONE);
    }

    /**
     * Casts the tapped item to AlarmDetailsModel, so any other type throws ClassCastException. It
     * opens the map screen with that record's latitude and longitude, starting it through the
     * presenter's activity.
     */
    @Override
    public void onValue(Object any) {
        AlarmDetailsModel alarmDetails = (AlarmDetailsModel) any;
        Intent intent = new Intent(presenter.getActivity(), ReportMapsActivity.class);
        intent.putExtra("latitude", alarmDetails.getLatitude());
        intent.putExtra("longitude", alarmDetails.getLongitude());
        presenter.getActivity().startActivity(intent);
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    /**
     * Builds the download from the separate filter fields with request type 7 and the chosen
     * format. Sort is not included. vehicle and alarmType must be non-null, and the user id must
     * parse as a long. The call is sent asynchronously, and its response reaches
     * AlarmDetailsDownloadCallback through DownloadResponseCallback.
     */
    @Override
    public void onDownloadReportType(int reportFormat) {
        DownloadReportModel downloadReportModel = new DownloadReportModel();
        downloadReportModel.setStartDate(fromDate);
        downloadReportModel.setEndDate(toDate);
        downloadReportModel.setEntityId(Long.parseLong(currentUser.getUserId()));
        downloadReportModel.setVehicleId(this.vehicle.getVehicleId());
        downloadReportModel.setAlarmType(alarmType.getAlarmType());
        downloadReportModel.setRequestType(7);
        downloadReportModel.setFileFormat(reportFormat);
        presenter.view.showProgressIndicator();
        ReportsApiHolder apiHolder = presenter.service;
        AlarmDetailsDownloadCallback callback = new AlarmDetailsDownloadCallback(presenter, downloadReportModel);
        apiHolder.reportsApi.downloadReportAsPdf(downloadReportModel).enqueue(new DownloadResponseCallback(apiHolder, callback));
    }

    /**
     * For today the range runs from startOfDay to endOfDay of the current date. Otherwise the
     * given dates are widened with the same helpers, so a range chosen from midday to midday still
     * covers both whole days. The page resets to 1 before the refresh.
     */
    @Override
    public void onAlarmTriggered(boolean isToday, Date fromDate, Date toDate, VehicleModel vehicle, AlarmTypeModel alarmType) {
        this.vehicle = vehicle;
        this.alarmType = alarmType;
        if (isToday) {
            this.fromDate = AppUtils.startOfDay(new Date());
            this.toDate = AppUtils.endOfDay(new Date());
        } else {
            this.fromDate = AppUtils.startOfDay(fromDate);
            this.toDate = AppUtils.endOfDay(toDate);
        }
        pageNumber = 1;
        presenter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the next line reads app.
        component.injectAlarmDetailsReportActivity(this);
        // Without a user it logs out and returns before the binding and presenter exist, which is
        // why onDestroy checks presenter for null.
        if ((currentUser = app.getCurrentUser()) == null) {
            logout();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_details);
        presenter = new AlarmDetailsReportPresenter(this, this);
        binding.setModel(presenter);
        loadingHelper = new ProgressDialogController(this);
        notification = (NotificationModel) getIntent().getParcelableExtra("notificationModel");
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        alarmType = new AlarmTypeModel();
        // Default alarm type used when no notification supplies one.
        alarmType.setAlarmType(1);
        helper = SnackbarHelper.getInstance(this);
        Boolean dataLoaded = ((ElvadexApplication) getApplication()).dataLoaded;
        if (dataLoaded != null && dataLoaded) {
            NotificationModel<ReportNotificationDataModel> notificationModel = notification;
            if (notificationModel != null) {
                Date dateTime = notificationModel.getNotificationData().getDateTime();
                // A one-second window on each side of the notification time, e.g. 08:30:10 gives
                // 08:30:09 to 08:30:11. It loads with pageNumber still at its initial 1.
                fromDate = AppUtils.minusOneSecond(dateTime);
                toDate = AppUtils.addOneSecond(dateTime);
                // The vehicle model carries only the id from the notification, which is what the
                // download and the request need.
                vehicle = new VehicleModel();
                vehicle.setVehicleId(notification.getNotificationData().getVehicleId());
                alarmType = new AlarmTypeModel();
                alarmType.setAlarmType(notification.getNotificationData().getAlarmType());
                presenter.loadReports();
            }
            // Shown only on a fresh start without a notification, so a recreation does not reopen
            // it.
            if (savedInstanceState == null && notification == null) {
                presenter.showFilterDialog();
            }
        }
        fileSaver = new FileSaver();
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlarmDetailsReportActivity activity = AlarmDetailsReportActivity.this;
                // Records isLoading on every change. The no-data layout is swapped for the shimmer
                // only on page 1, so later pages keep the list on screen.
                if ((activity.isLoading = activity.presenter.loading.get()) && activity.pageNumber == 1) {
                    activity.hideNoData();
                    AlarmDetailsReportActivity.this.binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        presenter.errorState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlarmDetailsReportActivity activity = AlarmDetailsReportActivity.this;
                // Stores the error flag for the scroll listener's isRefreshing before updating the
                // footer.
                boolean error = activity.hasError = activity.presenter.errorState.get();
                AlarmDetailsAdapter adapter = activity.adapter;
                // The adapter and its footer binding can both still be null before the first page
                // or footer exists, so each is checked.
                if (adapter != null) {
                    // Without an error the load-more footer shows its progress bar instead of its content.
                    boolean showProgress = !error;
                    LoadingAnimationBinding loadMoreBinding = adapter.loadMoreBinding;
                    if (loadMoreBinding != null) {
                        if (showProgress) {
                            loadMoreBinding.layoutContent.setVisibility(View.GONE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Requests the next page when scrolling allows it, based on the three flags below.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isRefreshing() {
                return AlarmDetailsReportActivity.this.hasError;
            }

            @Override
            public boolean isLastPage() {
                return AlarmDetailsReportActivity.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return AlarmDetailsReportActivity.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                AlarmDetailsReportActivity activity = AlarmDetailsReportActivity.this;
                // Sets isLoading right away, before the presenter's loading flag updates it, so
                // isLoading() already reports true after this call.
                activity.isLoading = true;
                activity.pageNumber++;
                activity.presenter.loadReports();
            }

            @Override
            public void showControls() {}

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void hideControls() {}
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
        // presenter is null when onCreate returned early for a missing user.
        if (presenter != null) {
            presenter.compositeDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Hides the no-data layout for any menu item.
        hideNoData();
        if (itemId != R.id.action_filter) {
            if (itemId == R.id.action_sort) {
                ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
                // The only sort option offered, a key with its display label.
                sortOptions.add(new SortSpinnerModel("alarmType", "Alarm Type"));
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
        logScreenView(this, "alarm_details_report");
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        presenter.loadReports();
    }
}
