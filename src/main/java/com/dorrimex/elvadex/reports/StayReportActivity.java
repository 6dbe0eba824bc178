/*
 * Shows a paged list of stay records for one vehicle over a date range, backed by a
 * StayReportPresenter, following the same pattern as the over-speed screen. The filter, sort and
 * search state and the page number sit in public fields. Each new query resets pageNumber to 1
 * before loadReport, while scrolling or the footer bumps the page and calls
 * loadPaginatedStayReport. The presenter's isLoading and hasMoreData flags drive the shimmer, the
 * list footer and the scroll listener. Tapping a row opens ReportMapsActivity at that stay's
 * position, and a granted write permission leads to a PDF download with request type 2.
 */
package com.dorrimex.elvadex.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.AlarmListener;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;
import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.ReportPdfStringCallback;
import app.base.BaseActivity;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.paging.PaginationScrollListener;
import app.report.export.StayDownloadCallback;
import app.report.export.StayReportPresenter;
import app.ui.binding.CoordinatorRecyclerBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.util.time.AppUtils;
import report.adapter.StayReportAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.StayReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.ArrayList;
import java.util.Date;

public class StayReportActivity extends BaseActivity
        implements ValueListener, AlarmListener, StayReportPresenter.StayReportView,
        DownloadReportDialogFragment.DownloadReportListener, SortDialogFragment.SortSelectionListener,
        LoadMoreListener {

    public CoordinatorRecyclerBinding binding;
    public RecyclerView recyclerView;
    /**
     * Starts at 1 from its declaration, is reset to 1 by each new filter, sort or search, and
     * rises by one per further page.
     */
    public int pageNumber = 1;
    /**
     * Set from a notification's time minus and plus one second, from the filter dialog, or from
     * today's bounds. Also sent with a download request.
     */
    public Date startDate, endDate;
    /**
     * Null until a notification or the filter dialog supplies one. Search, sort and collapse skip
     * reloading while it is null, and onDownloadReportType needs it set.
     */
    public VehicleModel selectedVehicle;
    public UserModel currentUser;
    public ElvadexApplication elvadexApplication;
    public String sortOrder;
    public String sortField;
    /**
     * Last submitted search text, or null once the search view collapses.
     */
    public String searchQuery;
    public SnackbarHelper preferenceManager;
    public ProgressDialogController progressDialog;
    public MenuItem searchMenuItem;
    public MenuItem sortMenuItem;
    public NotificationModel<ReportNotificationDataModel> notificationModel;
    /**
     * This copies the presenter's hasMoreData and is reported to the scroll listener as
     * isLastPage. The footer shows its load-more row when it is true (a failed page).
     */
    public boolean isEmpty;
    public boolean reachedEnd;
    /**
     * Mirrors the presenter's isLoading flag for the scroll listener, and loadMoreItems also sets
     * it directly.
     */
    public boolean isLoading;
    public StayReportAdapter reportAdapter;
    public StayReportPresenter reportViewModel;
    public FileSaver fileSaver;

    // Shows the download dialog once the write permission result arrives
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean permissionGranted = intent.getBooleanExtra("writePermissionResult", false);
            // The receiver removes itself before acting, so each registration handles exactly one
            // permission result.
            LocalBroadcastManager.getInstance(StayReportActivity.this)
                    .unregisterReceiver(StayReportActivity.this.writePermissionReceiver);
            if (permissionGranted) {
                DialogFragment dialogFragment = new DownloadReportDialogFragment();
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialogFragment.show(StayReportActivity.this.reportViewModel.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.handlePermissionDenied(StayReportActivity.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before injection because it uses only the intent, not any injected field.
        notificationModel = getIntent().getParcelableExtra("notificationModel");
        // Injection must come first because it supplies elvadexApplication, which is read next.
        component.injectStayReportActivity(this);
        // With no signed-in user the activity logs out and returns before setting its layout, so
        // binding and reportViewModel stay null. onDestroy's null check allows for this.
        currentUser = elvadexApplication.getCurrentUser();
        if (currentUser == null) {
            logout();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stay_report);
        recyclerView = binding.recyclerView;
        // Built with the application context here, unlike the over-speed screen, which uses the
        // activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        reportViewModel = new StayReportPresenter(this, this);
        binding.setViewModel(reportViewModel);
        progressDialog = new ProgressDialogController(this);
        preferenceManager = SnackbarHelper.getInstance(this);
        // A Boolean: a null value and false both skip the notification load and the filter dialog.
        Boolean dataLoaded = ((ElvadexApplication) getApplication()).dataLoaded;
        // for notification
        if (dataLoaded != null) {
            if (dataLoaded) {
                if (notificationModel != null) {
                    selectedVehicle = new VehicleModel();
                    selectedVehicle.setVehicleId(notificationModel.getNotificationData().getVehicleId());
                    // The notification time becomes a two-second window: 08:15:30 gives 08:15:29
                    // to 08:15:31.
                    startDate = AppUtils.minusOneSecond(notificationModel.getNotificationData().getDateTime());
                    endDate = AppUtils.addOneSecond(notificationModel.getNotificationData().getDateTime());
                    // Unlike the over-speed screen, there is no separate branch for a missing
                    // vehicle id, so the paged load runs either way.
                    reportViewModel.loadPaginatedStayReport();
                }

                // Opens only on a fresh launch without a notification, so recreating the activity
                // does not show the filter again.
                if (savedInstanceState == null && notificationModel == null) {
                    reportViewModel.showFilterDialog();
                }
            }
        }
        fileSaver = new FileSaver();
        // Only the first page shows the shimmer, and later pages keep it hidden. Unlike the
        // over-speed screen, no other layout is hidden first.
        reportViewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = reportViewModel.isLoading.get();
                if (isLoading) {
                    if (pageNumber == 1) {
                        binding.shimmerLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.shimmerLayout.setVisibility(View.GONE);
                    }

                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        reportViewModel.hasMoreData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmpty = reportViewModel.hasMoreData.get();
                // When state is true, hasMoreData is false, so the footer shows the spinner; after a
                // failed page it shows the load-more row.
                boolean state = !isEmpty;
                // Both checks cover the time before showReports has set an adapter and before that
                // adapter has bound its footer.
                if (reportAdapter != null) {
                    LoadingAnimationBinding footerBinding = reportAdapter.loadMoreBinding;
                    if (footerBinding != null) {
                        if (state) {
                            footerBinding.layoutContent.setVisibility(View.GONE);
                            reportAdapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.layoutContent.setVisibility(View.VISIBLE);
                            reportAdapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The callbacks read the activity's fields on each call, so the listener follows their
        // current values.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isEmpty;
            }

            @Override
            public boolean isRefreshing() {
                return reachedEnd;
            }

            @Override
            public void loadMoreItems() {
                // Set at once so isLoading() already reports true on the next scroll event, before
                // the presenter's callback changes it.
                isLoading = true;
                pageNumber++;
                reportViewModel.loadPaginatedStayReport();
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
    public void onLoadMore() {
        pageNumber += 1;
        reportViewModel.loadPaginatedStayReport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so FileSaver sees each activity result this screen receives.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    public void showReports(ArrayList<StayReportModel> alarmHistories) {
        // Each call replaces the adapter, so only the rows passed in are shown, and the
        // hasMoreData callback reads the new adapter's footer.
        recyclerView.setLayoutAnimation(StringUtils.getListAnimation(getApplicationContext()));
        reportAdapter = new StayReportAdapter(alarmHistories, this, this);
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "Stay_Report");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search_sort_filter, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        sortMenuItem = menu.findItem(R.id.action_sort);
        SearchView searchView;
        // The same item as searchMenuItem, looked up again to reach its SearchView.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submission is ignored and keeps the previous query. Returning false
                // leaves the SearchView's default submit handling in place.
                if (!TextUtils.isEmpty(s)) {
                    searchQuery = s;
                    // Without a vehicle the text is only stored and no load runs.
                    if (selectedVehicle != null) {
                        pageNumber = 1;
                        reportViewModel.loadReport();
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // to reset search query
                searchQuery = null;
                // Collapsing reloads page 1 without a query once a vehicle is chosen. Returning
                // true allows the collapse.
                if (selectedVehicle != null) {
                    pageNumber = 1;
                    reportViewModel.loadReport();
                }

                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Also unregistered here, so a receiver still waiting for a permission result is removed
        // when the activity ends.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
        if (reportViewModel != null) {
            reportViewModel.disposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu tap hides the container first, whichever item was chosen.
        hideProgressBar();

        switch (id) {
            case R.id.action_filter:
                reportViewModel.showFilterDialog();
                break;
            case R.id.action_sort:
                ArrayList<SortSpinnerModel> sortList = new ArrayList<>();
                // Three sort fields are offered on this screen, against one on the over-speed
                // screen.
                sortList.add(new SortSpinnerModel("stayTime", "Stay Start Time"));
                sortList.add(new SortSpinnerModel("stayEndTime", "Stay End Time"));
                sortList.add(new SortSpinnerModel("totalStayTime", "Total Stay Time"));
                DialogFragment dialogFragment = SortDialogFragment.newInstance
                        (sortList);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                // Shown on the activity's own support fragment manager, while the download dialog
                // uses the presenter's.
                dialogFragment.show(getSupportFragmentManager(), SortDialogFragment.class.getName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideProgressBar() {
        binding.container.setVisibility(View.GONE);
    }

    /**
     * Requires onCreateOptionsMenu to have run first, since both menu items are null until then.
     */
    public void hideSearchAndSortMenu() {
        searchMenuItem.setVisible(false);
        sortMenuItem.setVisible(false);
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // The choice is always stored, but the list reloads from page 1 only once a vehicle is
        // selected.
        if (selectedVehicle != null) {
            pageNumber = 1;
            reportViewModel.loadReport();
        }
    }

    @Override
    public void onValue(Object data) {
        // The cast assumes the adapter passes a StayReportModel, and another type throws
        // ClassCastException. Without destination extras the map shows one marker.
        StayReportModel model = (StayReportModel) data;
        Intent intent = new Intent(reportViewModel.getContext(), ReportMapsActivity.class);
        intent.putExtra("latitude", model.getLatitude());
        intent.putExtra("longitude", model.getLongitude());
        reportViewModel.getContext().startActivity(intent);
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void onDownloadReportType(int reportFormatType) {
        DownloadReportModel reportModel = new DownloadReportModel();
        reportModel.setStartDate(startDate);
        reportModel.setEndDate(endDate);
        reportModel.setFileFormat(reportFormatType);
        // Long.parseLong throws NumberFormatException if the user id is null or not a decimal
        // number.
        reportModel.setEntityId(Long.parseLong(currentUser.getUserId()));
        reportModel.setVehicleId(selectedVehicle.getVehicleId());
        // This screen sends request type 2, where OverSpeedReportActivity sends 3.
        reportModel.setRequestType(2);
        reportViewModel.view.showProgressIndicator();
        ReportsApiHolder apiHolder = reportViewModel.repository;
        StayDownloadCallback stayDownloadCallback = new StayDownloadCallback(reportViewModel, reportModel);
        // Runs asynchronously. ReportPdfStringCallback gets the response together with the
        // StayDownloadCallback built for this model.
        apiHolder.reportsApi.downloadReportAsPdf(reportModel)
                .enqueue(new ReportPdfStringCallback(apiHolder, stayDownloadCallback));
    }

    @Override
    public void onAlarmTriggered(boolean dateSelected, Date mstartDate, Date mendDate, VehicleModel selectedVechicle, AlarmTypeModel selectedAlarmType) {
        this.selectedVehicle = selectedVechicle;
        if (dateSelected) {
            startDate = AppUtils.startOfDay(new Date());
            endDate = AppUtils.endOfDay(new Date());
        } else {
            startDate = mstartDate;
            endDate = mendDate;
        }

        pageNumber = 1;
        reportViewModel.loadReport();
    }

}
