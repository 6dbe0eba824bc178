/*
 * Shows the add-or-edit form for one maintenance task, read from the "maintenanceTaskModel"
 * fragment argument. onCreateView sets the title by whether that task has an id, inflates the
 * data-bound layout and binds a new AddTaskViewModel and the task to it. The navigator methods
 * forward to the ProgressDialogController, which AddTaskCallback also dismisses directly through
 * the public presenter field.
 */
package app.maintenance.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.maintenance.task.add.AddTaskViewModel;
import app.ui.binding.MaintenanceTaskBinding;

public class AddMaintenanceTaskFragment extends BaseFragment implements AddTaskViewModel.AddTaskNavigator {

    public MaintenanceTaskBinding binding;
    public ProgressDialogController presenter;

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an arguments bundle holding a task under this key; a missing bundle or missing
        // task throws at this line or the next.
        MaintenanceTaskModel task = getArguments().getParcelable("maintenanceTaskModel");
        if(task.getMaintenanceTaskId() == null){
            getActivity().setTitle(R.string.add_task);
        }else{
            getActivity().setTitle(R.string.update_task);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_maintenance_task, container, false);
        AddTaskViewModel addAlertViewModel = new AddTaskViewModel(this, this);
        this.binding.setTaskViewModel(addAlertViewModel);
        this.binding.setMaintenanceTaskModel(task);
        // Created after the view model, so showProgressIndicator() or hideProgressIndicator() called during construction would
        // hit a null presenter.
        this.presenter = new ProgressDialogController(getActivity());
        return binding.getRoot();
    }
}
