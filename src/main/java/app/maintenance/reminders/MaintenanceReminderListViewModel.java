/*
 * Loads a paged list of maintenance reminders for the current user and keeps the fragment's
 * RecyclerView in step with it. The two load methods differ only in the endpoint and in sending
 * the id as userId or subUserId. Each one builds a callback, requests the page number held in the
 * fragment's page field, and on reply appends rows to the shared reminders list. On page 1 a new
 * adapter is built over that list; later pages instead take off the load-more placeholder and
 * notify an inserted range. When a later page fails, page is stepped back by one. openFragment
 * swaps the container for another screen.
 */
package app.maintenance.reminders;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.MainUserRemindersConsumer;
import app.api.callbacks.MainUserRemindersErrorConsumer;
import app.api.callbacks.MaintenanceReminderService;
import app.api.callbacks.SubUserRemindersConsumer;
import app.api.callbacks.SubUserRemindersErrorConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.reminder.ViewRemindersFragment;
import app.maintenance.reminders.adapter.ReminderListAdapter;
import app.util.MapHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MaintenanceReminderListViewModel extends FragmentViewModel {
    public MaintenanceReminderService reminderService;
    public ReminderListListener listener;
    /**
     * Observable flags for the layout: isLoading is true while a request is running, and showError
     * is set after any failed or rejected load.
     */
    public ObservableBoolean isLoading;
    public UserModel user;
    /**
     * The adapter built on page 1 is given this list, so every change made here must be followed
     * by an adapter notify call.
     */
    public ArrayList<MaintenanceReminderModel> reminders;
    // Placeholder row appended while more pages remain
    public MaintenanceReminderModel loadMoreItem;
    public ObservableBoolean showError;
    /**
     * Every load subscription is added to disposables, while disposable holds only the most recent
     * one.
     */
    public CompositeDisposable disposables;
    public Disposable disposable;

    public MaintenanceReminderListViewModel(Fragment fragment, ReminderListListener listener) {
        super(fragment);
        component.injectViewMaintenanceRemindersFragmentViewModel(this);
        this.listener = listener;
        // The user is read once, at construction, and the load methods send its id and type.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        reminders = new ArrayList<>();
        loadMoreItem = new MaintenanceReminderModel();
        isLoading = new ObservableBoolean();
        showError = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * Takes the load-more row off the list and returns the index it was at, where the next page
     * starts. If the row is absent, this returns the list's size and notifies no removal.
     */
    public static int removeReminderFromList(MaintenanceReminderListViewModel viewModel) {
        final int eventRemovedPosition = viewModel.reminders.indexOf(viewModel.loadMoreItem);
        // Example: with 20 reminders and the placeholder at index 20, this removes index 20 and
        // returns 20, the first slot for the next page.
        if (eventRemovedPosition == -1) {
            return viewModel.reminders.size();
        }
        viewModel.reminders.remove(eventRemovedPosition);
        ((ViewRemindersFragment) viewModel.listener).recyclerView.getAdapter().notifyItemRemoved(eventRemovedPosition);
        return eventRemovedPosition;
    }

    /**
     * Requests one page of the main user's reminders. Both flags are reset first, so a retry hides
     * the earlier error while the request runs.
     */
    public void loadMainUserReminders() {
        isLoading.set(true);
        showError.set(false);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                isLoading.set(false);
                showError.set(true);
                // Both branches show the same error and differ only in the page counter. On the
                // first page with nothing loaded, page stays at 1; otherwise it drops by one. For
                // example, if page 3 fails, page becomes 2.
                if (((ViewRemindersFragment) listener).page == 1 && reminders.size() == 0) {
                    ((BaseActivity) ((BaseFragment) listener).getActivity()).showError(errorCode);
                } else {
                    ((BaseActivity) ((BaseFragment) listener).getActivity()).showError(errorCode);
                    ((ViewRemindersFragment) listener).page--;
                }
            }

            @Override
            public void onSuccess(Object object) {
                ApiResponse apiResponse = (ApiResponse) object;
                isLoading.set(false);
                // Server-side problems arrive as a normal response carrying either a message or a
                // validation map. Each case shows an error and, past page 1, steps page back by
                // one.
                if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    showError.set(true);
                    ((BaseFragment) listener).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    if (((ViewRemindersFragment) listener).page > 1) ((ViewRemindersFragment) listener).page--;
                } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                    showError.set(true);
                    // One toast is shown for each validation entry, in the map's iteration order.
                    for (HashMap.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                        ((BaseFragment) listener).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((ViewRemindersFragment) listener).page > 1) ((ViewRemindersFragment) listener).page--;
                } else {
                    // The next line sets the fragment's own isLoading field, not this view model's
                    // ObservableBoolean, to the page's last flag.
                    showError.set(false);
                    ((ViewRemindersFragment) listener).isLoading = ((PaginationResponseModel) apiResponse.result).isLast();
                    final ArrayList<MaintenanceReminderModel> itemsList = (ArrayList<MaintenanceReminderModel>) ((PaginationResponseModel) apiResponse.result).getContent();
                    // On page 1, rows are appended to reminders and a new adapter is attached over
                    // the whole list, instead of notifying an inserted range.
                    if (((ViewRemindersFragment) listener).page == 1) {
                        // An empty first page shows the empty view and leaves the current adapter
                        // untouched.
                        if (itemsList == null || itemsList.size() == 0) {
                            ((ViewRemindersFragment) listener).binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewRemindersFragment) listener).binding.emptyView.setVisibility(View.GONE);
                            reminders.addAll(itemsList);
                            if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                reminders.add(loadMoreItem);
                            }
                            ViewRemindersFragment fragment = (ViewRemindersFragment) listener;
                            // Attaching a new adapter redraws the whole list at once.
                            ReminderListAdapter adapter = fragment.bottomSheet = new ReminderListAdapter(reminders, fragment, fragment);
                            fragment.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // The placeholder is removed before the new rows are added, so it can be
                        // appended again after the last real row.
                        final int positionInserStart = removeReminderFromList(MaintenanceReminderListViewModel.this);
                        // An empty later page still loses the placeholder, which leaves no
                        // load-more row.
                        if (itemsList != null && itemsList.size() > 0) {
                            // Example: 20 rows with the placeholder at index 20, then a 10-item
                            // page that is not the last. The placeholder goes, rows 20 to 29 are
                            // added with a new placeholder at 30, and 11 rows are notified as
                            // inserted from index 20.
                            reminders.addAll(itemsList);
                            if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                reminders.add(loadMoreItem);
                            }
                            ((ViewRemindersFragment) listener).recyclerView.getAdapter().notifyItemRangeInserted(positionInserStart, itemsList.size() + (((PaginationResponseModel) apiResponse.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };
        // Main users are queried by userId, while the sub-user path sends the same id under
        // subUserId.
        HashMap map = MapHelper.hashMapOf("userId", user.getUserId(), "userType", user.getUserType());
        // Requests pages of 10, sorted by the fragment's current sort choice.
        MapHelper.putPaging(((ViewRemindersFragment) listener).page, map, "page", 10, "size", "sort", ((ViewRemindersFragment) listener).sortOrder);
        // sortNamedir carries the fragment's sortField, while sortOrder goes into the paging
        // helper's sort key.
        map.put("sortNamedir", ((ViewRemindersFragment) listener).sortField);
        // The request runs on an IO thread and results are delivered on the main thread, where the
        // callback can touch views.
        disposables.add(disposable = reminderService.api.getAllMaintenanceRemindersForMainUser(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainUserRemindersConsumer(reminderService, callback), new MainUserRemindersErrorConsumer(reminderService, callback)));
    }

    /**
     * Follows the same flow as loadMainUserReminders, including the page rollback and the
     * placeholder handling, but calls the sub-user endpoint with the id sent as subUserId.
     */
    public void loadSubUserReminders() {
        isLoading.set(true);
        showError.set(false);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int errorCode) {
                isLoading.set(false);
                showError.set(true);
                if (((ViewRemindersFragment) listener).page == 1 && reminders.size() == 0) {
                    ((BaseActivity) ((BaseFragment) listener).getActivity()).showError(errorCode);
                } else {
                    ((BaseActivity) ((BaseFragment) listener).getActivity()).showError(errorCode);
                    ((ViewRemindersFragment) listener).page--;
                }
            }

            @Override
            public void onSuccess(Object object) {
                ApiResponse apiResponse = (ApiResponse) object;
                isLoading.set(false);
                if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    showError.set(true);
                    ((BaseFragment) listener).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    if (((ViewRemindersFragment) listener).page > 1) ((ViewRemindersFragment) listener).page--;
                } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                    showError.set(true);
                    for (HashMap.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                        ((BaseFragment) listener).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((ViewRemindersFragment) listener).page > 1) ((ViewRemindersFragment) listener).page--;
                } else {
                    showError.set(false);
                    ((ViewRemindersFragment) listener).isLoading = ((PaginationResponseModel) apiResponse.result).isLast();
                    final ArrayList<MaintenanceReminderModel> itemsList = (ArrayList<MaintenanceReminderModel>) ((PaginationResponseModel) apiResponse.result).getContent();
                    if (((ViewRemindersFragment) listener).page == 1) {
                        if (itemsList == null || itemsList.size() == 0) {
                            ((ViewRemindersFragment) listener).binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewRemindersFragment) listener).binding.emptyView.setVisibility(View.GONE);
                            reminders.addAll(itemsList);
                            if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                reminders.add(loadMoreItem);
                            }
                            ViewRemindersFragment fragment = (ViewRemindersFragment) listener;
                            ReminderListAdapter adapter = fragment.bottomSheet = new ReminderListAdapter(reminders, fragment, fragment);
                            fragment.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        final int positionInserStart = removeReminderFromList(MaintenanceReminderListViewModel.this);
                        if (itemsList != null && itemsList.size() > 0) {
                            reminders.addAll(itemsList);
                            if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                reminders.add(loadMoreItem);
                            }
                            ((ViewRemindersFragment) listener).recyclerView.getAdapter().notifyItemRangeInserted(positionInserStart, itemsList.size() + (((PaginationResponseModel) apiResponse.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };
        HashMap map = MapHelper.hashMapOf("subUserId", user.getUserId(), "userType", user.getUserType());
        MapHelper.putPaging(((ViewRemindersFragment) listener).page, map, "page", 10, "size", "sort", ((ViewRemindersFragment) listener).sortOrder);
        map.put("sortNamedir", ((ViewRemindersFragment) listener).sortField);
        // This subscription is tracked in disposables, like the main-user request.
        disposables.add(disposable = reminderService.api.getAllMaintenanceRemindersForSubUser(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubUserRemindersConsumer(reminderService, callback), new SubUserRemindersErrorConsumer(reminderService, callback)));
    }

    /**
     * Shows another screen in place of the list after clearing earlier back-stack entries. The
     * current fragment is hidden and the new one replaces the container content. This transaction
     * alone is then recorded under the new fragment's class name, so one Back press undoes it.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // A null name with the inclusive flag pops every back-stack entry.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(getFragment());
        ft.replace(R.id.container, fragment, fragment.getClass().getName());
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
    }

    public interface ReminderListListener extends CommandHandler {
    }
}
