/*
 * Lists the low-temperature sensor report page by page for a vehicle and sensor picked in a filter
 * dialog, with search and a file download. The fragment creates a LowTempSensorReportPresenter
 * with itself as view and keeps paging and query state in public fields. A filter choice sets the
 * presenter's dates and the vehicle and reloads from page 1. Sort and search also reload from page
 * 1, but only once a vehicle is set, and scrolling or onLoadMore advance the page and call
 * loadReports. The presenter's isLoading and isError observables drive the shimmer and the list
 * footer, and a write-permission broadcast leads to the download dialog.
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

import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.SensorReportStringCallback;
import app.base.BaseFragment;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerFabListAltBinding;
import app.dialogs.DownloadReportDialogFragment;
import app.dialogs.SensorDateFilterDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.paging.PaginationScrollListener;
import app.fuel.report.adapter.LowTempSensorReportAdapter;
import app.reports.callback.RefreshCallback;
import app.fuel.report.LowTempSensorReportDownloadCallback;
import app.fuel.report.LowTempSensorReportPresenter;
import app.alarm.listeners.LoadMoreListener;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public class LowTempSensorReportFragment extends BaseFragment implements LowTempSensorReportPresenter.LowTempSensorReportView, SortDialogFragment.SortSelectionListener, LoadMoreListener, RefreshCallback, SensorDateFilterDialogFragment.SensorDateFilterListener, DownloadReportDialogFragment.DownloadReportListener {

    /**
     * Created in onCreateView with this fragment passed as both constructor arguments; it holds
     * the report dates, the isLoading and isError observables, the repository and the
     * compositeDisposable cleared in onDestroyView.
     */
    public LowTempSensorReportPresenter viewModel;
    public ShimmerFabListAltBinding binding;
    /**
     * Page number, 1-based: every reload path sets it back to 1 and each next-page request
     * increments it before calling loadReports, so page 2 is the first appended page.
     */
    public int page;
    public RecyclerView recyclerView;
    /**
     * Copied from the presenter's isLoading flag on each change, and also set to true by the
     * scroll listener the moment it asks for the next page.
     */
    public boolean isLoading;
    /**
     * Returned by the scroll listener's isLoading(), so paging waits on this copy of isError
     * rather than on the loading flag.
     */
    public boolean hasData;
    public LowTempSensorReportAdapter detailsHolder;
    public String sortOrder;
    public boolean isLastPage;
    public String sortField;
    public String searchQuery;
    public String sensorId;
    public ProgressDialogController progressDialog;
    /**
     * Stays null until onFilterApplied; sort and search only reload when it is set, the menu opens
     * the filter dialog while it is null, and the download request reads its vehicle id.
     */
    public VehicleModel vehicle;
    public UserModel user;
    public FileSaver fileSaver;
    /**
     * Handles one permission result per registration: it unregisters itself on receipt, and a
     * missing writePermissionResult extra counts as denied and shows the permission dialog.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            boolean isPermissionGranted = intent.getBooleanExtra("writePermissionResult", false);
            // Unregistering before showing anything keeps a repeated broadcast from opening a
            // second download dialog.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this);

            if (isPermissionGranted) {
                DialogFragment downloadDialog = new DownloadReportDialogFragment();
                downloadDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                downloadDialog.show(getChildFragmentManager(), DownloadReportDialogFragment.class.getName());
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
        // Also unregisters here for the case where no permission broadcast ever arrived.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }

    /**
     * Shows the progress dialog; hideProgressIndicator() dismisses it again.
     */
    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    /**
     * Nothing reloads until a vehicle has been chosen through the filter.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        if (vehicle != null) {
            page = 1;
            viewModel.reload();
        }
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        // Builds the download request from the chosen vehicle, the presenter's start and end
        // dates, the user and the filtered sensor id, with the fixed report type 8 and the file
        // format picked in the download dialog.
        DownloadSensorReportModel model = new DownloadSensorReportModel();
        model.setVehicleId(vehicle.getVehicleId());
        model.setStartDate(viewModel.startDate);
        model.setEndDate(viewModel.endDate);
        model.setFileFormat(fileFormat);
        model.setReportType(8);
        model.setUserId(user.getUserId());
        model.setSensorId(sensorId);

        viewModel.view.showProgressIndicator();
        SensorReportRepository repository = viewModel.repository;
        // The download callback gets both the presenter and the request model, and
        // SensorReportStringCallback wraps it with the repository for the call's response.
        LowTempSensorReportDownloadCallback callback = new LowTempSensorReportDownloadCallback(viewModel, model);
        repository.api.downloadSensorReport(model).enqueue(new SensorReportStringCallback(repository, callback));
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setTitle(getString(R.string.low_temp_sensor_report));
        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_low_temp_sensor_report, container, false);
        viewModel = new LowTempSensorReportPresenter(this, this);
        binding.setPresenter(viewModel);

        // Paging starts at page 1 each time the view is created.
        page = 1;
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progressDialog = new ProgressDialogController(getActivity());

        ElvadexApplication application = (ElvadexApplication) getActivity().getApplication();
        this.user = application.getCurrentUser();
        fileSaver = new FileSaver();

        // The shimmer only covers a first-page load: for example, page 1 loading hides the empty
        // state and shows the shimmer, while a load of page 3 or the end of any load hides it.
        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = viewModel.isLoading.get();
                if (isLoading && page == 1) {
                    hideEmptyState();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else
                    binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        // Note that hasData mirrors the presenter's isError flag. When it is false, the footer
        // shows its spinner instead of the load-more row.
        viewModel.isError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasData = viewModel.isError.get();
                if (detailsHolder != null) {
                    boolean hasNoData = !hasData;
                    LoadingAnimationBinding footerBinding = detailsHolder.loadMoreBinding;
                    if (footerBinding != null) {
                        if (hasNoData) {
                            footerBinding.layoutContent.setVisibility(View.GONE);
                            detailsHolder.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.layoutContent.setVisibility(View.VISIBLE);
                            detailsHolder.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The pagination listener reads the fragment's flags: hasData as loading, isLastPage as
        // last page and isLoading as refreshing.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                return hasData;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isRefreshing() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // Setting isLoading here makes isRefreshing() true at once, before the presenter's
                // own flag change reaches the callback above.
                isLoading = true;
                page++;
                viewModel.loadReports();
            }

            // This screen has no controls to hide or show on scroll, so these three hooks do
            // nothing.
            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void showControls() {

            }
        });

        return binding.getRoot();
    }

    /**
     * Same page step as the scroll listener, but without setting isLoading first.
     */
    @Override
    public void onLoadMore() {
        page++;
        viewModel.loadReports();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The empty state is hidden for any menu item, before the item is identified.
        hideEmptyState();
        switch (id) {
            case R.id.action_sort:
                // Each entry pairs a field key with its display label for the sort dialog, whose
                // choice returns through onSortSelected.
                ArrayList<SortSpinnerModel> sortModels = new ArrayList<>();
                sortModels.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
                sortModels.add(new SortSpinnerModel("sensorName", "Sensor Name"));
                sortModels.add(new SortSpinnerModel("sensorNumber", "Sensor Number"));
                sortModels.add(new SortSpinnerModel("highTempValue", "High Temp Value"));
                sortModels.add(new SortSpinnerModel("lowTempValue", "Low Temp Value"));
                sortModels.add(new SortSpinnerModel("lastUpdated", "Last Updated Date"));
                DialogFragment sortDialog = SortDialogFragment.newInstance(sortModels);
                sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                sortDialog.show(getChildFragmentManager(), SortDialogFragment.class.getName());
                break;
            case R.id.action_filter:
                // Both flags go to the dialog as arguments; the chosen dates, vehicle and sensor
                // return through onFilterApplied.
                SensorDateFilterDialogFragment fragment = new SensorDateFilterDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDateVisible", true);
                bundle.putBoolean("isTempSensorCall", true);
                fragment.setArguments(bundle);
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                fragment.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search_sort_filter, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        MenuItem sortMenu = menu.findItem(R.id.action_sort);
        // Sorting is hidden in this screen. Calling onOptionsItemSelected with the filter item
        // opens the filter dialog straight away while no vehicle is chosen and none is showing, so
        // the user chooses a vehicle and sensor first.
        sortMenu.setVisible(false);
        // The tag looked up is the same class-name tag used when the dialog is shown, so a menu
        // rebuilt while the dialog is open does not stack a second one.
        if (vehicle == null && getChildFragmentManager().findFragmentByTag(SensorDateFilterDialogFragment.class.getName()) == null)
            onOptionsItemSelected(item);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView search = (SearchView) searchItem.getActionView();

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Only submitted, valid text triggers a search; onQueryTextChange ignores typing,
                // and returning false leaves the default submit handling to the SearchView.
                if (StringUtils.isValid(newText)) {
                    searchQuery = newText;
                    if (vehicle != null) {
                        page = 1;
                        viewModel.reload();
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            // Collapsing clears the query and reloads the unfiltered list when a vehicle is set;
            // returning true lets the collapse go ahead.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchQuery = null;
                if (vehicle != null) {
                    page = 1;
                    viewModel.reload();
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the FileSaver.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFilterApplied(Date startDate, Date endDate, VehicleModel vehicle, SensorNamesListModel sensor) {
        this.sensorId = sensor.getEntityId();
        this.viewModel.startDate = startDate;
        this.viewModel.endDate = endDate;
        this.vehicle = vehicle;
        page = 1;
        viewModel.reload();
    }

    /**
     * Called before loads and menu actions so a stale empty message is not left over the list.
     */
    public void hideEmptyState() {
        binding.emptyLayout.setVisibility(View.GONE);
    }
}
