/*
 * Shows a paged list of high-temperature sensor readings for one chosen vehicle and sensor, loaded
 * through a HighTempSensorReportPresenter that is handed this fragment twice when built. No query
 * runs until the filter dialog reports back in onFilterApplied, which stores the sensor id and
 * vehicle, writes the date range onto the presenter and refreshes from page 1. Later sort, search
 * submit and search collapse also restart at page 1, but only once a vehicle is set. The
 * presenter's loading and loadError observables drive the shimmer and the adapter's empty state,
 * and downloads reuse the same vehicle, dates, sensor and cached user.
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
import app.fuel.report.HighTempSensorReportPresenter;
import app.fuel.report.adapter.HighTempSensorReportAdapter;
import app.paging.PaginationScrollListener;
import app.reports.callback.DateRangeCallback;
import app.ui.binding.FabShimmerListBinding2;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public class HighTempSensorReportFragment extends BaseFragment implements HighTempSensorReportPresenter.HighTempSensorReportView,
        SortDialogFragment.SortSelectionListener, LoadMoreListener, DateRangeCallback,
        SensorDateFilterDialogFragment.SensorDateFilterListener, DownloadReportDialogFragment.DownloadReportListener {

    public RecyclerView recyclerView;
    public HighTempSensorReportPresenter viewModel;
    public FabShimmerListBinding2 binding;

    /**
     * The last choice from the sort dialog; both fields stay null until onSortSelected runs.
     */
    public String sortOrder;
    public String sortField;
    /**
     * Mirrors the presenter's loading flag, but loadMoreItems also sets it to true itself before
     * asking for the next page.
     */
    public boolean isLoading;
    public boolean hasMoreData;
    /**
     * One-based page index: every new query (filter, sort, search) resets it to 1 and each further
     * page adds one, so the third page is requested with 3.
     */
    public int pageNumber;
    /**
     * Holds the presenter's loadError value as last reported by its change callback.
     */
    public boolean isListEmpty;

    /**
     * The last non-empty text submitted in the search view; collapsing the search view sets it
     * back to null.
     */
    public String searchQuery;

    /**
     * Null until the adapter is assigned, which is why the loadError callback checks it before
     * use.
     */
    public HighTempSensorReportAdapter emptyStateFragment;
    public FileSaver fileSaver;
    public ProgressDialogController loader;
    public VehicleModel vehicle;
    public UserModel user;
    /**
     * Entity id of the sensor picked in the filter dialog, sent with each download request.
     */
    public String sensorId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.high_temp_sensor_report));
        // Without this the options menu is not built for this fragment, and onCreateOptionsMenu is
        // where the filter dialog first opens.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_high_temp_sensor_report, container, false);
        // A new presenter is built for each view, and its disposables are disposed in
        // onDestroyView.
        viewModel = new HighTempSensorReportPresenter(this, this);
        binding.setTripItem(viewModel);

        // Each new view starts at the first page, which the shimmer logic below treats as a full
        // reload.
        pageNumber = 1;

        recyclerView = binding.recyclerView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        loader = new ProgressDialogController(getActivity());
        // Cached here because the download request later reads the user id from it; the cast
        // assumes the activity runs under ElvadexApplication.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        // Receives the activity results forwarded from onActivityResult.
        fileSaver = new FileSaver();

        // Runs on every change of the loading flag. For a first-page load (loading true,
        // pageNumber 1) the no-data view is hidden and the shimmer shown; for a later page, say
        // pageNumber 3, or when loading ends, the shimmer is hidden so rows already listed stay in
        // view.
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
                // The adapter is passed the inverse of loadError, so a load error gives
                // showEmptyState(false).
                isListEmpty = viewModel.loadError.get();

                // The presenter sets the adapter with the first page.
                if (emptyStateFragment != null)
                    emptyStateFragment.showEmptyState(!isListEmpty);
            }
        });

        // The paging answers in this listener come from the fragment's own fields.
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
                // Set at once so that scroll events arriving before the presenter changes its own
                // loading flag see a load in progress; the page then advances, for example from 1
                // to 2, before loadReports is called.
                isLoading = true;
                pageNumber++;
                viewModel.loadReports();
            }
        });


        return binding.getRoot();
    }

    /**
     * Hides the no-data container; called before every first-page load and on every menu item
     * selection.
     */
    public void hideNoDataView() {
        binding.container.setVisibility(View.GONE);
    }

    /**
     * Load-more path through LoadMoreListener; unlike the scroll listener it leaves isLoading to
     * the presenter's callback.
     */
    @Override
    public void onLoadMore() {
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
        MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
        MenuItem sortMenuItem = menu.findItem(R.id.action_sort);
        // Sorting is not offered from this screen's menu.
        sortMenuItem.setVisible(false);

        // Handing the filter item to the selection handler opens the filter dialog when the
        // options menu is built with no vehicle chosen and no filter dialog showing, so the first
        // thing a user sees is the date, vehicle and sensor choice.
        if (vehicle == null && getChildFragmentManager().findFragmentByTag(SensorDateFilterDialogFragment.class.getName()) == null)
            onOptionsItemSelected(filterMenuItem);

        // Only a submit changes the query; onQueryTextChange returns false and does nothing while
        // the user types.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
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
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        // Expansion is always allowed; collapsing clears the query and, with a vehicle chosen,
        // reloads from page 1 without any search text.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchQuery = null;
                if (vehicle != null) {
                    pageNumber = 1;
                    viewModel.refresh();
                }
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
                sortOptions.add(new SortSpinnerModel("highTempValue", "High Temp Value"));
                sortOptions.add(new SortSpinnerModel("lowTempValue", "Low Temp Value"));
                sortOptions.add(new SortSpinnerModel("lastUpdated", "Last Updated Date"));
                SortDialogFragment sortDialogFragment = SortDialogFragment.newInstance(sortOptions);
                sortDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                sortDialogFragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
                break;
            case R.id.action_filter:
                SensorDateFilterDialogFragment filterDialogFragment = new SensorDateFilterDialogFragment();
                Bundle bundle = new Bundle();
                // The arguments ask the dialog to show date pickers and mark this as a
                // temperature-sensor request.
                bundle.putBoolean("isDateVisible", true);
                bundle.putBoolean("isTempSensorCall", true);
                filterDialogFragment.setArguments(bundle);
                filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                // The class-name tag is what onCreateOptionsMenu looks up so that a rebuilt menu
                // does not open a second filter dialog.
                filterDialogFragment.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());
                break;
        }

        // Every id, handled or not, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFilterApplied(Date startDate, Date endDate, VehicleModel vehicleModel, SensorNamesListModel sensor) {
        // The sensor is dereferenced directly, so the dialog must supply one.
        this.sensorId = sensor.getEntityId();
        // The new range goes onto the presenter and the page is reset to 1 before refresh is
        // called, so the list starts over.
        this.viewModel.startDate = startDate;
        this.viewModel.endDate = endDate;
        this.vehicle = vehicleModel;
        this.pageNumber = 1;
        viewModel.refresh();
    }

    @Override
    public void onDownloadReportType(int fileFormat) {

        DownloadSensorReportModel downloadReportModel = new DownloadSensorReportModel();
        // Reads vehicle and user without checks, so a filter must have been applied first or
        // vehicle is null here.
        downloadReportModel.setVehicleId(vehicle.getVehicleId());
        downloadReportModel.setStartDate(viewModel.startDate);
        downloadReportModel.setEndDate(viewModel.endDate);
        downloadReportModel.setFileFormat(fileFormat);
        // Fixed report type for this screen; the low-fuel report sends 10 instead.
        downloadReportModel.setReportType(9);
        downloadReportModel.setUserId(user.getUserId());
        downloadReportModel.setSensorId(sensorId);

        viewModel.download(downloadReportModel);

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
        // Unregisters here as well, for the case where no permission broadcast ever arrived to
        // trigger the receiver's own unregistration.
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
