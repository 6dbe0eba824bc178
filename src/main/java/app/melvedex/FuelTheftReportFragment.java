/*
 * Shows fuel theft reports for one vehicle and date range as a paged list, with a shimmer
 * placeholder while the first page loads. onCreateView builds the binding, the
 * FuelTheftReportPresenter (handed this fragment twice) and the scroll pager, then either loads at
 * once from notification arguments or opens the filter dialog. Filter, search and sort callbacks
 * store their values in public fields, reset page to 1 and call viewModel.refresh(), while
 * scrolling and onLoadMore step page and call fetchReports(). A positive write-permission
 * broadcast opens the download dialog, and its format choice reaches onDownloadReportType.
 * Anything touching viewModel, binding, progress or fileSaver needs onCreateView to have run
 * first.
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
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SensorDateFilterDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.SortOptions;
import app.export.StringUtils;
import app.paging.PaginationScrollListener;
import app.ui.binding.ShimmerFabListBinding;
import app.fuel.report.adapter.FuelTheftModifyReportAdapter;
import app.reports.callback.ReportFilterCallback;
import app.fuel.report.FuelTheftDownloadCallback;
import app.fuel.report.FuelTheftReportPresenter;
import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.FuelTheftReportPdfStringCallback;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * fragment for listing all Fuel Theft reports
 */
