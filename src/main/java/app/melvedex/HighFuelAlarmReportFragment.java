/*
 * Shows high fuel alarm reports for one vehicle and date range as a paged list, with a shimmer
 * placeholder while the first page loads. newInstance puts optional notification data into the
 * arguments; onCreateView reads them back, builds the binding, the HighFuelAlarmReportPresenter
 * (handed this fragment twice) and the scroll pager, then either loads that event at once or opens
 * the filter dialog. Filter, search and sort callbacks store their values in public fields, reset
 * page to 1 and call viewModel.refresh(); scrolling and onLoadMore step page and call
 * fetchReports(). A download fills a DownloadSensorReportModel from the current vehicle, presenter
 * dates and signed-in user and sends it through the presenter's repository.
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

import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SensorDateFilterDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.paging.PaginationScrollListener;
import app.ui.binding.ShimmerFabListBinding2;
import app.fuel.report.adapter.HighFuelAlarmReportAdapter;
import app.reports.callback.DeviceSelectCallback;
import app.fuel.report.HighFuelAlarmReportPresenter;
import app.fuel.report.HighMelveDexDownloadCallback;
import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.SensorReportStringCallback;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * fragment for listing all high fuel report
 */
public class HighFuelAlarmReportFragment extends BaseFragment implements HighFuelAlarmReportPresenter.HighFuelAlarmReportView, SortDialogFragment.SortSelectionListener, LoadMoreListener, DeviceSelectCallback,
        SensorDateFilterDialogFragment.SensorDateFilterListener, DownloadReportDialogFragment.DownloadReportListener {

    /**
     * Set in onCreateView to binding.recyclerView with a vertical LinearLayoutManager that the
     * pagination listener also uses.
     */
    public RecyclerView recyclerView;
    /**
     * Page number starting at 1; every filter, sort or search change resets it to 1, each page
     * request increments it first, and page == 1 marks a first load for the shimmer.
     */
    public int page;
    /**
     * Adapter whose loadMoreBinding footer the hasError callback toggles; it or its footer may
     * still be null then, which that callback checks.
     */
    public HighFuelAlarmReportAdapter emptyStateView;

    /**
     * Copy of viewModel.hasError, updated on each change and reported to the scroll listener as
     * isRefreshing().
     */
    public boolean isEmpty;

    /**
     * Presenter from onCreateView holding fromDate, toDate, the loading and error observables, the
     * compositeDisposable cleared in onDestroyView, and the repository used by downloads.
     */
    public HighFuelAlarmReportPresenter viewModel;

    //boolean to check if api call is ongoing
    public boolean isLoading;

    //boolean to check if there are more pages still available
    public boolean hasMorePages;

    /**
     * Latest choice from onSortSelected; null until one is made.
     */
    public String sortOrder, sortField;
    /**
     * Last non-empty submitted query; cleared to null when the search view collapses.
     */
    public String searchQuery;

    public ShimmerFabListBinding2 binding;

    /**
     * Null until a filter is applied or notification data gives an id; sort and search refresh
     * only once it is set, and onDownloadReportType reads its id.
     */
    public VehicleModel vehicle;
    /**
     * Current user fetched from the application in onCreateView; its id goes into each download
     * request.
     */
    public UserModel user;
    /**
     * Shown by showProgressIndicator when a download starts and closed by hideProgressIndicator.
     */
    public ProgressDialogController progress;

    public FileSaver fileSaver;
    public ReportNotificationDataModel notificationData;

    /**
     * Reads the boolean extra writePermissionResult (false when absent), unregisters itself first
     * so one broadcast is handled per registration, then opens the download-format dialog on true
     * or the write-permission dialog on false.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
            if (result) {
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
        viewModel.compositeDisposable.dispose();
    }

    /**
     * Unregisters here too, for a registration that never received its broadcast.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }

    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    /**
     * Only dismisses the progress dialog opened by showProgressIndicator().
     */
    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    /**
     * Hides linearLayout; called when a first-page load starts and on any options item selection.
     */
    public void hideHeader() {
        binding.linearLayout.setVisibility(View.GONE);
    }


    /**
     * Stores the values even without a vehicle; the reload from page 1 only happens once a vehicle
     * is set.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        if (vehicle != null) {
            page = 1;
            viewModel.refresh();
        }
    }

    /**
     * Always refreshes with the given vehicle and dates, unlike sort and search; sensorName is not
     * used.
     */
    @Override
    public void onFilterApplied(Date fromDate, Date toDate, VehicleModel vehicle, SensorNamesListModel sensorName) {
        this.vehicle = vehicle;
        viewModel.fromDate = fromDate;
        viewModel.toDate = toDate;
        page = 1;
        viewModel.refresh();
    }

    /**
     * Needs vehicle, user and viewModel set, since it dereferences all three before anything is
     * sent.
     */
    @Override
    public void onDownloadReportType(int fileType) {
        DownloadSensorReportModel downloadSensorReportModel = new DownloadSensorReportModel();
        downloadSensorReportModel.setVehicleId(vehicle.getVehicleId());
        downloadSensorReportModel.setStartDate(viewModel.fromDate);
        downloadSensorReportModel.setEndDate(viewModel.toDate);
        downloadSensorReportModel.setFileFormat(fileType);
        // Fixed report type code sent with every request from this screen; sensorId is left null,
        // so no single sensor is selected.
        downloadSensorReportModel.setReportType(11);
        downloadSensorReportModel.setUserId(user.getUserId());
        downloadSensorReportModel.setSensorId(null);

        // The progress dialog opens only after the request model is fully filled.
        viewModel.view.showProgressIndicator();
        SensorReportRepository repository = viewModel.viewModel;
        // The callback keeps the presenter and the request model for handling the reply.
        HighMelveDexDownloadCallback callback = new HighMelveDexDownloadCallback(viewModel, downloadSensorReportModel);
        // enqueue returns at once; SensorReportStringCallback receives the response with the
        // repository and callback, after this method has ended.
        repository.api.downloadSensorReport(downloadSensorReportModel).enqueue(new SensorReportStringCallback(repository, callback));
    }


    /**
     * Passes every result to fileSaver after the superclass, whatever the requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * static method to create a new  HighFuelAlarmReportFragment instance
     *
     * @param notificationData takes in the data  model from which this fragment is launched
     * @return HighFuelAlarmReportFragment instance
     */
    public static HighFuelAlarmReportFragment newInstance(ReportNotificationDataModel notificationData) {
        HighFuelAlarmReportFragment highFuelAlarmReportFragment = new HighFuelAlarmReportFragment();

        if (notificationData != null) {
            Bundle args = new Bundle();
            args.putParcelable("reportNotificationDataModel", notificationData);
            highFuelAlarmReportFragment.setArguments(args);
        }

        return highFuelAlarmReportFragment;
    }

    /**
     * The sort item is hidden here, so this menu does not offer action_sort; search submit and
     * collapse reset page and refresh when a vehicle is set.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search_sort_filter, menu);
        MenuItem sortMenu = menu.findItem(R.id.action_sort);
        sortMenu.setVisible(false);
        MenuItem menuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission changes nothing, so the previous query and list stay.
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    if (vehicle != null) {
                        page = 1;
                        viewModel.refresh();
                    }
                }
                // false hands the submit on to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // true lets the item expand; collapse also returns true so it can close.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchQuery = null;
                if (vehicle != null) {
                    page = 1;
                    viewModel.refresh();
                }
                return true;
            }
        });


    }

    /**
     * Arguments are read and the presenter is built before the notification branch calls
     * fetchReports(), and before the callbacks and scroll listener that use the presenter are
     * attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.high_fuel_alarm_report));


        setHasOptionsMenu(true);


        Bundle args = getArguments();
        if (args != null) {
            notificationData = args.getParcelable("reportNotificationDataModel");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_high_fuel_alarm_report, container, false);
        viewModel = new HighFuelAlarmReportPresenter(this, this);
        binding.setPresenter(viewModel);
        page = 1;
        recyclerView = binding.recyclerView;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progress = new ProgressDialogController(getActivity());
        // Kept for onDownloadReportType, which reads the user id from it.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        if (notificationData != null) {
            // The window is built around the notification's time through AppUtils.minusOneSecond
            // and addOneSecond, narrowing the list to that event.
            viewModel.fromDate = AppUtils.minusOneSecond(notificationData.getDateTime());
            viewModel.toDate = AppUtils.addOneSecond(notificationData.getDateTime());
            // A VehicleModel with only the id set, enough for the null checks, the fetch and
            // downloads.
            vehicle = new VehicleModel();
            vehicle.setVehicleId(notificationData.getVehicleId());
            // fetchReports() rather than refresh() because page is already 1.
            viewModel.fetchReports();
        } else if (savedInstanceState == null) {
            // Shown only on a fresh creation, not when restored from saved state.
            showFilterDialog();
        }
        fileSaver = new FileSaver();


        // Mirrors the loading flag for the pager; the shimmer appears only for page 1, for example
        // page 1 loading hides the header and shows it, while page 2 loading keeps it hidden and
        // the list stays visible.
        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = viewModel.isLoading.get();

                if (isLoading && page == 1) {
                    hideHeader();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        // false shows the footer progress bar and hides its content layout; true does the reverse.
        viewModel.hasError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmpty = viewModel.hasError.get();

                if (emptyStateView != null && emptyStateView.loadMoreBinding != null) {
                    if (!isEmpty) {
                        emptyStateView.loadMoreBinding.layoutContent.setVisibility(View.GONE);
                        emptyStateView.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        emptyStateView.loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                        emptyStateView.loadMoreBinding.progressBar.setVisibility(View.GONE);
                    }

                }
            }
        });


        // Overrides read the fragment's flags; isControlVisible is always false and the control
        // show and hide hooks are empty.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public boolean isRefreshing() {
                return HighFuelAlarmReportFragment.this.isEmpty;
            }

            @Override
            public void showControls() {

            }

            @Override
            public boolean isLoading() {
                return HighFuelAlarmReportFragment.this.isLoading;
            }

            @Override
            public boolean isLastPage() {
                return HighFuelAlarmReportFragment.this.hasMorePages;
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void loadMoreItems() {

                // Set at once so isLoading() reports true before the presenter changes
                // viewModel.isLoading.
                HighFuelAlarmReportFragment.this.isLoading = true;
                page++;
                viewModel.fetchReports();
            }
        });

        return binding.getRoot();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Runs for every item before dispatch, and the superclass still receives the item.
        hideHeader();

        if (id == R.id.action_filter) {

            showFilterDialog();

        } else if (id == R.id.action_sort) {
            // The first argument of each pair is the field key returned to onSortSelected; the
            // second is the label shown to the user.
            ArrayList<SortSpinnerModel> sortSpinnerModelArrayList = new ArrayList<SortSpinnerModel>();
            sortSpinnerModelArrayList.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
            sortSpinnerModelArrayList.add(new SortSpinnerModel("sensorName", "Sensor Name"));
            sortSpinnerModelArrayList.add(new SortSpinnerModel("sensorNumber", "Sensor Number"));
            sortSpinnerModelArrayList.add(new SortSpinnerModel("highFuelValue", "High Fuel Value"));
            sortSpinnerModelArrayList.add(new SortSpinnerModel("lowFuelValue", "Low Fuel Value"));
            sortSpinnerModelArrayList.add(new SortSpinnerModel("lastUpdated", "Last Updated Date"));
            // The sort dialog gets the list above; the chosen key returns through onSortSelected.
            DialogFragment sortDialogFragment = SortDialogFragment.newInstance(sortSpinnerModelArrayList);
            sortDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialogFragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Same paging step as loadMoreItems, without setting the isLoading field.
     */
    @Override
    public void onLoadMore() {
        page++;
        viewModel.fetchReports();
    }

    /**
     * Dates shown and isTempSensorCall false; isAdvancedReport is not set. This fragment
     * implements SensorDateFilterListener, whose onFilterApplied takes the chosen dates and
     * vehicle.
     */
    public final void showFilterDialog() {
        SensorDateFilterDialogFragment sensorDateFilterDialogFragment = new SensorDateFilterDialogFragment();

        Bundle filterArgs = new Bundle();
        filterArgs.putBoolean("isDateVisible", true);
        filterArgs.putBoolean("isTempSensorCall", false);
        sensorDateFilterDialogFragment.setArguments(filterArgs);
        sensorDateFilterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        sensorDateFilterDialogFragment.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());

    }

}
