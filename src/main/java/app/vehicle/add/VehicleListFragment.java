/*
 * Shows a paged, searchable and sortable list of vehicles and opens the details screen for a
 * tapped vehicle. The fragment keeps the paging flags and the search and sort values, while
 * VehicleListPresenter holds the vehicle list and runs each load. The presenter's loading and
 * loaded observables drive the shimmer and the load-more row. Search submit, search collapse and
 * sort selection all go through applyFilter, which resets to page 1, clears the list and reloads.
 * Scrolling to the end or using the load-more row raises page by one before the next load.
 */
package app.vehicle.add;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.VehicleListModel;

import app.base.BaseFragment;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerRecyclerBinding2;
import app.dialogs.SortDialogFragment;
import app.export.StringUtils;
import app.ui.input.LoadingDialog;
import app.paging.PaginationScrollListener;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;
import utility.vehicle.adapter.VehicleListAdapter;
import app.vehicle.list.VehicleListPresenter;

import java.util.ArrayList;

public class VehicleListFragment extends BaseFragment implements VehicleListPresenter.VehicleListView, ValueListener, SortDialogFragment.SortSelectionListener, LoadMoreListener {

    public ShimmerRecyclerBinding2 binding;
    public RecyclerView recyclerView;
    public VehicleListPresenter presenter;
    /**
     * Counted from 1: set to 1 on creation and by applyFilter, and incremented before each
     * next-page request.
     */
    public int page;
    /**
     * Set only on a non-empty search submit, and set to null when the search view collapses.
     */
    public String searchQuery;
    public String sortOrder;
    public String sortField;
    /**
     * Not filled with data in this class. applyFilter uses it only to check that onCreateView has
     * run.
     */
    public VehicleListModel listModel;
    public VehicleListAdapter adapter;
    /**
     * Copied from presenter.loading and returned by the scroll listener's isLoading. loadMoreItems
     * sets it true itself before calling the presenter, so it reads as loading before the
     * observable changes.
     */
    public boolean isLoading;
    /**
     * Returned by the scroll listener's isLastPage and not assigned in this class, so it stays
     * false unless set from outside.
     */
    public boolean isLastPage;
    /**
     * Holds presenter.loaded despite its name. When it is false the load-more row shows its
     * progress bar, and the scroll listener's isRefreshing returns it.
     */
    public boolean isEmpty;
    public ProgressDialog dialog;

    @Override
    public void showProgressIndicator() {
        dialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        dialog.dismiss();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        applyFilter();
    }

    @Override
    public void onValue(Object item) {
        VehicleListModel vehicle = (VehicleListModel) item;
        Long vehicleId = vehicle.getVehicleId();
        Fragment fragment = new VehicleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("vehicleId", vehicleId);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = presenter.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, VehicleDetailsFragment.class.getName());
        transaction.addToBackStack(VehicleDetailsFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // Only a non-empty submission changes the query, and typing alone does nothing. Returning
        // false leaves SearchView's default submit handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    applyFilter();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Collapsing the search clears the query and reloads without it. Returning true from both
        // handlers lets the item expand and collapse.
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchQuery = null;
                applyFilter();
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setTitle(getContext().getString(R.string.vehicles));
        setHasOptionsMenu(true);
        binding = (ShimmerRecyclerBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_view_utility_vehicles, container, false);
        recyclerView = binding.recyclerView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        presenter = new VehicleListPresenter(this, this);
        dialog = new LoadingDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        // Paging starts at page 1 before the first load at the end of this method.
        page = 1;
        listModel = new VehicleListModel();
        // While page 1 is loading, the list container is hidden and the shimmer shown. For later
        // pages, or once loading stops, only the shimmer is hidden, so the list stays in place
        // under the load-more row.
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isLoading = presenter.loading.get();
                if (isLoading && page == 1) {
                    binding.container.setVisibility(View.GONE);
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);

                }
            }
        });
        // Acts only after the adapter exists and has bound a load-more row, since both the adapter
        // and its loadMoreBinding start out null.
        presenter.loaded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isEmpty = presenter.loaded.get();
                if (adapter != null) {
                    // the load-more row shows its progress while more pages are expected
                    boolean isWaitingForMore = !isEmpty;
                    LoadingAnimationBinding loadMoreBinding = adapter.loadMoreBinding;
                    if (loadMoreBinding != null) {
                        if (isWaitingForMore) {
                            loadMoreBinding.layoutContent.setVisibility(View.GONE);
                            loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                            loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Answers the scroll listener's questions from the fragment's own fields. The control
        // hooks do nothing here.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isRefreshing() {
                return isEmpty;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void showControls() {

            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void loadMoreItems() {
                isLoading = true;
                page++;
                presenter.loadVehicles();
            }

            @Override
            public void hideControls() {

            }
        });
        // First request for page 1, made while searchQuery, sortOrder and sortField are all still
        // null.
        presenter.loadVehicles();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sort) {
            ArrayList<SortSpinnerModel> sortModels = new ArrayList<SortSpinnerModel>();
            sortModels.add(new SortSpinnerModel("ownerName", "Owners Name"));
            sortModels.add(new SortSpinnerModel("registrationNo", "Vehicle Number"));
            DialogFragment sortDialog = SortDialogFragment.newInstance(sortModels);
            sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialog.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadVehicles();
    }

    /**
     * Returns early until onCreateView has created listModel. Otherwise it clears the presenter's
     * list and notifies the adapter, so the old rows disappear before page 1 of the new results
     * arrives.
     */
    public final void applyFilter() {
        if (listModel == null) return;
        // restart from the first page with the current search and sort
        page = 1;
        presenter.vehicles.clear();
        VehicleListFragment view = (VehicleListFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadVehicles();
    }
}
