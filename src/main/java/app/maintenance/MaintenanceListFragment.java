/*
 * Shows the paged, sortable list of maintenance records. loadMaintenances asks the presenter for a
 * page, choosing the sub-user or main-user load by user type. page counts up from 1 as the scroll
 * listener or onLoadMore asks for more, and sorting resets it to 1 and clears the presenter's
 * list. Two presenter flags drive the UI: mainProgress shows the shimmer during page 1, and
 * subProgress toggles the adapter's footer. Their values, copied into fields, answer the scroll
 * listener's questions. initAdapter installs a new adapter over the given list.
 */
package app.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.maintenance.adapter.MaintenanceListAdapter;
import app.maintenance.details.MaintenanceListPresenter;
import app.maintenance.listener.MaintenanceListCallback;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerRecyclerBinding3;

import java.util.ArrayList;
import com.dorrimex.elvadex.models.MaintenanceListModel;
import androidx.fragment.app.DialogFragment;

public class MaintenanceListFragment extends BaseFragment
        implements MaintenanceListPresenter.MaintenanceListView,
        SortDialogFragment.SortSelectionListener, LoadMoreListener, MaintenanceListCallback {

    public ShimmerRecyclerBinding3 binding;
    public MaintenanceListPresenter presenter;
    public ProgressDialogController loadingDialog;
    /**
     * Copy of presenter.mainProgress, also set to true by loadMoreItems; the scroll listener reads
     * it as isRefreshing.
     */
    public boolean hasMoreItems;
    /**
     * Page number of the next load; it starts at 1, sorting resets it to 1, and it is raised by
     * one before each further load.
     */
    public int page;
    public UserModel user;
    public String sortField, sortOrder;
    public RecyclerView recyclerView;
    /**
     * isEmpty copies presenter.subProgress and is what the scroll listener reads as isLastPage.
     */
    public boolean isLoading, isEmpty;

    public MaintenanceListAdapter adapter;

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // Starting over means page 1, an emptied list and a refreshed adapter, so old rows vanish
        // before the sorted first page arrives.
        page = 1;
        presenter.maintenanceList.clear();
        MaintenanceListFragment view = (MaintenanceListFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Same choice as loadMaintenances, but read from presenter.user rather than from the
        // fragment's user field.
        if (presenter.user.getUserType().equals("4"))
            presenter.loadMaintenanceForSubUser();
        else
            presenter.loadMaintenanceForMainUser();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The shared menu carries a search item that this screen hides; only sort is handled.
        searchItem.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.maintenance_list);
        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_maintenance_list, container, false);
        presenter = new MaintenanceListPresenter(this, this);
        page = 1;

        recyclerView = binding.recyclerView;
        PaginationScrollListener listener;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        loadingDialog = new ProgressDialogController(getActivity());
        // loadMaintenances reads this user, so it must be set before the first load below.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        presenter.mainProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The shimmer shows only while mainProgress is true on page 1. For example, a load
                // on page 3 leaves it hidden, since later pages use the adapter's footer instead.
                hasMoreItems = (presenter.mainProgress.get());
                if (hasMoreItems && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else
                    binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        presenter.subProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmpty = (presenter.subProgress.get());
                // Before the first page, the adapter or its footer binding may not exist, and the
                // change is then skipped. false shows the footer content, and true shows the
                // progress bar.
                if (adapter != null) {
                    LoadingAnimationBinding footerBinding = adapter.loadMoreBinding;
                    if (footerBinding != null) {
                        if (!isEmpty) {
                            footerBinding.progressBar.setVisibility(View.GONE);
                            adapter.loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.progressBar.setVisibility(View.VISIBLE);
                            adapter.loadMoreBinding.layoutContent.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        listener = new PaginationScrollListener(layoutManager) {
            @Override
            public void showControls() {
            }

            @Override
            public void loadMoreItems() {
                // hasMoreItems is set before the load so isRefreshing reports true at once; page
                // is raised before loadMaintenances runs, e.g. from 1 to 2.
                hasMoreItems = true;
                page++;
                loadMaintenances();
            }

            @Override
            public boolean isLastPage() {
                return isEmpty;
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isRefreshing() {
                return hasMoreItems;
            }

            @Override
            public void hideControls() {
            }
        };
        binding.recyclerView.addOnScrollListener(listener);

        // The first load runs with page at 1.
        loadMaintenances();
        return binding.getRoot();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
            // Each option pairs a field key with the label shown in SortDialogFragment.
            sortOptions.add(new SortSpinnerModel("vehicleNumber", "Vehicle No."));
            sortOptions.add(new SortSpinnerModel("driverName", "Driver Name"));
            sortOptions.add(new SortSpinnerModel("totalAmount", "Amount"));
            sortOptions.add(new SortSpinnerModel("maintenanceDate", "Date"));
            DialogFragment dialog = SortDialogFragment.newInstance(sortOptions);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            // Shown through the presenter's fragment manager, with the dialog class name as tag.
            dialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Unlike loadMoreItems, this path raises page without touching hasMoreItems.
        page++;
        loadMaintenances();

    }

    public final void loadMaintenances() {
        // User type "4" takes the sub-user load, and any other type takes the main-user load.
        if (user.getUserType().equals("4"))
            presenter.loadMaintenanceForSubUser();
        else
            presenter.loadMaintenanceForMainUser();
    }

    /**
     * The first page: a new adapter over the presenter's list (later pages only notify it).
     */
    public void initAdapter(ArrayList<MaintenanceListModel> maintenanceList) {
        // This fragment is passed for two adapter parameters; the adapter holds the footer binding
        // that the subProgress callback reads.
        adapter = new MaintenanceListAdapter(maintenanceList, this, this);
        recyclerView.setAdapter(adapter);
    }
}
