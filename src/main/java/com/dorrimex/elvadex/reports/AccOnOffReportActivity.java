/*
 * Shows a paged list of ACC on/off report records for one vehicle and date range, and can export
 * them to a file. The range and vehicle come from a notification extra or from the filter dialog
 * through onAlarmTriggered. Sort changes arrive through onSortSelected, and both paths dispose the
 * presenter's in-flight request, reset pageNo to 1 and call refresh. Scrolling and onLoadMore
 * advance pageNo and call loadReports. The presenter's loading and errorState observables drive
 * the shimmer and the list footer. Downloads go through a write-permission broadcast, then a
 * file-type dialog, then onDownloadReportType.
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
import com.dorrimex.elvadex.models.AccOnOffReportModel;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.AlarmListener;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;
import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.AccReportDownloadStringCallback;
import app.base.BaseActivity;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.FileSaver;
import app.export.SnackbarHelper;
import app.paging.PaginationScrollListener;
import report.adapter.AccOnOffReportAdapter;
import app.report.export.AccOnOffDownloadCallback;
import app.report.export.AccOnOffReportPresenter;
import app.ui.binding.CoordinatorListBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.util.time.AppUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AccOnOffReportActivity extends BaseActivity implements
        ValueListener, AlarmListener,
        SortDialogFragment.SortSelectionListener, LoadMoreListener,
        AccOnOffReportPresenter.AccOnOffReportView, DownloadReportDialogFragment.DownloadReportListener {

    public CoordinatorListBinding binding;
    public AccOnOffReportAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Page numbers are 1-based. Page 1 is also the condition for showing the full-screen shimmer
     * instead of the footer spinner.
     */
    public int pageNo = 1;
    /**
     * isLoadingMore mirrors the presenter's loading flag and isEmpty mirrors its errorState. Both
     * are also set directly by the pagination code below.
     */
    public boolean isLastPage, isLoadingMore, isEmpty;
    public VehicleModel vehicle;
    public FileSaver fileSaver;
    public Date fromDate;
    public Date toDate;
    public AccOnOffReportPresenter viewModel;
    public ProgressDialogController loader;
    public String sortType, sortParam;
    public SnackbarHelper helper;
    public NotificationModel<ReportNotificationDataModel> notification;
    /**
     * The receiver unregisters itself on the first broadcast, so each registration handles exactly
     * one permission answer.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean granted = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(AccOnOffReportActivity.this)
                    .unregisterReceiver(writePermissionReceiver);

            // The file-type dialog opens only when permission was granted. Its choice comes back
            // through onDownloadReportType.
            if (granted) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(viewModel.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(AccOnOffReportActivity.this);
            }
        }
    };

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        sortType = sortOrder;
        sortParam = sortField;
        hideFilter();

        // Without a vehicle no report has been requested yet, so the new sort values are only
        // stored.
        if (vehicle != null) {
            Disposable d = viewModel.disposable;
            if (d != null) {
                d.dispose();
            }
            // The in-flight request is disposed before the reset, so a late page from the old sort
            // cannot land after pageNo is back to 1.
            pageNo = 1;
            viewModel.refresh();
        }
    }

    public void hideFilter() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onValue(Object value) {
        AccOnOffReportModel model = (AccOnOffReportModel) value;
        Intent intent = new Intent(viewModel.getContext(), ReportMapsActivity.class);
        intent.putExtra("latitude", model.getOnLatitude());
        intent.putExtra("longitude", model.getOnLongitude());
        intent.putExtra("latitude_dest", model.getOffLatitude());
        intent.putExtra("longitude_dest", model.getOffLongitude());
        viewModel.getContext().startActivity(intent);
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onDownloadReportType(int fileType) {
        // With no vehicle selected the request carries a null vehicleId. The dates go into the map
        // as Date objects, not strings.
        Long vehicleId = vehicle != null ? vehicle.getVehicleId() : null;
        viewModel.view.showProgressIndicator();
        ReportsApiHolder repository = viewModel.service;
        String userId = viewModel.app.getCurrentUser().getUserId();
        // The callback keeps fileType so the returned content can be saved in the requested
        // format.
        AccOnOffDownloadCallback callback = new AccOnOffDownloadCallback(viewModel, fileType);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("vehicleId", vehicleId);
        map.put("fromDate", fromDate);
        map.put("toDate", toDate);
        map.put("fileFormat", fileType);
        repository.reportsApi.downloadAccReport(map).enqueue(new AccReportDownloadStringCallback(repository, callback));
    }

    @Override
    public void onAlarmTriggered(boolean isSameDay, Date startDate, Date endDate, VehicleModel vehicle, AlarmTypeModel alarmTypeModel) {
        this.vehicle = vehicle;
        // A same-day selection ignores the passed dates and uses today's start and end, computed
        // from the current time.
        if (isSameDay) {
            Calendar cal = Calendar.getInstance();
            fromDate = AppUtils.startOfDay(cal.getTime());
            toDate = AppUtils.endOfDay(cal.getTime());
        } else {
            fromDate = AppUtils.startOfDay(startDate);
            toDate = AppUtils.endOfDay(endDate);
        }
        Disposable d = viewModel.disposable;
        if (d != null) {
            d.dispose();
        }
        pageNo = 1;

        viewModel.refresh();
    }

    /**
     * Returns the current 1-based page and prints it to standard output on every call.
     */
    public int getPageNo() {
        System.out.println("PageNo: " + pageNo);
        return pageNo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FileSaver gets every activity result, with no request-code filtering here.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserModel user = ((ElvadexApplication) getApplication()).getCurrentUser();
        // Without a signed-in user the activity logs out and returns before the binding and
        // presenter exist, which is why onDestroy checks viewModel for null.
        if (user == null) {
            logout();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_acc_onoff_report);
        viewModel = new AccOnOffReportPresenter(this, this);
        binding.setViewModel(viewModel);

        loader = new ProgressDialogController(this);

        notification = getIntent().getParcelableExtra("notificationModel");

        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        helper = SnackbarHelper.getInstance(this);

        if (notification != null) {
            // A notification narrows the range to one second either side of its timestamp. The
            // vehicle model is built with only its id set. For example, an event at 10:15:30
            // queries from 10:15:29 to 10:15:31.
            fromDate = AppUtils.minusOneSecond(notification.getNotificationData().getDateTime());
            toDate = AppUtils.addOneSecond(notification.getNotificationData().getDateTime());
            vehicle = new VehicleModel();
            vehicle.setVehicleId(notification.getNotificationData().getVehicleId());
            viewModel.loadReports();
        }

        // The filter dialog opens only on a fresh start without a notification, not when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) {
            if (notification == null) {
                viewModel.showFilterDialog();
            }
        }

        fileSaver = new FileSaver();

        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoadingMore = viewModel.loading.get();
                // Only the first page shows the shimmer. Later pages rely on the adapter's
                // load-more footer.
                if (isLoadingMore && pageNo == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        viewModel.errorState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmpty = viewModel.errorState.get();
                if (adapter != null) {
                    boolean showLoadMore = !isEmpty;
                    LoadingAnimationBinding footer = adapter.loadMoreBinding;
                    if (footer != null) {
                        // A false errorState shows the footer spinner and hides its content view.
                        // A true errorState reverses that.
                        if (showLoadMore) {
                            footer.layoutContent.setVisibility(View.GONE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            footer.layoutContent.setVisibility(View.VISIBLE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        PaginationScrollListener paginationListener = new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void loadMoreItems() {
                // isLoadingMore is set before the request, so isRefreshing reports true
                // immediately, until the loading observable next changes.
                isLoadingMore = true;
                // increment page number
                pageNo += 1;
                viewModel.loadReports();
            }

            @Override
            public boolean isLoading() {
                return isEmpty;
            }

            @Override
            public void showControls() {

            }

            @Override
            public void hideControls() {

            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isRefreshing() {
                return isLoadingMore;
            }
        };

        binding.recyclerView.addOnScrollListener(paginationListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered here too, covering the case where no permission answer
        // arrived before the screen closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
        if (viewModel != null) {
            // Disposing the presenter's composite disposable stops its pending subscriptions once
            // the screen is gone.
            viewModel.compositeDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any menu item hides the inline filter container first, before handling the item itself.
        hideFilter();

        if (id == R.id.action_filter) {
            viewModel.showFilterDialog();
        } else if (id == R.id.action_sort) {
            ArrayList<SortSpinnerModel> list = new ArrayList<>();
            // Each entry pairs a field key with its display label. The sort dialog returns the
            // choice through onSortSelected.
            list.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
            list.add(new SortSpinnerModel("accOnTime", "On Time"));
            list.add(new SortSpinnerModel("accOffTime", "Off Time"));
            list.add(new SortSpinnerModel("accOnPeriod", "On Period"));
            DialogFragment dialog = SortDialogFragment.newInstance(list);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(viewModel.getFragmentManager(), SortDialogFragment.class.getName());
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
        // This does the same step as the scroll listener's loadMoreItems, but it leaves
        // isLoadingMore to the loading observable.
        pageNo++;
        viewModel.loadReports();
    }
}
