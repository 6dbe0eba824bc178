/*
 * Loads a user's maintenance tasks one page at a time and deletes single tasks, keeping an
 * in-memory task list in step with the fragment's RecyclerView. The presenter casts its view to
 * ViewMaintenanceTasksFragment throughout, and reads and writes the paging state kept there
 * (pageNumber, loadingMore, sort fields, adapter), so the view passed in must be that fragment.
 * Each load requests the fragment's current page off the main thread and handles the reply on the
 * main thread. Page 1 fills tasks and builds a new adapter over it, while later pages first drop
 * the placeholder row through removeLoadingItem and then append. One shared loadingItem instance
 * marks the "more to come" row at the end of the list.
 */
package app.maintenance.task.add;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DeleteMaintenanceTaskCallback;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.SubUserTasksErrorConsumer;
import app.api.callbacks.SubUserTasksSuccessConsumer;
import app.api.callbacks.UserTasksErrorConsumer;
import app.api.callbacks.UserTasksSuccessConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.task.CancelDialogListener;
import app.maintenance.task.ConfirmTaskClickListener;
import app.maintenance.task.ViewMaintenanceTasksFragment;
import app.maintenance.task.adapter.TaskListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MaintenanceTasksPresenter extends FragmentViewModel {
    /**
     * Backs the adapter directly, because the same list is handed to TaskListAdapter, so every
     * change here is followed by the matching notify call.
     */
    public ArrayList<MaintenanceTaskModel> tasks;
    /**
     * Data-binding flag that is set true when a load starts and false when its reply arrives.
     */
    public ObservableBoolean progressBar;
    /**
     * Data-binding flag that is cleared when a load starts and set when a load fails or returns
     * errors.
     */
    public ObservableBoolean emptyStateView;
    public CompositeDisposable disposables;
    public UserModel user;
    public MaintenanceTasksView view;
    /**
     * Holds the most recent load subscription and is overwritten by each new load.
     */
    public Disposable loadDisposable;
    /**
     * The only placeholder instance, appended after a page that is not the last. removeLoadingItem
     * finds it with indexOf, so this same object must be the one added each time.
     */
    public MaintenanceTaskModel loadingItem;

    @Inject
    public MaintenanceTaskClient repository;

    public MaintenanceTasksPresenter(Fragment fragment, MaintenanceTasksView view) {
        super(fragment);
        // Injection fills repository here, so no request can be made before the constructor has
        // run.
        component.injectViewMaintenanceTasksFragmentViewModel(this);
        this.view = view;
        // The user is read once at construction, and every later load sends this user's id and
        // type.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.tasks = new ArrayList<>();
        this.loadingItem = new MaintenanceTaskModel();
        this.progressBar = new ObservableBoolean();
        this.emptyStateView = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * Implementations are also cast to ViewMaintenanceTasksFragment, BaseFragment and a
     * BaseActivity host elsewhere in this class.
     */
    public interface MaintenanceTasksView extends CommandHandler {
    }

    /**
     * Sends the task id and forceDelete, then lets the reply decide the outcome. A non-empty
     * errorMessage opens a confirmation dialog. A result of TRUE removes the row from the list and
     * the adapter. Any other reply shows a generic error toast.
     */
    public void deleteMaintenanceTask(MaintenanceTaskModel maintenanceTaskModel, boolean forceDelete) {
        view.showProgressIndicator();
        long taskId = maintenanceTaskModel.getMaintenanceTaskId();
        ResultCallback deleteCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                ((ViewMaintenanceTasksFragment) view).progressPresenter.dismiss();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    // The server asks for confirmation before a forced delete
                    ViewMaintenanceTasksFragment fragment = (ViewMaintenanceTasksFragment) view;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.delete_maintenance_task_title);
                    builder.setMessage(response.errorMessage);
                    // The positive button hands this same task to ConfirmTaskClickListener, and
                    // the negative button to CancelDialogListener.
                    builder.setPositiveButton(R.string.delete, new ConfirmTaskClickListener(fragment, maintenanceTaskModel));
                    builder.setNegativeButton(R.string.no, new CancelDialogListener(fragment));
                    builder.show();
                } else {
                    // A result that is null or not a Boolean counts as failure here.
                    if (Boolean.TRUE.equals(response.result)) {
                        ((BaseFragment) view).showMessage(getContext().getString(R.string.task_deleted_successfully), MDToast.TYPE_SUCCESS);
                        // indexOf returns -1 if the task is no longer in the list, for example
                        // after a refresh replaced it, and nothing is removed then.
                        final int index = tasks.indexOf(maintenanceTaskModel);
                        if (index >= 0) {
                            tasks.remove(index);
                            ((ViewMaintenanceTasksFragment) view).taskRecyclerView.getAdapter().notifyItemRemoved(index);
                        }
                    } else {
                        ((BaseFragment) view).showMessage(getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
                    }
                }
            }

            @Override
            public void onHttpError(int responseCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", taskId);
        params.put("forceDelete", forceDelete);
        // The call is enqueued asynchronously, and DeleteMaintenanceTaskCallback wraps repository
        // and deleteCallback to turn the reply into onSuccess or onHttpError.
        repository.maintenanceTaskApi.deleteMaintenanceTask(params).enqueue(new DeleteMaintenanceTaskCallback(repository, deleteCallback));
    }

    /**
     * Requests the page named by the fragment's pageNumber, which the caller sets before calling.
     * After a failure pageNumber is stepped back so that it again names the last page that loaded.
     */
    public void loadTasksByUser() {
        this.progressBar.set(true);
        this.emptyStateView.set(false);
        ResultCallback loadTasksByUserCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                progressBar.set(false);
                // The server reports one error as errorMessage or several as errorValidations, and
                // each of these branches stops before any rows are touched.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    emptyStateView.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // The step back is taken only above page 1. For example, a failure on page 3
                    // leaves pageNumber at 2, while page 1 stays at 1.
                    if (((ViewMaintenanceTasksFragment) view).pageNumber > 1) --((ViewMaintenanceTasksFragment) view).pageNumber;
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    emptyStateView.set(true);
                    // Each validation message is shown as its own error toast.
                    for (Object item : response.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseFragment) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((ViewMaintenanceTasksFragment) view).pageNumber > 1) --((ViewMaintenanceTasksFragment) view).pageNumber;
                } else {
                    emptyStateView.set(false);
                    PaginationResponseModel page = (PaginationResponseModel) response.result;
                    ((ViewMaintenanceTasksFragment) view).loadingMore = page.isLast();
                    ArrayList taskList = (ArrayList) page.getContent();
                    // Page 1 adds to tasks and replaces the adapter, while later pages insert into
                    // the adapter already in place.
                    if (((ViewMaintenanceTasksFragment) view).pageNumber == 1) {
                        // An empty first page shows the empty-state view and returns without
                        // creating an adapter.
                        if (taskList == null || taskList.size() == 0) {
                            ((ViewMaintenanceTasksFragment) view).binding.emptyState.setVisibility(View.VISIBLE);
                            return;
                        }
                        ((ViewMaintenanceTasksFragment) view).binding.emptyState.setVisibility(View.GONE);
                        tasks.addAll(taskList);
                        if (!page.isLast()) {
                            // placeholder row shown while the next page loads
                            tasks.add(loadingItem);
                        }
                        ViewMaintenanceTasksFragment fragment = (ViewMaintenanceTasksFragment) view;
                        // The new adapter wraps the same tasks list, so later inserts and removals
                        // on tasks show through it.
                        fragment.adapter = new TaskListAdapter(tasks, fragment, fragment);
                        fragment.taskRecyclerView.setAdapter(fragment.adapter);
                    } else {
                        // removeLoadingItem returns the placeholder's old index, and new items are
                        // inserted starting there. If no placeholder was present, it returns the
                        // list's size.
                        int pos = removeLoadingItem(MaintenanceTasksPresenter.this);
                        // If a later page comes back empty, the placeholder has already been
                        // removed and nothing is inserted, which leaves the list ending on real
                        // rows.
                        if (taskList != null && taskList.size() > 0) {
                            tasks.addAll(taskList);
                            if (!page.isLast()) {
                                tasks.add(loadingItem);
                            }

                            // The +1 counts the new placeholder row. For example, 10 tasks plus a
                            // placeholder gives 11 inserted rows. On the last page no placeholder
                            // is added, so only the tasks are counted.
                            final int recyclerItemCount = taskList.size() + (page.isLast() ? 0 : 1);
                            ((ViewMaintenanceTasksFragment) view).taskRecyclerView.getAdapter().notifyItemRangeInserted(pos, recyclerItemCount);
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int responseCode) {
                progressBar.set(false);
                emptyStateView.set(true);
                // Both branches show the error. The else branch, reached above page 1 or when rows
                // already exist, also steps pageNumber back by one.
                if (((ViewMaintenanceTasksFragment) view).pageNumber == 1 && tasks.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                    --((ViewMaintenanceTasksFragment) view).pageNumber;
                }
            }
        };
        // The page size is fixed at 10. sortOrder goes under "sort" and sortField under
        // "sortNamedir", as written.
        HashMap params = new HashMap();
        params.put("userId", user.getUserId());
        params.put("userType", user.getUserType());
        params.put("page", ((ViewMaintenanceTasksFragment) view).pageNumber);
        params.put("size", 10);
        params.put("sort", ((ViewMaintenanceTasksFragment) view).sortOrder);
        params.put("sortNamedir", ((ViewMaintenanceTasksFragment) view).sortField);
        // The request runs on the IO scheduler and is observed on the Android main thread, so the
        // callback can touch views and tasks. The consumers wrap repository and the callback.
        loadDisposable = repository.maintenanceTaskApi.getAllMaintenanceTaskByUserIdType(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserTasksSuccessConsumer(repository, loadTasksByUserCallback),
                        new UserTasksErrorConsumer(repository, loadTasksByUserCallback));
        // Each load subscription is also collected in disposables.
        disposables.add(loadDisposable);
    }

    /**
     * Works like loadTasksByUser, but calls the sub-user endpoint with the sub-user consumers. It
     * shares the same list, placeholder, paging rollback and page size.
     */
    public void loadTasksBySubUser() {
        this.progressBar.set(true);
        this.emptyStateView.set(false);
        ResultCallback loadTasksBySubUserCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                progressBar.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    emptyStateView.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((ViewMaintenanceTasksFragment) view).pageNumber > 1) --((ViewMaintenanceTasksFragment) view).pageNumber;
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    emptyStateView.set(true);
                    for (Object item : response.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseFragment) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((ViewMaintenanceTasksFragment) view).pageNumber > 1) --((ViewMaintenanceTasksFragment) view).pageNumber;
                } else {
                    emptyStateView.set(false);
                    PaginationResponseModel page = (PaginationResponseModel) response.result;
                    ((ViewMaintenanceTasksFragment) view).loadingMore = page.isLast();
                    ArrayList taskList = (ArrayList) page.getContent();
                    if (((ViewMaintenanceTasksFragment) view).pageNumber == 1) {
                        if (taskList == null || taskList.size() == 0) {
                            ((ViewMaintenanceTasksFragment) view).binding.emptyState.setVisibility(View.VISIBLE);
                            return;
                        }
                        ((ViewMaintenanceTasksFragment) view).binding.emptyState.setVisibility(View.GONE);
                        tasks.addAll(taskList);
                        if (!page.isLast()) {
                            // placeholder row shown while the next page loads
                            tasks.add(loadingItem);
                        }
                        ViewMaintenanceTasksFragment fragment = (ViewMaintenanceTasksFragment) view;
                        fragment.adapter = new TaskListAdapter(tasks, fragment, fragment);
                        fragment.taskRecyclerView.setAdapter(fragment.adapter);
                    } else {
                        // The placeholder's old index is where the new page begins, exactly as in
                        // the user load.
                        int pos = removeLoadingItem(MaintenanceTasksPresenter.this);
                        if (taskList != null && taskList.size() > 0) {
                            tasks.addAll(taskList);
                            if (!page.isLast()) {
                                tasks.add(loadingItem);
                            }

                            final int recyclerItemCount = taskList.size() + (page.isLast() ? 0 : 1);
                            ((ViewMaintenanceTasksFragment) view).taskRecyclerView.getAdapter().notifyItemRangeInserted(pos, recyclerItemCount);
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int responseCode) {
                progressBar.set(false);
                emptyStateView.set(true);
                if (((ViewMaintenanceTasksFragment) view).pageNumber == 1 && tasks.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(responseCode);
                    --((ViewMaintenanceTasksFragment) view).pageNumber;
                }
            }
        };
        HashMap params = new HashMap();
        // The current user's own id is sent under the key "subUserId".
        params.put("subUserId", user.getUserId());
        params.put("userType", user.getUserType());
        params.put("page", ((ViewMaintenanceTasksFragment) view).pageNumber);
        params.put("size", 10);
        params.put("sort", ((ViewMaintenanceTasksFragment) view).sortOrder);
        params.put("sortNamedir", ((ViewMaintenanceTasksFragment) view).sortField);
        loadDisposable = repository.maintenanceTaskApi.getAllMaintenanceTaskByUserIdTypeSubUSerId(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubUserTasksSuccessConsumer(repository, loadTasksBySubUserCallback),
                        new SubUserTasksErrorConsumer(repository, loadTasksBySubUserCallback));
        disposables.add(loadDisposable);
    }

    /**
     * Removes the placeholder row and returns its former index, or the list's size if it was
     * absent. notifyItemRemoved is called only when a row was removed.
     */
    public static int removeLoadingItem(MaintenanceTasksPresenter maintenanceTasksPresenter) {
        // Example: with ten tasks and the placeholder at index 10, the placeholder is removed and
        // 10 is returned, so the next page is inserted starting at index 10.
        int index = maintenanceTasksPresenter.tasks.indexOf(maintenanceTasksPresenter.loadingItem);
        if (index != -1) {
            maintenanceTasksPresenter.tasks.remove(index);
            ((ViewMaintenanceTasksFragment) maintenanceTasksPresenter.view).taskRecyclerView.getAdapter().notifyItemRemoved(index);
        } else {
            // With no placeholder, the list's size is the index where appended rows will start.
            index = maintenanceTasksPresenter.tasks.size();
        }
        return index;
    }
}
