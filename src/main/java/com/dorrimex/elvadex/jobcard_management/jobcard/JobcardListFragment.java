/*
 * Shows a paged, searchable and sortable list of job cards for one status, which comes from the
 * navigation arguments. The fragment holds the query state (page number, search text and sort
 * order and field) and changes it before each presenter.fetchJobCards call. The presenter reports
 * back through observable fields. Its loading flag switches the first-page shimmer, and its
 * errorVisible flag switches the list footer between a progress bar and content. New pages are
 * requested by a scroll listener or by onLoadMore. Search, clearing the search and sorting all go
 * through resetAndLoad, which starts again from page 1 with an empty list.
 */
package com.dorrimex.elvadex.jobcard_management.jobcard;

import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.alarm.listeners.LoadMoreListener;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.paging.PaginationScrollListener;
import app.ui.binding.CoordinatorShimmerBinding4;
import app.ui.binding.LoadingAnimationBinding;
import jobcard.navargs.JobcardListFragmentArgs;
import jobcard.list.adapter.JobCardListAdapter;
import jobcard.list.contract.JobCardListListener;
import app.jobcard.presenter.JobcardListPresenter;

import java.util.ArrayList;

public class JobcardListFragment extends BaseFragment implements JobcardListPresenter.JobcardListView, SortDialogFragment.SortSelectionListener, LoadMoreListener, JobCardListListener {
    public CoordinatorShimmerBinding4 binding;
    public NavController navController;
    public JobcardListPresenter presenter;
    public JobCardListAdapter headerView;
    public RecyclerView recyclerView;
    /**
     * Status used by this list, taken from the navigation arguments in onCreateView.
     */
    public int jobCardStatus;
    public ProgressDialogController progressDialog;
    public String searchQuery, sortOrder, sortField;
    /**
     * 1-based page index. It is incremented for each further page and set back to 1 by
     * resetAndLoad.
     */
    public int pageNumber;
    /**
     * isEmptyVisible mirrors presenter.errorVisible and isLoadingMore mirrors presenter.loading;
     * both are updated by the property callbacks in onCreateView.
     */
    public boolean isEmptyVisible, isLoadingMore, hasMorePages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        JobcardListFragmentArgs args = JobcardListFragmentArgs.fromBundle(getArguments());
        jobCardStatus = args.getJobCardStatus();

        // Without this, the search and sort menu would never be inflated.
        setHasOptionsMenu(true);

        pageNumber = 1;

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobcard_list, container, false);

        presenter = new JobcardListPresenter(this, this);

        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialogController(getActivity());
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // The first fetch is made before the two property callbacks below are registered. Any
        // change to loading or errorVisible that happens during this call does not reach them.
        presenter.fetchJobCards();

        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoadingMore = presenter.loading.get();

                // The shimmer placeholder appears only while page 1 is loading. A load for page 2
                // or later, for example after scrolling, leaves it hidden, and the list stays
                // visible.
                if (isLoadingMore && pageNumber == 1)
                    binding.shimmerViewContainer.setVisibility(View.VISIBLE);
                else
                    binding.shimmerViewContainer.setVisibility(View.GONE);
            }
        });

        presenter.errorVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmptyVisible = presenter.errorVisible.get();

                // The list footer shows the progress view unless the error view is visible
                if (headerView != null) {
                    boolean showProgress = !isEmptyVisible;
                    LoadingAnimationBinding footerBinding = headerView.footerBinding;
                    // The footer binding can still be null, for example before the adapter has
                    // created its footer row, so the visibility change is skipped then.
                    if (footerBinding != null) {
                        if (showProgress) {
                            footerBinding.layoutContent.setVisibility(View.GONE);
                            headerView.footerBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.layoutContent.setVisibility(View.VISIBLE);
                            headerView.footerBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isEmptyVisible;
            }

            @Override
            public boolean isLastPage() {
                return hasMorePages;
            }

            @Override
            public boolean isRefreshing() {
                return isLoadingMore;
            }

            @Override
            public void loadMoreItems() {
                // isLoadingMore is set here straight away, before the presenter's loading flag
                // changes. For example, scrolling to the end of page 1 sets pageNumber to 2 and
                // fetches again, and the shimmer stays hidden because the page is not 1.
                isLoadingMore = true;
                pageNumber++;
                presenter.fetchJobCards();
            }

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
        });

        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests once the fragment is destroyed, so results do
        // not arrive after teardown.
        presenter.disposables.dispose();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_sort, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission is ignored, so the current search and list stay as they are.
                if (!TextUtils.isEmpty(query)) {
                    searchQuery = query;
                    resetAndLoad();
                }
                // Returning false lets the SearchView carry out its default action after a submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search bar removes the query and reloads from page 1, so the full
                // list comes back.
                searchQuery = null;
                resetAndLoad();
                // Returning true allows the action view to collapse.
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
            // Job date is the only sort option offered. Its first argument, "jobDate", is the
            // field key and "Job Date" is the label shown to the user.
            sortOptions.add(new SortSpinnerModel("jobDate", "Job Date"));
            DialogFragment sortDialog = SortDialogFragment.newInstance(sortOptions);
            sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // A new sort order applies from the first page, so the list is cleared and reloaded.
        resetAndLoad();
    }

    @Override
    public void onLoadMore() {
        // Unlike the scroll listener, this path does not set isLoadingMore.
        pageNumber++;
        presenter.fetchJobCards();
    }

    public final void resetAndLoad() {
        pageNumber = 1;
        // The list is cleared and the adapter notified before the fetch, so items from the old
        // query or sort are not shown above the new page 1.
        presenter.jobCards.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.fetchJobCards();
    }
}
