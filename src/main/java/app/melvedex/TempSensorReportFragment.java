/*
 * Shows a paged temperature sensor report for a chosen vehicle and sensor, with filter, sort,
 * search and download reached through the options menu and dialogs. The fragment is the view for
 * TempSensorReportPresenter. Filter, sort and search choices are stored in public fields, page is
 * reset to 1 and presenter.refresh is called. Scrolling to the end or onLoadMore raises page and
 * calls presenter.fetchReports. Two observable flags on the presenter feed the local isLoading and
 * isEmpty values, which drive the shimmer placeholder and the scroll listener.
 * writePermissionReceiver opens the download format dialog when it gets a granted result, and
 * onDownloadReportType turns the chosen format into a DownloadSensorReportModel request.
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
import app.fuel.report.TempSensorReportPresenter;
import app.fuel.report.adapter.TempSensorReportAdapter;
import app.paging.PaginationScrollListener;
import app.reports.callback.SensorReportListener;
import app.ui.binding.FabShimmerScreenBinding;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public class TempSensorReportFragment extends BaseFragment implements TempSensorReportPresenter.TempSensorReportView,SortDialogFragment.SortSelectionListener,LoadMoreListener,SensorReportListener,SensorDateFilterDialogFragment.SensorDateFilterListener , DownloadReportDialogFragment.DownloadReportListener
{

    public FabShimmerScreenBinding binding;
    public FileSaver fileSaver;
    public TempSensorReportPresenter presenter;
    public ProgressDialogController loader;
    public String sortOrder, sortField, searchQuery;
    public Date startDate, endDate;
    /**
     * Page number counted from 1: filter, sort, search submit and search collapse reset it to 1,
     * and each scroll-triggered load or onLoadMore call adds one.
     */
    public int page;
    public String sensorId;
    public RecyclerView recyclerView;
    /**
     * isLoading follows presenter.isLoading, but loadMoreItems sets it before the fetch; isEmpty
     * follows presenter.isIdle; isLastPage is read by the scroll listener.
     */
    public boolean isLoading, isLastPage, isEmpty;
    /**
     * Null until a filter is applied; while it is null, sort, search and collapse only store their
     * values, and building the menu opens the filter dialog.
     */
    public VehicleModel vehicle;
    public TempSensorReportAdapter statusView;
    public UserModel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getActivity().setTitle(getString(R.string.temp_sensor_report));
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(
                        inflater, R.layout.fragment_temp_sensor_report, container, false);

        // Created before setPresenter so that the layout's bindings get a non-null presenter.
        presenter = new TempSensorReportPresenter(this, this);
        binding.setPresenter(presenter);
        page = 1;
        recyclerView = binding.recyclerView;
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        loader = new ProgressDialogController(getActivity());
        ElvadexApplication application=((ElvadexApplication)getActivity().getApplication());
        user=application.getCurrentUser();
        fileSaver = new FileSaver();
        // Built on the same LinearLayoutManager the RecyclerView uses, so the listener reads row
        // positions from the manager that lays them out.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layout) {
            @Override
            public boolean isLoading() {
                // The listener's loading state is isEmpty, the mirror of presenter.isIdle, while
                // isRefreshing below reports the local isLoading.
                return isEmpty;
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
                // Setting isLoading before the fetch makes isRefreshing report true at once,
                // before presenter.isLoading changes.
                isLoading = true;
                page += 1;
                presenter.fetchReports();
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void showControls() {

            }

            @Override
            public boolean isControlVisible() {
                return false;
            }


        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after onCreateView has set presenter and binding, so both are non-null inside
        // the callbacks.
        presenter.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.isLoading.get();
                // The shimmer is only shown while the first page loads
                if (isLoading && page == 1) {
                    hideEmptyState();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                }

                else {
                    // Pages after the first, and any finished load, hide the shimmer; for example,
                    // loading page 3 leaves the list showing with no shimmer.
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        presenter.isIdle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isEmpty is what the scroll listener's isLoading() returns; statusView is
                // null-checked because it may not be set.
                isEmpty = presenter.isIdle.get();
                if(statusView!=null)
                    statusView.visible(!isEmpty);
            }
        });
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }


    @Override
    public void showProgressIndicator() {
        loader.show();
    }


    @Override
    public void onFilterApplied(Date startDate, Date endDate, VehicleModel vehicle,SensorNamesListModel sensorNamesListModel)
    {
        // sensorNamesListModel must be non-null; its entity id is kept for onDownloadReportType.
        this.sensorId=sensorNamesListModel.getEntityId();
        this.startDate=startDate;
        this.endDate=endDate;
        this.vehicle=vehicle;
        // Resetting to 1 before refresh means the next presenter.isLoading change on this load
        // shows the shimmer, which appears only on page 1.
        this.page = 1;
        presenter.refresh();

    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // Without a chosen vehicle the new order is only stored until a later refresh.
        if (vehicle != null) {
            page = 1;
            presenter.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to fileSaver after the superclass, with no filtering by
        // request code here.
        fileSaver.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onDownloadReportType(int type)
    {
        // vehicle and user must be non-null here, or getVehicleId or getUserId throws; the dates
        // and sensorId are those set by the last onFilterApplied.
        DownloadSensorReportModel modal=new DownloadSensorReportModel();
        modal.setVehicleId(vehicle.getVehicleId());
        modal.setStartDate(startDate);
        modal.setEndDate(endDate);
        modal.setFileFormat(type);
        modal.setReportType(9);
        modal.setUserId(user.getUserId());
        modal.setSensorId(sensorId);
        presenter.getDownloadReport(modal);
    }

    @Override
    public void onLoadMore()
    {
        // Advances page like loadMoreItems but does not set the local isLoading first; it waits
        // for the presenter.isLoading callback.
        page += 1;
        presenter.fetchReports();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search_sort_filter, menu);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        MenuItem sortItem = menu.findItem(R.id.action_sort);
        // The sort item is hidden, so users cannot open the sort dialog from this menu.
        sortItem.setVisible(false);
        // Opens the filter dialog when the menu is built with no vehicle chosen and none showing.
        // Sort, search and download all wait until a vehicle is chosen.
        if (vehicle == null && getChildFragmentManager().findFragmentByTag(SensorDateFilterDialogFragment.class.getName()) == null)
            onOptionsItemSelected(filterItem);
        MenuItem searchViewItem = menu.findItem(R.id.action_search);

        // The cast requires the search item's action view to be the AppCompat SearchView class.
        final SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored and keep the previous query; a query submitted
                // before a vehicle is chosen is stored without a refresh.
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    if (vehicle != null) {
                        page = 1;
                        presenter.refresh();
                    }
                }
                // Returning false leaves the SearchView to run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchViewItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing clears the query and, once a vehicle is chosen, reloads from page 1
                // without it.
                searchQuery = null;
                if (vehicle != null) {
                    page = 1;
                    presenter.refresh();
                }
                return true;
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Runs before the id is checked, so any item passed here hides contentLayout, whether or
        // not it opens a dialog.
        hideEmptyState();

        if (id == R.id.action_sort)
        {
            ArrayList<SortSpinnerModel> modelArrayList=new ArrayList<>();
            modelArrayList.add(new SortSpinnerModel("vehicleNumber","Vehicle Number"));
            modelArrayList.add(new SortSpinnerModel("sensorName","Sensor Name"));
            modelArrayList.add(new SortSpinnerModel("sensorNumber","Sensor Number"));
            modelArrayList.add(new SortSpinnerModel("highTempValue","High Temp Value"));
            modelArrayList.add(new SortSpinnerModel("lowTempValue","Low Temp Value"));
            modelArrayList.add(new SortSpinnerModel("lastUpdated","Last Updated Date"));

            SortDialogFragment filterDialog = SortDialogFragment.newInstance(modelArrayList);
            filterDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            filterDialog.show(getChildFragmentManager(), SortDialogFragment.class.getName());

        }
        else if (id == R.id.action_filter)
        {
            SensorDateFilterDialogFragment sensorDateFilterDialogFragment = new SensorDateFilterDialogFragment();

            Bundle bundle=new Bundle();
            // Turns off the date pickers and marks the call as coming from the temperature sensor
            // report; these keys must match what SensorDateFilterDialogFragment reads from its
            // arguments.
            bundle.putBoolean("isDateVisible",false);
            bundle.putBoolean("isTempSensorCall",true);
            sensorDateFilterDialogFragment.setArguments(bundle);

            sensorDateFilterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            // This tag is the one onCreateOptionsMenu looks up, so the menu does not open a second
            // filter dialog while one is showing.
            sensorDateFilterDialogFragment.show(getChildFragmentManager(), SensorDateFilterDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);


    }

    public void hideEmptyState() {
        // Called when the first page starts loading and whenever onOptionsItemSelected runs.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }


    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean permissionGranted = intent.getBooleanExtra("writePermissionResult", false);
            // The receiver removes itself on the first result, so each registration handles one
            // answer.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
            if (permissionGranted) {
                DownloadReportDialogFragment dialogFragment = new DownloadReportDialogFragment();
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialogFragment.show(getChildFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                // A denied result shows the permission dialog instead of the format picker, so no
                // download request is built.
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A report request still out must not answer to the closed screen.
        presenter.disposables.dispose();
    }

    @Override
    public void onDestroy() {
        // Also unregisters here, so a receiver still registered when no result arrived is removed
        // before the fragment goes away.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }

}
