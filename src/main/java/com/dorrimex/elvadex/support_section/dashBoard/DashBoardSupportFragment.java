/*
 * Shows a paged, searchable list of support cases, either the plain case list or the case history,
 * chosen by a boolean argument. Page number, search text, sort fields and loading flags are public
 * fields on the fragment. A CaseListPresenter is built with this fragment and does the loading.
 * Each reload resets the page to 1, clears the presenter's cases and calls loadCases or
 * loadCaseHistory, while scrolling and onLoadMore advance the page. The presenter's observable
 * loading and error flags drive the shimmer placeholder and the adapter footer. In case history
 * mode, filter drop-downs are fetched first, and their subscriptions join the presenter's
 * disposables, which onDestroy disposes.
 */
package com.dorrimex.elvadex.support_section.dashBoard;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.alarm.listeners.LoadMoreListener;
import app.paging.PaginationScrollListener;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.ui.binding.ShimmerSpinnerBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.api.callbacks.ApiResponseForwarder;
import app.api.callbacks.CaseStatusDropDownErrorConsumer;
import app.api.callbacks.SupportCaseRepository;
import support.caselist.adapter.CaseListAdapter;
import support.listeners.CaseListener;
import support.dashboard.presenter.CaseListPresenter;
import support.dashboard.presenter.SeverityLoadCallback;
import support.dashboard.presenter.StatusLoadCallback;
import support.dashboard.presenter.TypeLoadCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DashBoardSupportFragment extends BaseFragment implements CaseListPresenter.CaseListView,
        LoadMoreListener, CaseListener, SortDialogFragment.SortSelectionListener {

    public ShimmerSpinnerBinding binding;

    /**
     * Returned unchanged by the scroll listener's isLastPage(); no code in this class assigns it.
     */
    public boolean hasNextPage;

    public CaseListPresenter presenter;

    public RecyclerView recyclerView;

    /**
     * Mirrors presenter.loading through the property callback, is also set to true by
     * loadMoreItems before it requests a page, and is reported by the scroll listener's
     * isRefreshing().
     */
    public boolean loading;

    /**
     * Mirrors presenter.errorState; false shows the footer progress bar and true shows the footer
     * content, and the scroll listener's isLoading() returns it.
     */
    public boolean isEmpty;

    public CaseListAdapter adapter;

    public ProgressDialogController loadingDialog;

    /**
     * One-based page counter: reset to 1 in onCreateView and reloadList, and raised by one for
     * each load-more.
     */
    public int page;

    /**
     * Read from the "fromCaseHistory" argument; it picks loadCaseHistory over loadCases on every
     * load, and decides whether the filter drop-downs are fetched.
     */
    public boolean fromCaseHistory;

    public Long selectedId;

    /**
     * Search text is set only by a non-empty submit and cleared to null when search collapses; the
     * sort pair is replaced by onSortSelected, and every change triggers reloadList.
     */
    public String searchQuery, sortOrder, sortField;


    /**
     * Stores the flag under the same "fromCaseHistory" key that onCreateView reads back; a null
     * Boolean throws NullPointerException when unboxed for putBoolean.
     */
    public static DashBoardSupportFragment newInstance(Boolean fromCaseHistory) {
        DashBoardSupportFragment fragment = new DashBoardSupportFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromCaseHistory", fromCaseHistory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog; hideProgressIndicator() is the call that hides it.
     */
    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    /**
     * Both sort values are replaced together, then the list restarts from page 1.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        reloadList();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    /**
     * Redraws every row; reloadList calls it right after clearing the cases so the old rows vanish
     * before new data arrives, and it does nothing while no adapter is attached.
     */
    public void refreshAdapter() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem sortItem = menu.findItem(R.id.action_sort);
        // The sort action is hidden right after inflation, so only the search item is offered
        // here.
        sortItem.setVisible(false);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank submissions are ignored, so the current query and list stay; returning
                // false leaves the SearchView's default submit handling in place.
                if (!TextUtils.isEmpty(query)) {
                    searchQuery = query;
                    reloadList();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search view drops the query and reloads the unfiltered list;
                // returning true lets the collapse go ahead.
                searchQuery = null;
                reloadList();
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            fromCaseHistory = getArguments().getBoolean("fromCaseHistory");
        }
        page = 1;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dash_board_support, container, false);
        loadingDialog = new ProgressDialogController(getActivity());
        presenter = new CaseListPresenter(this, this);
        binding.setPresenter(presenter);
        recyclerView = binding.list;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loading = presenter.loading.get();
                // The shimmer is shown only while the first page loads; for later pages it stays
                // hidden.
                if (loading == true && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        presenter.errorState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isEmpty = presenter.errorState.get();
                // The adapter or its footer binding may not exist yet when the flag changes, so
                // both are checked before the footer is touched.
                if (adapter != null) {
                    boolean showProgress = !isEmpty;
                    LoadingAnimationBinding footerBinding = adapter.loadMoreBinding;
                    if (footerBinding != null) {
                        if (showProgress) {
                            footerBinding.layoutContent.setVisibility(View.GONE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.layoutContent.setVisibility(View.VISIBLE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // The listener's hooks read this fragment's fields: isLoading gives isEmpty, isLastPage
        // gives hasNextPage and isRefreshing gives loading.
        binding.list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                return isEmpty;
            }

            @Override
            public boolean isLastPage() {
                return hasNextPage;
            }

            @Override
            public boolean isRefreshing() {
                return loading;
            }

            @Override
            public void loadMoreItems() {
                // Marked busy before the request so isRefreshing reports true until the
                // presenter's loading callback overwrites the field.
                loading = true;
                page++;
                if (!fromCaseHistory) {
                    presenter.loadCases();
                } else {
                    presenter.loadCaseHistory();
                }
            }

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

        // Outside case history, the filter area is hidden and cases load directly. In case
        // history, severities, types and statuses are fetched in parallel, each preceded by
        // showProgressIndicator(), which shows the loading dialog.
        if (!fromCaseHistory) {
            binding.layoutOne.setVisibility(View.GONE);
            presenter.loadCases();
        } else {
            presenter.view.showProgressIndicator();
            Disposable severityDisposable = presenter.repository.getSeverityTypes(new SeverityLoadCallback(presenter));
            // Registering every subscription with the presenter lets onDestroy cancel requests
            // still in flight.
            presenter.disposables.add(severityDisposable);
            presenter.view.showProgressIndicator();
            Disposable typeDisposable = presenter.repository.getRegardingTypes(new TypeLoadCallback(presenter));
            presenter.disposables.add(typeDisposable);
            presenter.view.showProgressIndicator();
            SupportCaseRepository repository = presenter.repository;
            StatusLoadCallback statusCallback = new StatusLoadCallback(presenter);
            // subscribeOn(Schedulers.io()) runs the request on an IO thread wherever it sits in
            // the chain, while results and errors are delivered on the main thread.
            Disposable statusDisposable = repository.api.getStatusDropDown().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new ApiResponseForwarder(repository, statusCallback), new CaseStatusDropDownErrorConsumer(repository, statusCallback));
            presenter.disposables.add(statusDisposable);
            binding.layoutOne.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    /**
     * The null checks cover a fragment destroyed before onCreateView ran, when the dialog and
     * presenter were never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (presenter != null) {
            presenter.disposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // Only one sort option, "srNo", is offered; the dialog is shown through the
            // presenter's fragment manager.
            ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
            sortOptions.add(new SortSpinnerModel("srNo", "Sr No"));
            DialogFragment sortDialog = SortDialogFragment.newInstance(sortOptions);
            sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        // Always falls through to super, so other menu items keep their default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same page step as the scroll listener's loadMoreItems, but it leaves the loading field
     * untouched.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (!fromCaseHistory) {
            presenter.loadCases();
        } else {
            presenter.loadCaseHistory();
        }
    }

    /**
     * Resets to page 1 and empties the presenter's cases before the adapter refresh and the new
     * request. The casts assume presenter.view is a DashBoardSupportFragment; if it is not, a
     * ClassCastException is thrown.
     */
    public final void reloadList() {
        page = 1;
        presenter.cases.clear();
        ((DashBoardSupportFragment) presenter.view).refreshAdapter();
        if (!((DashBoardSupportFragment) presenter.view).fromCaseHistory) {
            presenter.loadCases();
        } else {
            presenter.loadCaseHistory();
        }
    }
}
