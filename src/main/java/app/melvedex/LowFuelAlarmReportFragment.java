/*
 * Shows a paged list of low-fuel alarms for one chosen vehicle over a date range, loaded through a
 * LowFuelAlarmReportPresenter that is handed this fragment twice when built. It starts in one of
 * two ways. With a notification model in its arguments, it builds the range and a vehicle from
 * that notification and loads at once. Otherwise, a fresh creation opens the filter dialog and
 * waits for onFilterApplied. Sort, search submit and search collapse restart at page 1 only when a
 * vehicle is set, and downloads send the vehicle, dates and user with no sensor.
 */
package app.melvedex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SensorDateFilterDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.fuel.report.LowFuelAlarmReportPresenter;
import app.fuel.report.adapter.LowFuelAlarmReportAdapter;
import app.paging.PaginationScrollListener;
import app.reports.callback.ExportCallback;
import app.ui.binding.ReportListBinding2;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public class LowFuelAlarmReportFragment extends BaseFragment implements LowFuelAlarmReportPresenter.LowFuelAlarmReportView
        , SortDialogFragment.SortSelectionListener, LoadMoreListener, ExportCallback, SensorDateFilterDialogFragment.SensorDateFilterListener, DownloadReportDialogFragment.DownloadReportListener {

    public RecyclerView recyclerView;
    public LowFuelAlarmReportPresenter viewModel;
    public ReportListBinding2 binding;

    /**
     * The last choice from the sort dialog; both fields stay null until onSortSelected runs.
     */
    public String sortOrder;
    public String sortField;
    /**
     * Mirrors the presenter's loading flag, but loadMoreItems also sets it to true itself before
     * the next page is requested.
     */
    public boolean isLoading;
    public boolean hasMoreData;
    /**
     * One-based page index, reset to 1 by every new query and raised by one for each further page.
     */
    public int pageNumber;
    /**
     * Holds the presenter's loadError value as last reported by its change callback.
     */
    public boolean isListEmpty;

    /**
     * The last non-empty submitted search text; null after the search view collapses.
     */
    public String searchQuery;

    /**
     * Null until the adapter is assigned, so the loadError callback checks it before use.
     */
    public LowFuelAlarmReportAdapter emptyStateFragment;
    public ProgressDialogController loader;
    public VehicleModel vehicle;
    public UserModel user;
    /**
     * Set only when the fragment is opened with a report notification; it decides whether the
     * screen loads at once or opens the filter dialog.
     */
    public ReportNotificationDataModel notificationData;
    public FileSaver fileSaver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.low_fuel_alarm_report));
        setHasOptionsMenu(true);

        // The arguments are optional; without them notificationData stays null and the normal
        // filter flow is used.
        if (getArguments() != null) {
            notificationData = getArguments().getParcelable("reportNotificationDataModel");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_low_fuel_alarm_report, container, false);
        viewModel = new LowFuelAlarmReportPresenter(this, this);
        binding.setViewModel(viewModel);

        pageNumber = 1;

        recyclerView = binding.recyclerView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        loader = new ProgressDialogController(getActivity());
        // Cached for download requests, which read the user id from it; the cast assumes the
        // application is ElvadexApplication.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        if (notificationData != null) {
            // Both ends of the range come from the notification's single time through AppUtils
            // helpers, so the query is limited to that moment.
            viewModel.startDate = AppUtils.minusOneSecond(notificationData.getDateTime());
            viewModel.endDate = AppUtils.addOneSecond(notificationData.getDateTime());
            // A vehicle with only its id set is enough here: it makes the vehicle != null checks
            // pass for sort and search and gives downloads their vehicle id.
            vehicle = new VehicleModel();
            vehicle.setVehicleId(notificationData.getVehicleId());
            // Loads straight away; no filter dialog is shown on this path.
            viewModel.loadReports();
        }

        // A restored instance skips this, since the fragment manager brings back any dialog that
        // was open, so no second one appears.
        if (savedInstanceState == null && notificationData == null) {
            showFilterDialog();
        }

        // Receives the activity results forwarded from onActivityResult.
        fileSaver = new FileSaver();

        // On a first-page load (pageNumber 1) the no-data view is hidden and the shimmer shown; on
        // later pages, or when loading ends, the shimmer is hidden so existing rows stay visible.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isLoading = viewModel.loading.get();
                if (isLoading && pageNumber == 1) {
                    hideNoDataView();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.loadError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isListEmpty = viewModel.loadError.get();

                // The adapter is passed the inverse of loadError, so a load error gives
                // showEmptyState(false).
                if (emptyStateFragment != null)
                    emptyStateFragment.showEmptyState(!isListEmpty);
            }
        });

        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isListEmpty;
            }

            @Override
            public boolean isLastPage() {
                return hasMoreData;
            }

            @Override
            public boolean isRefreshing() {
                return isLoading;
            }

            // The screen has no controls to hide while scrolling, so these hooks do nothing and
            // report the controls as never visible.
            @Override
            public void showControls() {

            }

            @Override
            public void hideControls() {

            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void loadMoreItems() {
                // Marked as loading before the presenter's own flag changes, then the page
                // advances, for example from 2 to 3, before loadReports is called.
                isLoading = true;
                pageNumber++;
                viewModel.loadReports();
            }
        });


        return binding.getRoot();
    }

    /**
     * Hides the no-data layout; called before every first-page load and on every menu item
     * selection.
     */
    public void hideNoDataView() {
        binding.linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Load-more path through LoadMoreListener; it leaves isLoading to the presenter's
        // callback.
        pageNumber++;
        viewModel.loadReports();
    }

    @Override
    public void showProgressIndicator() {
        // Part of the presenter's view contract; shows the blocking progress dialog held in
        // loader.
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    /**
     * A re-query starts again at page 1, and only once a vehicle has been chosen.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // Stored even when no vehicle is set yet, so the choice is kept in the fields for later
        // queries.
        this.sortOrder = sortOrder;
        this.sortField = sortField;

        if (vehicle != null) {
            pageNumber = 1;
            viewModel.refresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort_filter, menu);
        MenuItem sortMenuItem = menu.findItem(R.id.action_sort);
        // Sorting is not offered from this menu, and unlike the temperature screen the menu never
        // opens the filter dialog; onCreateView does that.
        sortMenuItem.setVisible(false);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Only a submit changes the query; typing alone does nothing because onQueryTextChange
        // returns false.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submission is ignored and the previous query stays in force.
                if (StringUtils.isNotEmpty(s)) {
                    searchQuery = s;
                    if (vehicle != null) {
                        pageNumber = 1;
                        viewModel.refresh();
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
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing clears the query and, with a vehicle set, reloads from page 1 without
                // search text.
                searchQuery = null;
                if (vehicle != null) {
                    pageNumber = 1;
                    viewModel.refresh();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Runs for every item, including ids the switch does not handle.
        hideNoDataView();
        switch (id) {
            case R.id.action_sort:
                ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
                // Each option pairs the sort key with the label shown in the dialog.
                sortOptions.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
                sortOptions.add(new SortSpinnerModel("sensorName", "Sensor Name"));
                sortOptions.add(new SortSpinnerModel("sensorNumber", "Sensor Number"));
                sortOptions.add(new SortSpinnerModel("highFuelValue", "High Fuel Value"));
                sortOptions.add(new SortSpinnerModel("lowFuelValue", "Low Fuel Value"));
                sortOptions.add(new SortSpinnerModel("lastUpdated", "Last Updated Date"));
                SortDialogFragment sortDialogFragment = SortDialogFragment.newInstance(sortOptions);
                sortDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                sortDialogFragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
                break;
            case R.id.action_filter:
                showFilterDialog();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by onCreateView and the filter menu item. The arguments show date pickers and mark
     * the request as not a temperature-sensor one, and the dialog is shown on the child fragment
     * manager under its class name.
     */
    public final void showFilterDialog() {
        SensorDateFilterDialogFragment filterDialogFragment = new SensorDateFilterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDateVisible", true);
        bundle.putBoolean("isTempSensorCall", false);
        filterDialogFragment.setArguments(bundle);
        filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        filterDialogFragment.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        DownloadSensorReportModel downloadReportModel = new DownloadSensorReportModel();
        // Reads vehicle and user without checks, so either a filter or a notification must have
        // set the vehicle first.
        downloadReportModel.setVehicleId(vehicle.getVehicleId());
        downloadReportModel.setStartDate(viewModel.startDate);
        downloadReportModel.setEndDate(viewModel.endDate);
        downloadReportModel.setFileFormat(fileFormat);
        // Fixed report type for this screen, sent with no sensor id since this screen keeps no
        // sensor.
        downloadReportModel.setReportType(10);
        downloadReportModel.setUserId(user.getUserId());
        downloadReportModel.setSensorId(null);

        viewModel.download(downloadReportModel);

    }

    @Override
    public void onFilterApplied(Date startDate, Date endDate, VehicleModel vehicleModel, SensorNamesListModel sensor) {
        // The sensor argument is ignored here; only the vehicle and date range change before the
        // refresh from page 1.
        this.vehicle = vehicleModel;
        this.viewModel.startDate = startDate;
        this.viewModel.endDate = endDate;
        this.pageNumber = 1;
        viewModel.refresh();
    }

    /**
     * One-shot receiver for the write-permission result: it unregisters itself on the first
     * broadcast, opens the download format dialog when the extra is true, and otherwise shows the
     * permission dialog; a missing extra counts as false.
     */
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean writePermissionResult = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);

            if (writePermissionResult) {
                DownloadReportDialogFragment downloadReportDialogFragment = new DownloadReportDialogFragment();
                downloadReportDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                downloadReportDialogFragment.show(getChildFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A report request still out must not answer to the closed screen.
        viewModel.disposables.dispose();
    }

    @Override
    public void onDestroy() {
        // Unregisters here as well, for the case where no permission broadcast ever arrived.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to fileSaver without filtering by request code.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

}
