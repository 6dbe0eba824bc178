/*
 * Shows a paged, searchable and sortable list of tyre details in a RecyclerView, with
 * TyreDetailsListPresenter doing the fetching. onCreateView builds the list, the presenter and the
 * progress dialog, subscribes to the presenter's loading and errorVisible observables, and asks
 * for the first page. Scrolling, onLoadMore, search submit, search collapse and sort selection all
 * steer the presenter through the shared pageNumber field. Paging raises it by one, while
 * reloadList sets it back to 1 and calls resetList before loading again. This class only writes
 * searchQuery, sortOrder and sortField; it never reads them.
 */
package app.tyre.status;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.ui.binding.ShimmerListBinding;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.paging.PaginationScrollListener;
import app.alarm.listeners.LoadMoreListener;
import app.tyre.status.adapter.TyreDetailsAdapter;
import app.tyre.list.TyreDetailsListPresenter;
import app.tyre.status.listener.TyreDetailsListener;

import java.util.ArrayList;
import androidx.fragment.app.DialogFragment;

/**
 * Implements the presenter's view, the details listener, the sort-dialog callback and
 * LoadMoreListener, so that these can all call back into this fragment.
 */
public class TyreDetailsFragment extends BaseFragment implements TyreDetailsListPresenter.TyreDetailsView, TyreDetailsListener,
        SortDialogFragment.SortSelectionListener, LoadMoreListener {

    public TyreDetailsListPresenter presenter;
    public ProgressDialogController progress;
    /**
     * reloadList returns early while details is null, so a sort or search that arrives before
     * onCreateView has created it causes no reload.
     */
    public AddTyreDetailsModel details;
    public ShimmerListBinding binding;
    public TyreDetailsAdapter adapter;
    /**
     * isLoading mirrors presenter.loading and is also set by loadMoreItems; isEmpty mirrors
     * presenter.errorVisible; isLastPage is what the scroll listener reports as the last-page
     * state.
     */
    public boolean isLoading, isLastPage, isEmpty;
    public String sortOrder, sortField, searchQuery;
    /**
     * Starts at 1 in onCreateView. The shimmer placeholder is shown only while a load runs with
     * pageNumber at 1.
     */
    public int pageNumber;
    public RecyclerView recyclerView;

    @Override
    public void showProgress() {
        // progress is created in onCreateView, so this must not run before that.
        progress.show();
    }

    @Override
    public void hideProgress() {
        progress.dismiss();
    }

    /**
     * The callbacks end a request through hideProgressIndicator(), which takes the progress dialog down.
     */
    @Override
    public void hideProgressIndicator() {
        hideProgress();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // Stores the choice from SortDialogFragment and restarts from page 1, so no page from the
        // old order is kept.
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        reloadList();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored and cause no reload. Returning false leaves the
                // SearchView's default submit handling in place.
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    reloadList();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Searching happens only on submit; typing alone triggers nothing.
                return false;
            }
        });

        // Called when the collapse button is clicked on the action view.
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Called when the action view expands.
                return true;
            }

            // Collapsing clears the query and reloads from page 1, so the unfiltered list comes
            // back.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Reset the search state
                searchQuery = null;
                reloadList();
                // Return true to allow the action view to collapse or false to prevent it.
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(R.string.tyre_details);
        // Needed for onCreateOptionsMenu to be called, which installs the search and sort items.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_tyre_details, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        presenter = new TyreDetailsListPresenter(this, this);
        pageNumber = 1;
        progress = new ProgressDialogController(getActivity());
        details = new AddTyreDetailsModel();
        // Copies presenter.loading into isLoading. The shimmer shows only for a first-page load: a
        // load with pageNumber 2 keeps it GONE.
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.loading.get();
                if (isLoading && pageNumber == 1)
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                else
                    binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        // Drives the adapter's load-more footer from errorVisible. When errorVisible is false, the
        // footer shows its progress bar; when it is true, it shows its content layout. If the
        // adapter or its footer binding is null, only isEmpty is updated.
        presenter.errorVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmpty = presenter.errorVisible.get();
                if (adapter != null) {
                    boolean isLoading = !isEmpty;
                    if (adapter.getLoadMoreBinding() != null) {
                        if (isLoading) {
                            adapter.getLoadMoreBinding().layoutContent.setVisibility(View.GONE);
                            adapter.getLoadMoreBinding().progressBar.setVisibility(View.VISIBLE);
                        } else {
                            adapter.getLoadMoreBinding().layoutContent.setVisibility(View.VISIBLE);
                            adapter.getLoadMoreBinding().progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(manager) {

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

            // The listener's loading check reads isEmpty, the errorVisible mirror, while
            // isRefreshing below reads the isLoading field.
            @Override
            public boolean isLoading() {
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

            // Sets isLoading before the request so isRefreshing reports true at once. It then
            // advances pageNumber, for example from 1 to 2, and loads that page.
            @Override
            public void loadMoreItems() {
                isLoading = true;
                pageNumber++;
                presenter.loadDetails();
            }
        });


        // First request; pageNumber was set to 1 above, so the shimmer shows.
        presenter.loadDetails();

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sort item is handled here, and it offers one option, serialnumber. The choice
        // returns through this fragment's SortSelectionListener implementation.
        if (item.getItemId() == R.id.action_sort) {
            ArrayList<SortSpinnerModel> sorts = new ArrayList<>();
            sorts.add(new SortSpinnerModel("serialnumber", "Serial Number"));
            DialogFragment dialogFragment =
                    SortDialogFragment.newInstance(sorts);
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            // Uses the child fragment manager, so the dialog belongs to this fragment.
            dialogFragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }

        // Every item, sort included, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        presenter.loadDetails();
    }

    /**
     * Restarts paging at page 1, calling presenter.resetList before loadDetails, in that order.
     */
    private void reloadList() {
        if (details == null) {
            return;
        }
        pageNumber = 1;
        presenter.resetList();
        presenter.loadDetails();
    }
}
