/*
 * Shows a paged, searchable and sortable list of vendors backed by a VendorListPresenter, with
 * this fragment acting as its view. onCreateView wires the presenter's observable progress and
 * error flags to a shimmer placeholder and to the adapter's footer. It also attaches a scroll
 * listener that asks for the next page, then loads the first page. A search submit, a search close
 * and a sort choice each store their value in a field and call refreshList, which clears the
 * presenter's list and loads again. The loading and empty flags are written by the observers and
 * read by the scroll listener to decide whether another page may be requested.
 */
package app.vendor.compliance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.paging.PaginationScrollListener;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.ui.binding.ShimmerRecyclerBinding8;
import app.alarm.listeners.LoadMoreListener;
import app.vendor.adapters.VendorListAdapter;
import app.vendor.listener.VendorDataListener;
import app.fleet.vendor.VendorListPresenter;

import java.util.ArrayList;

public class VendorListFragment extends BaseFragment implements VendorDataListener, VendorListPresenter.VendorListView, SortDialogFragment.SortSelectionListener, LoadMoreListener {

    /**
     * A modal progress dialog used by showProgressIndicator and hideProgressIndicator; it is
     * created in onCreateView, so those calls cannot come earlier.
     */
    public ProgressDialogController dialogHelper;
    public ShimmerRecyclerBinding8 binding;
    public VendorListPresenter presenter;
    public RecyclerView recyclerView;
    public VendorListAdapter adapter;
    /**
     * loading mirrors presenter.progressVisibility and empty mirrors presenter.errorVisibility;
     * the scroll listener reads both so it does not page while a load is running or after an empty
     * result.
     */
    public boolean loading, hasMore, empty;
    /**
     * One-based page number: set to 1 in onCreateView and incremented by each scroll or footer
     * load-more request.
     */
    public int page;
    /**
     * Current sort and search settings, null when none is set; each change is followed by
     * refreshList.
     */
    public String sortOrder, sortField, searchQuery;
    /**
     * Read only by refreshList, where null blocks a refresh until onCreateView has created it.
     */
    public AddVendorModel vendorModel;


    @Override
    public void showProgressIndicator() {
        dialogHelper.show();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // The sort choice takes effect by clearing the list and reloading.
        refreshList();
    }

    @Override
    public void hideProgressIndicator() {
        dialogHelper.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // newText is text entered by user to SearchView
                if (StringUtils.hasText(newText)) {
                    // Only non-empty submissions replace the query; an empty submit keeps the
                    // previous search.
                    searchQuery = newText;
                    refreshList();
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing alone never reloads; the list changes only when a query is submitted.
                return false;
            }
        });

        //handle when the search view is closed by user
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search field expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                //clear the search and refresh the list
                searchQuery = null;
                // Closing the search drops the query and reloads the unfiltered list; returning
                // true allows the collapse.
                refreshList();
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(R.string.view_vendor);
        // Required so that onCreateOptionsMenu runs and adds the search and sort actions.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_vendor_list, container, false);
        presenter = new VendorListPresenter(this, this);
        dialogHelper = new ProgressDialogController(getActivity());
        recyclerView = binding.list;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Paging starts at 1, and the shimmer check below relies on that value.
        page = 1;
        vendorModel = new AddVendorModel();
        presenter.progressVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The shimmer is shown only while the first page loads, and later pages rely on
                // the footer progress bar; for example, page 3 with loading true keeps the shimmer
                // GONE.
                loading = presenter.progressVisibility.get();
                if (loading && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        presenter.errorVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Nothing changes until the adapter and its footer binding exist; after that, an
                // empty result swaps the footer's progress bar for its content layout, and a
                // non-empty one does the reverse.
                empty = presenter.errorVisibility.get();
                if (adapter != null) {
                    boolean isListAvailable = !empty;
                    //show or hide progress bar on adapter footer on empty or list available correspondingly
                    if (adapter.footerBinding != null) {
                        if (isListAvailable) {
                            adapter.footerBinding.layoutContent.setVisibility(View.GONE);
                            adapter.footerBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            adapter.footerBinding.layoutContent.setVisibility(View.VISIBLE);
                            adapter.footerBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        binding.list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void hideControls() {

            }

            @Override
            public void loadMoreItems() {
                // loading is set before the request, so isLoading reports true at once, until the
                // next progressVisibility change overwrites it.
                loading = true;
                page++;
                presenter.loadVendors();
            }

            @Override
            public boolean isRefreshing() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isLastPage() {
                // An empty result from the presenter is reported as the last page.
                return empty;
            }

            @Override
            public void showControls() {

            }

            @Override
            public boolean isControlVisible() {
                return false;
            }
        });
        // First load, for page 1.
        presenter.loadVendors();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            ArrayList<SortSpinnerModel> list = new ArrayList<>();
            // The sort dialog offers a single field, vendorName; the choice comes back through
            // onSortSelected.
            list.add(new SortSpinnerModel("vendorName", "Vendor Name"));
            DialogFragment fragment = SortDialogFragment.newInstance(list);
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            // Shown on the child fragment manager, tagged with the dialog's class name.
            fragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // To load data at the end of the list
        page++;
        presenter.loadVendors();
    }

    public final void refreshList() {
        // Does nothing until onCreateView has created vendorModel.
        if (vendorModel == null) {
            return;
        }
        // The presenter's list is cleared and the adapter notified before the reload, so the
        // RecyclerView does not keep binding rows that were just removed while the new results are
        // on their way.
        presenter.vendors.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadVendors();
    }
}
