/*
 * Shows a paged fuel sensor report for one chosen vehicle, with search, filtering and file
 * download. The query state lives in public fields of this fragment: vehicle, dates, search text,
 * sort and pageNumber. A SelbeViaReportPresenter, built with this fragment for both arguments, is
 * asked to refresh or fetch. Each change of filter, search or sort resets pageNumber to 1 and
 * calls refresh, while paging raises pageNumber and calls fetchReports. Sort and search reload
 * only after onFilterApplied has supplied a vehicle, and the filter dialog opens by itself when
 * the menu is built without one. The presenter's isLoading and hasError flags drive the shimmer,
 * the empty view and the adapter's load-more footer.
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
import app.fuel.report.SelbeViaReportPresenter;
import app.fuel.report.adapter.SelbeViaReportAdapter;
import app.paging.PaginationScrollListener;
import app.reports.callback.SensorReportCallback;
import app.ui.binding.FabShimmerListBinding;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public class SelbeViaReportFragment extends BaseFragment implements SelbeViaReportPresenter.SelbeViaReportView, SortDialogFragment.SortSelectionListener, LoadMoreListener, SensorReportCallback, SensorDateFilterDialogFragment.SensorDateFilterListener, DownloadReportDialogFragment.DownloadReportListener {

    public FileSaver reportHelper;
    public FabShimmerListBinding binding;
    public SelbeViaReportPresenter viewModel;
    /**
     * The page counter starts at 1; it is reset to 1 for every new query and raised by one for
     * each further page.
     */
    public int pageNumber;
    public SelbeViaReportAdapter filterSheet;
    public RecyclerView recyclerView;
    public UserModel user;
    /**
     * This mirrors the presenter's isLoading flag and is also set directly by loadMoreItems. It is
     * the value the scroll listener reports through isLoading().
     */
    public boolean isLoading;
    public boolean isLastPage;
    public VehicleModel vehicle;
    public String sortOrder, sortField;
    public String searchQuery;
    public Date startDate, endDate;
    public ProgressDialogController loader;
    /**
     * Despite its name, this holds the presenter's hasError value. It decides the footer state and
     * is what the scroll listener reports as isRefreshing.
     */
    public boolean hasData;
    /**
     * Handles a single permission result: it unregisters itself before acting, so later broadcasts
     * are ignored. True opens the download dialog; false shows the permission explanation dialog.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean hasWritePermission = intent.getBooleanExtra("writePermissionResult", false);

            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);

            if (hasWritePermission) {
                showDownloadDialog();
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

    @Override
    public void onDestroy() {
        // The receiver is unregistered again here for the case where the fragment ends before any
        // permission result has arrived.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;

        // Before a vehicle is chosen, the sort is only stored and is applied by the first refresh
        // after the filter.
        if (vehicle != null) {
            pageNumber = 1;
            viewModel.refresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search_sort_filter, menu);

        MenuItem action_filter = menu.findItem(R.id.action_filter);
        MenuItem action_sort = menu.findItem(R.id.action_sort);
        // The sort item is hidden, so the sort dialog cannot be opened from this menu.
        action_sort.setVisible(false);

        // This opens the filter dialog when the menu is built and no vehicle is chosen yet, unless
        // one is already showing, so the user chooses a vehicle before any report loads.
        if (vehicle == null && getChildFragmentManager().findFragmentByTag(SensorDateFilterDialogFragment.class.getName()) == null) {
            onOptionsItemSelected(action_filter);
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission is ignored and the previous query stays in place. Returning
                // false lets the SearchView carry out its own default action for the submission.
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    if (vehicle != null) {
                        pageNumber = 1;
                        viewModel.refresh();
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing alone never triggers a search; only a submission does.
                return false;
            }
        });

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {

                // Collapsing the search clears the query and reloads the unfiltered first page.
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
    public void onLoadMore() {
        // This path comes through LoadMoreListener and advances the page like loadMoreItems does.
        // Unlike loadMoreItems, it leaves isLoading to follow the presenter's flag.
        pageNumber++;
        viewModel.fetchReports();
    }

    @Override
    public void onFilterApplied(Date startDate, Date endDate, VehicleModel
            vehicle, SensorNamesListModel selectedSensorNamePosition) {

        // The selected sensor argument is not used. The vehicle and dates replace the earlier
        // ones, and the report reloads from page 1.
        this.vehicle = vehicle;
        this.startDate = startDate;
        this.endDate = endDate;
        pageNumber = 1;
        viewModel.refresh();
    }

    @Override
    public void onDownloadReportType(int fileFormat) {

        // The request takes the vehicle and dates from the last applied filter and the user read
        // in onCreateView. It uses a fixed report type of 10 and no sensor id, so a vehicle must
        // have been applied first.
        DownloadSensorReportModel reportModel = new DownloadSensorReportModel();
        reportModel.setVehicleId(vehicle.getVehicleId());
        reportModel.setStartDate(startDate);
        reportModel.setEndDate(endDate);
        reportModel.setFileFormat(fileFormat);
        reportModel.setReportType(10);
        reportModel.setUserId(user.getUserId());
        reportModel.setSensorId(null);

        viewModel.downloadReport(reportModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setTitle(getString(R.string.fuel_sensor_report));

        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_sensor_report, container, false);
        viewModel = new SelbeViaReportPresenter(this, this);
        binding.setViewModel(viewModel);

        // Each newly created view starts paging from the first page.
        pageNumber = 1;

        recyclerView = binding.recyclerView;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        loader = new ProgressDialogController(getActivity());
        reportHelper = new FileSaver();

        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observe, int i) {

                isLoading = viewModel.isLoading.get();

                // The shimmer appears only while page 1 loads, which also hides the empty view.
                // Later pages show their progress in the adapter's footer instead.
                if (isLoading && pageNumber == 1) {
                    hideEmptyView();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.hasError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observe, int i) {

                hasData = viewModel.hasError.get();


                // The footer shows its progress bar while hasError is false and its content layout
                // while it is true. Nothing changes until the adapter has created the footer.
                if (filterSheet != null) {

                    if (filterSheet.loadMoreBinding != null) {
                        if(!hasData) {
                            filterSheet.loadMoreBinding.layoutContent.setVisibility(View.GONE);
                            filterSheet.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        }
                        else {
                            filterSheet.loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                            filterSheet.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The listener reports the fragment's own isLoading, hasData and isLastPage fields. Its
        // control callbacks do nothing, and isControlVisible always returns false.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public boolean isRefreshing() {
                return hasData;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public void loadMoreItems() {
                // Setting isLoading before the fetch makes this listener report loading
                // immediately, even before the presenter's flag changes.
                isLoading = true;
                pageNumber++;
                viewModel.fetchReports();
            }

            @Override
            public void showControls() {

            }

            @Override
            public void hideControls() {

            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu action hides the empty view, including the filter dialog that
        // onCreateOptionsMenu opens by itself.
        hideEmptyView();

        switch (item.getItemId()) {

            case R.id.action_filter:

                SensorDateFilterDialogFragment filterSensorsDialogFrag = new SensorDateFilterDialogFragment();
                Bundle sensoraBundle = new Bundle();
                // The filter dialog is opened with its date fields hidden and marked as not being
                // a temperature sensor call.
                sensoraBundle.putBoolean("isDateVisible", false);
                sensoraBundle.putBoolean("isTempSensorCall", false);
                filterSensorsDialogFrag.setArguments(sensoraBundle);

                filterSensorsDialogFrag.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                // The tag matches the one onCreateOptionsMenu looks up, which keeps the dialog
                // from opening a second time while one is already showing.
                filterSensorsDialogFrag.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());
                break;
            case R.id.action_sort:

                // Each option pairs a field key with its display label; the chosen values come
                // back through onSortSelected.
                ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
                sortOptions.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
                sortOptions.add(new SortSpinnerModel("sensorName", "Sensor Name"));
                sortOptions.add(new SortSpinnerModel("sensorNumber", "Sensor Number"));
                sortOptions.add(new SortSpinnerModel("highFuelValue", "High Fuel Value"));
                sortOptions.add(new SortSpinnerModel("lowFuelValue", "Low Fuel Value"));
                sortOptions.add(new SortSpinnerModel("lastUpdated", "Last Updated Date"));

                SortDialogFragment dialog = SortDialogFragment.newInstance(sortOptions);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(getChildFragmentManager(), SortDialogFragment.class.getName());

                break;
        }
        // The superclass result is returned whichever item was handled.
        return super.onOptionsItemSelected(item);
    }

    public void hideEmptyView() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the FileSaver after the default handling.
        reportHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Within this fragment, the dialog is opened only from writePermissionReceiver once permission
     * has been granted, and it goes into the child fragment manager under its class name.
     */
    private void showDownloadDialog() {

        DownloadReportDialogFragment downloadDialog = new DownloadReportDialogFragment();
        downloadDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        downloadDialog.show(getChildFragmentManager(), DownloadReportDialogFragment.class.getName());
    }

}
