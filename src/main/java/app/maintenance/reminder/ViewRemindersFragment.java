/*
 * Lists maintenance reminders page by page in a RecyclerView and serves as the listener of
 * MaintenanceReminderListViewModel. Each load calls loadSubUserReminders when the user type is "4"
 * and loadMainUserReminders otherwise. The page field starts at 1 and is increased before each
 * further load. Two observable fields drive the UI: isLoading controls the first-page shimmer, and
 * showError controls the load-more footer of the adapter held in bottomSheet. Sorting and closing
 * a reminder both go through resetAndLoad, which clears the list and starts again from page 1.
 */
package app.maintenance.reminder;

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
import app.maintenance.reminders.MaintenanceReminderListViewModel;
import app.maintenance.reminders.adapter.ReminderListAdapter;
import app.maintenance.reminders.callback.ReminderCallback;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerRecyclerBinding5;

import java.util.ArrayList;

public class ViewRemindersFragment extends BaseFragment implements MaintenanceReminderListViewModel.ReminderListListener, LoadMoreListener, SortDialogFragment.SortSelectionListener, ReminderCallback, CloseMaintenanceReminderFragment.ReminderUpdateListener {
    public MaintenanceReminderListViewModel viewModel;
    public ShimmerRecyclerBinding5 binding;
    public RecyclerView recyclerView;
    public boolean isLoading;
    public int page;
    public boolean isRefreshing;
    public boolean hasMore;
    public String sortOrder;
    public String sortField;
    public ReminderListAdapter bottomSheet;
    public UserModel user;
    public ProgressDialogController loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.maintenance_reminders);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_maintenance_reminders, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        viewModel = new MaintenanceReminderListViewModel(this, this);
        // The signed-in user is taken from the application and decides which load method
        // loadReminders calls.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        loadingDialog = new ProgressDialogController(getActivity());
        page = 1;

        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // hasMore mirrors viewModel.isLoading. The shimmer shows only while that is true
                // and page is 1; a load of page 2 keeps it hidden.
                hasMore = viewModel.isLoading.get();
                // the shimmer is only shown while the first page loads
                if (hasMore && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.showError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isRefreshing mirrors viewModel.showError. When it is false, the footer hides its
                // content and shows its progress bar; when it is true, the reverse applies.
                // Nothing changes until the adapter and its footer binding exist.
                isRefreshing = viewModel.showError.get();
                if (bottomSheet != null) {
                    boolean result = false;
                    if (!isRefreshing) result = true;
                    LoadingAnimationBinding footerBinding = bottomSheet.loadMoreBinding;
                    if (footerBinding != null) {
                        if (result) {
                            footerBinding.layoutContent.setVisibility(View.GONE);
                            bottomSheet.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            footerBinding.layoutContent.setVisibility(View.VISIBLE);
                            bottomSheet.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        // On scrolling near the end, loadMoreItems sets hasMore, moves to the next page and loads.
        // The listener's state queries read this fragment's fields: isLoading returns
        // isRefreshing, isLastPage returns isLoading, and isRefreshing returns hasMore.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                hasMore = true;
                page++;
                loadReminders();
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

            @Override
            public boolean isLoading() {
                return isRefreshing;
            }

            @Override
            public boolean isLastPage() {
                return isLoading;
            }

            @Override
            public boolean isRefreshing() {
                return hasMore;
            }
        });
        // The first load runs with page at 1, which is also the only page on which the shimmer
        // shows.
        loadReminders();
        return binding.getRoot();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        // Only the sort action is handled. It offers three fields, each a server key with a label,
        // in a dialog shown through the view model's fragment manager. The super call still runs
        // for every item.
        switch (id) {
            case R.id.action_sort:
                ArrayList<SortSpinnerModel> sortOptions = new ArrayList<>();
                sortOptions.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
                sortOptions.add(new SortSpinnerModel("maintenanceTaskName", "Maintenance Task"));
                sortOptions.add(new SortSpinnerModel("remindBy", "Remind By"));
                DialogFragment sortDialog = SortDialogFragment.newInstance(sortOptions);
                sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                sortDialog.show(viewModel.getFragmentManager(), SortDialogFragment.class.getName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        // The menu resource has a search action, which this screen hides.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadReminders();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // The chosen order and field are stored on this fragment before the list reloads.
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        resetAndLoad();
    }

    @Override
    public void onReminderUpdated() {
        resetAndLoad();
    }

    /**
     * Going back to page 1 and clearing the view model's list before notifying the adapter means
     * the old rows disappear before the reload starts.
     */
    public final void resetAndLoad() {
        page = 1;
        viewModel.reminders.clear();
        // The cast assumes the view model's listener is a ViewRemindersFragment.
        ViewRemindersFragment fragment = (ViewRemindersFragment) viewModel.listener;
        // There may be no adapter yet if the first page hasn't arrived, so the notify is skipped
        // in that case.
        if (fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        // The user type is read from the view model's user here, while loadReminders reads this
        // fragment's user field.
        if (viewModel.user.getUserType().equals("4"))
            viewModel.loadSubUserReminders();
        else
            viewModel.loadMainUserReminders();
    }

    /**
     * Uses whatever value page already has, so callers set or increase it first.
     */
    public final void loadReminders() {
        if (user.getUserType().equals("4"))
            viewModel.loadSubUserReminders();
        else
            viewModel.loadMainUserReminders();
    }
}
