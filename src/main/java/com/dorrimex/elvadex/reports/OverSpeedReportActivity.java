/*
 * Shows a paged list of over-speed records over a date range, either for one vehicle or, when a
 * notification carries no vehicle id, through loadAllVehiclesReport. The filter, sort and search
 * state and the page number live in this activity's public fields, and the activity hands itself
 * to an OverSpeedReportPresenter whose load methods it calls. Each new filter, sort or search
 * resets pageNumber to 1 and calls loadReport, while scrolling or the list footer bumps the page
 * and calls loadVehicleReportPage. The presenter's observable isLoading and hasMoreData flags
 * drive the shimmer, the footer and the scroll listener. A tapped row opens ReportMapsActivity,
 * and a granted write permission leads to a PDF download request.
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
import app.report.export.OverSpeedDownloadCallback;
import app.report.export.OverSpeedReportPresenter;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.LoadingAnimationBinding;
import app.util.time.AppUtils;
import report.adapter.OverSpeedReportAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.OverSpeedReportModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.ArrayList;
import java.util.Date;

public class OverSpeedReportActivity extends BaseActivity
        implements ValueListener, AlarmListener, SortDialogFragment.SortSelectionListener,
        OverSpeedReportPresenter.OverSpeedReportView, LoadMoreListener,
        DownloadReportDialogFragment.DownloadReportListener {

    public ListScreenBinding2 binding;
    public RecyclerView recyclerView;
    /**
     * Page to request next. onCreate sets it to 1, each new filter, sort or search puts it back to
     * 1, and each further page adds one. It stays 0 if onCreate returns early for a missing user.
     */
    public int pageNumber;

    /**
     * Report window. It is set from a notification's time minus and plus one second, from the
     * filter dialog, or from today's bounds. It is also sent with a download request.
     */
    public Date startDate, endDate;
    /**
     * Null until a notification or the filter dialog supplies a vehicle. Search, sort and
     * search-collapse skip reloading while it is null, and getSelectedVehicleId and
     * onDownloadReportType need it set.
     */
    public VehicleModel selectedVehicle;
    public UserModel currentUser;
    public ElvadexApplication elvadexApplication;
    public String sortOrder;
    public String sortField;
    /**
     * Last submitted search text, or null after the search view collapses.
     */
    public String searchQuery;
    public SnackbarHelper preferenceManager;
    public ProgressDialogController progressDialog;
    public MenuItem searchMenuItem;
    public MenuItem sortMenuItem;
    public NotificationModel<ReportNotificationDataModel> notificationModel;
    /**
     * This copies the presenter's hasMoreData flag and is reported to the scroll listener as
     * isLastPage. The footer shows its load-more row when this is true (a failed page), so the name
     * does not follow its meaning.
     */
    public boolean isEmpty;
    public boolean reachedEnd;
    /**
     * Mirrors the presenter's isLoading flag for the scroll listener, and loadMoreItems also sets
     * it directly when it asks for a page.
     */
    public boolean isLoading;
    public OverSpeedReportAdapter reportAdapter;
    public OverSpeedReportPresenter reportViewModel;
    public FileSaver fileSaver;

    // Shows the download dialog once the write permission result arrives
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean permissionGranted = intent.getBooleanExtra("writePermissionResult", false);
            // Unregistering before acting means each registration handles exactly one permission
            // result, whether it was granted or not.
            LocalBroadcastManager.getInstance(OverSpeedReportActivity.this)
                    .unregisterReceiver(OverSpeedReportActivity.this.writePermissionReceiver);
            if (permissionGranted) {
                DialogFragment dialogFragment = new DownloadReportDialogFragment();
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialogFragment.show(OverSpeedReportActivity.this.reportViewModel.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.handlePermissionDenied(OverSpeedReportActivity.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before elvadexApplication is read on the next line. Otherwise the
        // field is still null.
        component.injectOverSpeedReportActivity(this);
        // Without a signed-in user the activity logs out and returns before setting its layout.
        // Binding, reportViewModel and the list views therefore stay null, which is why onDestroy
        // checks reportViewModel.
        currentUser = elvadexApplication.getCurrentUser();
        if (currentUser == null) {
            logout();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_speed_report);
        reportViewModel = new OverSpeedReportPresenter(this,this);
        binding.setListViewModel(reportViewModel);
        // Null when the screen is opened without a notification, which leads to the filter dialog
        // below instead of an immediate load.
        notificationModel = getIntent().getParcelableExtra("notificationModel");
        pageNumber = 1;
        progressDialog = new ProgressDialogController(this);
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        preferenceManager = SnackbarHelper.getInstance(this);

        // A Boolean rather than a boolean: both null and false skip the notification load and the
        // filter dialog.
        Boolean dataLoaded = ((ElvadexApplication) getApplication()).dataLoaded;

        // for notification
        if (dataLoaded != null) {
            if (dataLoaded) {
                if (notificationModel != null) {
                    selectedVehicle = new VehicleModel();
                    selectedVehicle.setVehicleId(notificationModel.getNotificationData().getVehicleId());
                    // A notification is shown as a two-second window around its time: an event at
                    // 10:00:00 gives 09:59:59 to 10:00:01.
                    startDate = AppUtils.minusOneSecond(notificationModel.getNotificationData().getDateTime());
                    endDate = AppUtils.addOneSecond(notificationModel.getNotificationData().getDateTime());
                    // A notification without a vehicle id takes the all-vehicles load instead of
                    // one vehicle's paged load.
                    if (selectedVehicle.getVehicleId() == null) {
                        reportViewModel.loadAllVehiclesReport();
                    } else {
                        reportViewModel.loadVehicleReportPage();
                    }
                }

                // Opens only on a fresh launch without a notification, so recreating the activity,
                // for example after rotation, does not show the filter again.
                if (savedInstanceState == null && notificationModel == null) {
                    reportViewModel.showFilterDialog();
                }
            }
        }
        fileSaver = new FileSaver();
        // Only the first page shows the shimmer placeholder, after the empty layout is hidden.
        // Later pages keep the shimmer hidden so the rows already loaded stay in view.
        reportViewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = reportViewModel.isLoading.get();
                if (isLoading) {
                    if (pageNumber == 1) {
                        hideProgressBar();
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
                // When state is true, hasMoreData is false, so the footer shows the spinner instead
                // of the load-more row.
                boolean state = !isEmpty;
                // Both null checks cover the time before showReports has created an adapter and
                // before that adapter has bound its footer.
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

        // Every callback reads the activity's fields at call time, so the listener follows the
        // latest loading and last-page values.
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
                // Set at once rather than waiting for the presenter's callback, so isLoading()
                // already reports true on the next scroll event.
                isLoading = true;
                pageNumber++;
                reportViewModel.loadVehicleReportPage();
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

    /**
     * Requires selectedVehicle to have been set by a notification or the filter dialog.
     */
    public Long getSelectedVehicleId() {
        return selectedVehicle.getVehicleId();
    }

    @Override
    public void onLoadMore() {
        pageNumber += 1;
        reportViewModel.loadVehicleReportPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so FileSaver sees every activity result this screen receives.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    public void showReports(ArrayList<OverSpeedReportModel> alarmHistories) {
        // Each call builds a new adapter. The list then shows only the rows passed in, and the
        // hasMoreData callback reads the new adapter's footer.
        recyclerView.setLayoutAnimation(StringUtils.getListAnimation(getApplicationContext()));
        reportAdapter = new OverSpeedReportAdapter(alarmHistories, this, this);
        recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "over_speed_report");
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
                // lets the SearchView carry out its default submit handling.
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
                // true lets the collapse go ahead.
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
        // Every menu tap hides the empty layout first, whichever item was chosen.
        hideProgressBar();
        switch (id) {
            case R.id.action_filter:
                reportViewModel.showFilterDialog();
                break;
            case R.id.action_sort:
                ArrayList<SortSpinnerModel> sortList = new ArrayList<>();
                // Speed is the only sort field offered on this screen.
                sortList.add(new SortSpinnerModel("speed", "Speed"));
                DialogFragment dialogFragment = SortDialogFragment.newInstance(sortList);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialogFragment.show(reportViewModel.getFragmentManager(), SortDialogFragment.class.getName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideProgressBar() {
        binding.emptyLayout.setVisibility(View.GONE);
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
        // The cast assumes the adapter passes an OverSpeedReportModel, and any other type throws
        // ClassCastException. Only start coordinates are sent, so the map shows a single marker.
        OverSpeedReportModel model = (OverSpeedReportModel) data;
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
        // This screen sends request type 3, where StayReportActivity sends 2.
        reportModel.setRequestType(3);
        reportViewModel.view.showProgressIndicator();
        ReportsApiHolder apiHolder = reportViewModel.repository;
        OverSpeedDownloadCallback overSpeedDownloadCallback = new OverSpeedDownloadCallback(reportViewModel, reportModel);
        // The request runs asynchronously. ReportPdfStringCallback gets the response and is handed
        // the OverSpeedDownloadCallback built for this model.
        apiHolder.reportsApi.downloadReportAsPdf(reportModel)
                .enqueue(new ReportPdfStringCallback(apiHolder, overSpeedDownloadCallback));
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
