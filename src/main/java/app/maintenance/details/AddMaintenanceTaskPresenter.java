/*
 * Drives the add-task screen by fetching the task options for the current user, building the
 * option list with a prompt entry first and installing an AddTaskAdapter over the task rows. The
 * rows come from the details model, or from an empty list when it has none. addTaskRow appends new
 * rows and notifies the adapter once one has been set. On an HTTP error it shows an error dialog
 * whose retry reruns saveTasks and whose close goes back.
 */
package app.maintenance.details;

import androidx.fragment.app.Fragment;

import app.api.callbacks.MaintenanceDetailsDeleter;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.AddMaintenanceTaskFragment;
import app.maintenance.adapter.AddTaskAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class AddMaintenanceTaskPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
    public @Inject
    VehicleService taskListView;
    public @Inject
    MaintenanceDetailsDeleter taskRepository;
    public @Inject
    MaintenanceTaskClient maintenanceRepository;
    public AddMaintenanceTaskView view;
    public AddMaintenanceDetailsModel details;
    public UserModel user;
    public ArrayList<MaintenanceTaskDetailsModel> tasks;
    public ArrayList<EntityIdAndValueModel> taskOptions;

    public AddMaintenanceTaskPresenter(Fragment fragment, AddMaintenanceTaskView view, AddMaintenanceDetailsModel details) {
        super(fragment);
        component.injectAddMaintenanceTaskDetailsFragmentViewModel(this);
        this.view = view;
        this.details = details;
        ElvadexApplication application = (ElvadexApplication) getActivity().getApplication();
        user = application.getCurrentUser();
        // Null means the details carry no tasks yet; the empty list then gets its first row in
        // saveTasks.
        tasks = details.getMaintenanceTaskDetailsModels();
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        // Sets taskOptions to just the prompt so the field is not null before the fetch returns.
        resetTaskOptions();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    /**
     * Fetches the maintenance task options using the user id and type, then builds the row adapter
     * from them.
     */
    public void saveTasks() {
        view.showProgressIndicator();
        maintenanceRepository.getMaintenanceTasks(user.getUserId(), user.getUserType(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                ((AddMaintenanceTaskFragment) view).loadingDialog.dismiss();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null && ((ArrayList<EntityIdAndValueModel>) response.result).size() > 0) {
                    // Rebuilding the options on each success keeps fetched entries from repeating
                    // after a retry and keeps the prompt at index 0, which AddTaskAdapter treats
                    // as no task.
                    resetTaskOptions();
                    taskOptions.addAll((ArrayList<EntityIdAndValueModel>) response.result);
                    AddMaintenanceTaskFragment fragment = (AddMaintenanceTaskFragment) view;
                    // Start with one empty row when there are no tasks yet
                    if (fragment.presenter.tasks.size() == 0) {
                        // On the first fetch no adapter is set yet, so addTaskRow only appends the
                        // row and skips the notify.
                        fragment.presenter.addTaskRow();
                    }
                    // A new adapter is built on every successful fetch, sharing the presenter's
                    // tasks list.
                    fragment.recyclerView.setAdapter(new AddTaskAdapter(fragment.presenter.tasks, taskOptions));
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, AddMaintenanceTaskPresenter.this);
            }
        });
    }

    public final void resetTaskOptions() {
        taskOptions = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_task));
        taskOptions.add(entityIdAndValueModel);
    }

    public void addTaskRow() {
        MaintenanceTaskDetailsModel task = new MaintenanceTaskDetailsModel();
        tasks.add(task);
        int index = tasks.indexOf(task);
        AddMaintenanceTaskFragment fragment = (AddMaintenanceTaskFragment) view;
        // Before saveTasks sets an adapter there is nothing to notify; after that, the adapter is
        // told about the new row and the list scrolls to it.
        if (fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyItemInserted(index);
            fragment.recyclerView.getLayoutManager().scrollToPosition(index);
        }
    }


    @Override
    public void onRetry() {
        saveTasks();
    }

    public interface AddMaintenanceTaskView extends CommandHandler {
    }
}
