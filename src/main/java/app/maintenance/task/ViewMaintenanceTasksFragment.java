/*
 * Shows a paged, sortable list of maintenance tasks for the current user. onCreateView builds the
 * RecyclerView and MaintenanceTasksPresenter, subscribes to the presenter's two observable flags
 * to toggle the shimmer and the adapter's loading row, attaches a pagination scroll listener and
 * loads the first page. Later pages come from scrolling or onLoadMore, which raise pageNumber
 * before loading. A new sort resets to page one and clears the presenter's task list first. Which
 * presenter loader runs depends only on whether the user type is "4".
 */
package app.maintenance.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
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
import app.maintenance.task.add.MaintenanceTasksPresenter;
import app.maintenance.task.adapter.TaskListAdapter;
import app.maintenance.task.listener.TaskActionListener;
import app.paging.PaginationScrollListener;
import app.ui.binding.ShimmerContentBinding;

import java.util.ArrayList;

public class ViewMaintenanceTasksFragment extends BaseFragment implements
        MaintenanceTasksPresenter.MaintenanceTasksView, SortDialogFragment.SortSelectionListener,
        LoadMoreListener, TaskActionListener {
    public TaskListAdapter adapter;
    public MaintenanceTasksPresenter presenter;
    /**
     * Starts at 1 in onCreateView; the load-more paths increment it before loading and a new sort
     * resets it to 1.
     */
    public int pageNumber;
    public ProgressDialogController progressPresenter;
    /**
     * Mirrors presenter.progressBar; the scroll listener reports it as isRefreshing and sets it
     * true itself when requesting a page.
     */
    public boolean hasMore;
    public boolean loadingMore;
    /**
     * Mirrors presenter.emptyStateView and is what the scroll listener returns from isLoading.
     */
    public boolean isEmpty;
    public String sortOrder, sortField;
    public UserModel user;
    public RecyclerView taskRecyclerView;
    public ShimmerContentBinding binding;


    @Override
    public void showProgressIndicator() {
        progressPresenter.show();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // Sorting restarts paging: page 1, an emptied task list and a refreshed adapter, so old
        // rows are gone before the reload.
        pageNumber = 1;
        presenter.tasks.clear();
        if (taskRecyclerView.getAdapter() != null) {
            taskRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // Reads the user from the presenter here, whereas loadTasks uses this fragment's own user
        // field.
        if (presenter.user.getUserType().equals("4")) {
            presenter.loadTasksBySubUser();
        } else {
            presenter.loadTasksByUser();
        }
    }

    @Override
    public void hideProgressIndicator() {
        progressPresenter.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_search_sort, menu);
        // The shared search-and-sort menu is reused with search hidden, leaving only sort.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Setting Views
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.maintenance_tasks);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_maintenance_tasks, container,
                false);
        taskRecyclerView = binding.recyclerView;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        taskRecyclerView.setLayoutManager(linearLayoutManager);

        // Created before its flag callbacks are registered and before the first loadTasks call,
        // since both use it.
        presenter = new MaintenanceTasksPresenter(this, this);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        progressPresenter = new ProgressDialogController(getActivity());
        pageNumber = 1;
        presenter.progressBar.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Shimmer shows only while the flag is true and pageNumber is 1; with pageNumber 3
                // it stays hidden even during a load.
                hasMore = presenter.progressBar.get();
                if (hasMore && pageNumber == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        presenter.emptyStateView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isEmpty = presenter.emptyStateView.get();
                // The adapter and its loading-row binding may both still be null here; when the
                // flag is false the row shows its spinner, when true its content layout.
                if (adapter != null) {
                    if (adapter.currentBinding != null) {
                        if (!isEmpty) {
                            adapter.currentBinding.layoutContent.setVisibility(View.GONE);
                            adapter.currentBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            adapter.currentBinding.layoutContent.setVisibility(View.VISIBLE);
                            adapter.currentBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        //listeners
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // Set before the request so isRefreshing reports true until the presenter's flag
                // callback overwrites it.
                hasMore = true;
                pageNumber++;
                loadTasks();
            }

            @Override
            public boolean isLoading() {
                return isEmpty;
            }

            @Override
            public boolean isLastPage() {
                return loadingMore;
            }

            @Override
            public boolean isRefreshing() {
                return hasMore;
            }

            @Override
            public void showControls() {
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void hideControls() {
            }
        });
        // Loads page 1 as soon as the view exists.
        loadTasks();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_sort:
                ArrayList<SortSpinnerModel> list = new ArrayList<>();
                list.add(new SortSpinnerModel("taskName", "Task Name"));
                list.add(new SortSpinnerModel("discription", "Description"));
                DialogFragment sortDialog = SortDialogFragment.newInstance(list);
                sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                sortDialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMore() {
        // Increments before loading, so the first call after page 1 requests page 2.
        pageNumber++;
        loadTasks();
    }

    public final void loadTasks() {
        // User type "4" selects the sub-user loader; every other type uses the per-user loader,
        // and a null type throws.
        if (user.getUserType().equals("4")) {
            presenter.loadTasksBySubUser();
        } else {
            presenter.loadTasksByUser();
        }
    }
}
