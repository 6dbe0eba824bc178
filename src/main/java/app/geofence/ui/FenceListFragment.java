/*
 * Shows a paged, searchable, sortable list of geofences and drives loading through a
 * ManageFenceViewModel created in onViewCreated. The view model's isLoading and hasError
 * observables feed loadingMore and emptyStateShown, which toggle the first-page shimmer and the
 * adapter's footer and are read back by the pagination scroll listener. Scrolling, onLoadMore,
 * search, sort and activity results lead to presenter.loadFences, with reloadFences first
 * resetting pageNumber to 1 and clearing the presenter's fences. The presenter, loader and
 * snackbar helper exist only after onViewCreated, so the destroy callbacks and reloadFences need
 * it to have run.
 */
package app.geofence.ui;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FenceListModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.OwnerShimmerFabListBinding;
import app.fence.adapter.FenceAdapter;
import app.fence.listener.FenceItemListener;
import app.fence.manage.ManageFenceViewModel;
import app.alarm.listeners.LoadMoreListener;

import java.util.ArrayList;

public class FenceListFragment extends BaseFragment implements
        ManageFenceViewModel.ManageFenceView, LoadMoreListener, FenceItemListener,
        SortDialogFragment.SortSelectionListener {

    // DataBinding and ViewModel
    public OwnerShimmerFabListBinding binding;
    /**
     * Created in onViewCreated with this fragment passed twice; null until then.
     */
    public ManageFenceViewModel presenter;
    /**
     * Only read in reloadFences: it is set in onViewCreated, so a reload asked for earlier is
     * ignored.
     */
    public FenceListModel fenceListModel;

    public RecyclerView recyclerView;
    /**
     * Adapter whose load-more footer binding the hasError callback toggles; it is checked for null
     * there because it may be unset.
     */
    public FenceAdapter sortSheet;

    /**
     * Mirrors presenter.isLoading; the scroll listener reads it so it does not ask for another
     * page while one is loading.
     */
    public boolean loadingMore;
    public boolean hasMorePages;
    /**
     * Page to request: 1 on view creation and after each reload, then one higher per load-more.
     */
    public int pageNumber;
    public ProgressDialogController loader;

    public SnackbarHelper locationHelper;

    public String searchQuery;
    public String sortOrder;
    public String sortField;
    /**
     * Mirrors presenter.hasError and is handed to the scroll listener as its refreshing state.
     */
    public boolean emptyStateShown;

    public FenceListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // Store the chosen order and field, then restart from page 1 so old and new orderings are
        // not mixed in one list.
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        reloadFences();
    }

    // LoadMoreListener
    @Override
    public void onLoadMore() {
        // Advances the page before loading; unlike the scroll path it does not set loadingMore
        // first.
        pageNumber++;
        presenter.loadFences();
    }

    // ManageFenceView
    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returned activity, whatever the request or result code.
        reloadFences();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_search_sort, menu);
        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to the SearchView's default handling; the list
                // only changes on submit.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submit keeps the current query and list.
                if (StringUtils.isNotEmpty(s)) {
                    searchQuery = s;
                    reloadFences();
                }
                // False lets the SearchView also run its default submit action.
                return false;
            }
        });

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // True allows the search item to expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing drops the query and reloads the unfiltered first page.
                searchQuery = null;
                reloadFences();
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_manage_geo_fence_title));
        // Needed so onCreateOptionsMenu is called to add the search and sort items.
        setHasOptionsMenu(true);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fence_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "geo_fence_list");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions; the presenter exists only once onViewCreated has
        // run.
        presenter.disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationHelper.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Must exist before binding.setViewModel and the observable callbacks below use it.
        presenter = new ManageFenceViewModel(this, this);
        fenceListModel = new FenceListModel();
        pageNumber = 1;

        binding.setViewModel(presenter);
        loader = new ProgressDialogController(getActivity());
        locationHelper = SnackbarHelper.getInstance(getContext());

        presenter.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadingMore = presenter.isLoading.get();
                // The shimmer only covers the first page: loading with pageNumber 1 shows it,
                // while loading page 2 or any finished load hides it.
                if (loadingMore && pageNumber == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        presenter.hasError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emptyStateShown = presenter.hasError.get();

                // When hasError is false the footer shows its progress bar and hides its content;
                // when true it shows the content and hides the bar.
                boolean isErrorVisible = !emptyStateShown;
                if (sortSheet != null) {
                    LoadingAnimationBinding loadingAnimationBinding = sortSheet.loadMoreBinding;
                    if (loadingAnimationBinding != null) {
                        if (isErrorVisible) {
                            loadingAnimationBinding.layoutContent.setVisibility(View.GONE);
                            loadingAnimationBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            loadingAnimationBinding.layoutContent.setVisibility(View.VISIBLE);
                            loadingAnimationBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {

            @Override
            public void hideControls() {
                binding.fab.hide();
            }

            @Override
            public void showControls() {
                binding.fab.show();
            }

            @Override
            public boolean isLoading() {
                // Lets the listener skip further requests while loadingMore is true.
                return loadingMore;
            }

            @Override
            public boolean isLastPage() {
                return hasMorePages;
            }

            @Override
            public void loadMoreItems() {
                // Set before the presenter's isLoading callback fires, so further scroll events do
                // not ask for the same next page twice.
                loadingMore = true;
                pageNumber++;
                presenter.loadFences();
            }

            @Override
            public boolean isControlVisible() {
                return binding.fab.getVisibility() == View.VISIBLE;
            }

            @Override
            public boolean isRefreshing() {
                // emptyStateShown, taken from hasError, is reported as the refreshing state.
                return emptyStateShown;
            }
        });

        // Initial load of page 1.
        presenter.loadFences();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the sort item is handled here; every item still falls through to the superclass.
        if (id == R.id.action_sort) {
            final ArrayList<SortSpinnerModel> spinnerModels = new ArrayList<>();
            // The sort dialog offers a single field, fenceName.
            spinnerModels.add(new SortSpinnerModel("fenceName", "Fence Name"));

            DialogFragment fragment = SortDialogFragment.newInstance(spinnerModels);
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            // Shown on the child fragment manager; this fragment implements SortSelectionListener,
            // whose onSortSelected reloads the list.
            fragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }

        return super.onOptionsItemSelected(item);
    }

    // Resets paging and the shown list, then loads the first page again.
    public final void reloadFences() {
        // fenceListModel is set in onViewCreated, so this guard skips reloads before the presenter
        // and recycler view exist.
        if (fenceListModel == null) {
            return;
        }
        pageNumber = 1;
        // Clearing and then notifying the adapter keeps it in step with the emptied list before
        // page 1 arrives.
        presenter.fences.clear();
        // The cast requires presenter.view to be a FenceListFragment, which holds when it is the
        // fragment passed in onViewCreated.
        FenceListFragment view = (FenceListFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadFences();
    }

}