public class FuelTheftReportFragment extends BaseFragment implements FuelTheftReportPresenter.FuelTheftReportView, SortDialogFragment.SortSelectionListener, LoadMoreListener, ReportFilterCallback,
        SensorDateFilterDialogFragment.SensorDateFilterListener, DownloadReportDialogFragment.DownloadReportListener {

    /**
     * Set in onCreateView to binding.itemsList with a vertical LinearLayoutManager, the same
     * manager the pagination listener watches.
     */
    public RecyclerView recyclerView;
    /**
     * Page number starting at 1, reset to 1 by every filter, sort and search change and
     * incremented before each fetchReports() for the next page; the isLoading callback uses page
     * == 1 to tell a first load from a later one.
     */
    public int page;
    /**
     * Adapter whose loadMoreBinding footer the hasError callback toggles; it may still be null, or
     * have no footer yet, when hasError changes, so that callback checks both before touching the
     * views.
     */
    public FuelTheftModifyReportAdapter emptyStateView;

    /**
     * Copy of viewModel.hasError, refreshed on every change of that observable and returned to the
     * scroll listener as isRefreshing().
     */
    public boolean isEmpty;

    /**
     * Presenter built in onCreateView; besides list loading it holds fromDate, toDate, the
     * isLoading and hasError observables, the compositeDisposable cleared in onDestroyView, and
     * the repository onDownloadReportType sends through.
     */
    public FuelTheftReportPresenter viewModel;

    //boolean to check if api call is ongoing
    public boolean isLoading;

    //boolean to check if there are more pages still available
    public boolean hasMorePages;

    /**
     * Last values received from onSortSelected; they stay null until a sort is chosen.
     */
    public String sortOrder, sortField;
    /**
     * Last non-empty submitted query, set back to null when the search action view collapses.
     */
    public String searchQuery;

    public ShimmerFabListBinding binding;

    /**
     * Null until a filter is applied or notification data supplies an id; sort and search changes
     * only refresh once it is set, and onDownloadReportType dereferences it.
     */
    public VehicleModel vehicle;
    /**
     * Shown while a download request is running (showProgressIndicator) and dismissed when the view's hideProgressIndicator() is
     * called.
     */
    public ProgressDialogController progress;

    public FileSaver fileSaver;
    public ReportNotificationDataModel notificationData;

    /**
     * Reads the boolean extra writePermissionResult, which counts as false when absent, and
     * unregisters itself before acting, so each registration answers one broadcast: true opens the
     * download-format dialog, false shows the permission dialog instead.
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
     * Unregisters again here as well, which covers a registration that never received a broadcast.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }

    /**
     * Reached through viewModel.view at the start of onDownloadReportType.
     */
    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    /**
     * Hides the progress dialog opened by showProgressIndicator().
     */
    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    /**
     * Hides contentLayout; called when a first-page load starts and on every options item
     * selection, whichever item was picked.
     */
    public void hideHeader() {
        binding.contentLayout.setVisibility(View.GONE);
    }


    /**
     * Stores the choice even without a vehicle; the reload then waits until a vehicle exists, and
     * page goes back to 1 so the list restarts rather than appending.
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
     * Unlike sort and search, this always refreshes and takes the vehicle as given; the dates go
     * into the presenter and sensorName is not used.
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
     * Reaches the fragment through viewModel.view, which is this fragment, so vehicle must be
     * non-null here. When the vehicle id is null the request is sent with an empty vehicleIdList
     * rather than skipped. The dates come straight from the presenter, so they match the currently
     * shown range.
     */
    @Override
    public void onDownloadReportType(int fileType) {
        viewModel.view.showProgressIndicator();
        ArrayList<Object> vehicleIdList = new ArrayList<>();
        if (((FuelTheftReportFragment) viewModel.view).vehicle.getVehicleId() != null) {
            vehicleIdList.add(((FuelTheftReportFragment) viewModel.view).vehicle.getVehicleId());
        }
        SensorReportRepository repository = viewModel.viewModel;
        Date fromDate = viewModel.fromDate;
        Date toDate = viewModel.toDate;
        // Carries the presenter and the requested fileType to the response handling.
        FuelTheftDownloadCallback callback = new FuelTheftDownloadCallback(viewModel, fileType);
        HashMap<String, Object> params = new HashMap<>();
        params.put("vehicleIdList", vehicleIdList);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        // The same int the download dialog passed in as fileType.
        params.put("fileFormat", fileType);
        // enqueue returns at once, so this method ends before any response;
        // FuelTheftReportPdfStringCallback gets the repository and the callback to deal with the
        // reply.
        repository.api.downloadFuelTheftReportAsPdf(params).enqueue(new FuelTheftReportPdfStringCallback(repository, callback));
    }


    /**
     * Every result is passed on to fileSaver after the superclass, without filtering on
     * requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the sort item, so action_sort is not offered from this menu; search submit and search
     * collapse each reset page and refresh when a vehicle is set.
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
                // An empty submission is ignored, leaving the previous query and list in place.
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    if (vehicle != null) {
                        page = 1;
                        viewModel.refresh();
                    }
                }
                // Returning false leaves SearchView to run its default submit handling.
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
                // Returning true lets the item expand; the collapse handler also returns true so
                // it can close.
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
     * The order matters: arguments are read before the presenter is built, and the presenter must
     * exist before the notification branch calls fetchReports(), and before the observable
     * callbacks and scroll listener that read it are attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.fuel_theft_report));


        setHasOptionsMenu(true);


        Bundle args = getArguments();
        if (args != null) {
            notificationData = args.getParcelable("reportNotificationDataModel");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_theft_report, container, false);
        viewModel = new FuelTheftReportPresenter(this, this);
        binding.setViewModel(viewModel);
        page = 1;
        recyclerView = binding.itemsList;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progress = new ProgressDialogController(getActivity());
        ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        if (notificationData != null) {
            // The query window is built around the notification's time with
            // AppUtils.minusOneSecond and addOneSecond, so the list targets that single event.
            viewModel.fromDate = AppUtils.minusOneSecond(notificationData.getDateTime());
            viewModel.toDate = AppUtils.addOneSecond(notificationData.getDateTime());
            // A bare VehicleModel carrying only the notification's vehicle id is enough for the
            // fetch, for the vehicle != null checks and for downloads.
            vehicle = new VehicleModel();
            vehicle.setVehicleId(notificationData.getVehicleId());
            // Calls fetchReports() rather than refresh() since page is already 1 here.
            viewModel.fetchReports();
        } else if (savedInstanceState == null) {
            // The filter dialog opens only on a fresh creation, not when the fragment is rebuilt
            // from saved state.
            showFilterDialog();
        }

        fileSaver = new FileSaver();


        // Copies the loading flag for the scroll listener and shows the shimmer only for the first
        // page; for example page 1 loading hides the header and shows the shimmer, while page 3
        // loading keeps it hidden and the list stays visible.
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

        // false shows the footer progress bar and hides its content layout; true swaps the two.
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


        // Its overrides read the fragment's flags; isControlVisible is always false and the show
        // and hide control hooks do nothing.
        binding.itemsList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public boolean isRefreshing() {
                return FuelTheftReportFragment.this.isEmpty;
            }

            @Override
            public void showControls() {

            }

            @Override
            public boolean isLoading() {
                return FuelTheftReportFragment.this.isLoading;
            }

            @Override
            public boolean isLastPage() {
                return FuelTheftReportFragment.this.hasMorePages;
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void loadMoreItems() {

                // Set to true at once so isLoading() answers true before the presenter updates
                // viewModel.isLoading.
                FuelTheftReportFragment.this.isLoading = true;
                page++;
                viewModel.fetchReports();
            }
        });

        return binding.getRoot();
    }


    /**
     * hideHeader() runs for every item, handled or not, and the superclass still gets the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        hideHeader();

        if (id == R.id.action_filter) {

            showFilterDialog();

        } else if (id == R.id.action_sort) {
            // Options come from SortOptions.getVehicleSortOptions(); the choice returns through
            // onSortSelected.
            DialogFragment sortDialogFragment = SortDialogFragment.newInstance(SortOptions.getVehicleSortOptions());
            sortDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialogFragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Same paging step as loadMoreItems, but it leaves the isLoading field unchanged.
     */
    @Override
    public void onLoadMore() {
        page++;
        viewModel.fetchReports();
    }

    /**
     * Dates shown, isTempSensorCall false and isAdvancedReport true; this fragment implements
     * SensorDateFilterListener, whose onFilterApplied takes the chosen dates and vehicle.
     */
    public final void showFilterDialog() {
        SensorDateFilterDialogFragment sensorDateFilterDialogFragment = new SensorDateFilterDialogFragment();

        Bundle filterArgs = new Bundle();
        filterArgs.putBoolean("isDateVisible", true);
        filterArgs.putBoolean("isTempSensorCall", false);
        filterArgs.putBoolean("isAdvancedReport", true);
        sensorDateFilterDialogFragment.setArguments(filterArgs);
        sensorDateFilterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        sensorDateFilterDialogFragment.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());

    }

}
