/*
 * Shows editable maintenance task rows in a RecyclerView, each with a spinner for choosing the
 * task type from a list of options. onBindViewHolder binds the row's MaintenanceTaskDetailsModel
 * and gives the row its own copy of the options. It then preselects the task's current id and
 * stores the model as the spinner's tag. onItemSelected later reads that tag to write the chosen
 * id back into the model, so selections change the caller's task objects directly.
 */
package app.maintenance.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.export.StringUtils;
import app.maintenance.adapter.dialog.TaskSelectionHelper;
import app.ui.binding.MaintenanceTaskBinding3;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

import outline.Outline;

import java.util.ArrayList;

public class AddTaskAdapter extends RecyclerView.Adapter implements TaskSelectionHelper.OnTaskSelectedListener, AdapterView.OnItemSelectedListener {

    public ArrayList<MaintenanceTaskDetailsModel> tasks;
    /**
     * Spinner choices. onItemSelected treats index 0 as the prompt entry, which matches the prompt
     * that AddMaintenanceTaskPresenter puts first in this list.
     */
    public ArrayList<EntityIdAndValueModel> taskOptions;

    public AddTaskAdapter(ArrayList<MaintenanceTaskDetailsModel> tasks, ArrayList<EntityIdAndValueModel> taskOptions) {
        this.tasks = tasks;
        this.taskOptions = taskOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaintenanceTaskBinding3 binding = (MaintenanceTaskBinding3) Outline.inflateBinding(parent, R.layout.layout_add_task_row, parent, false);
        return new TaskViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TaskViewHolder holder = (TaskViewHolder) viewHolder;
        MaintenanceTaskDetailsModel task = tasks.get(position);
        MaintenanceTaskBinding3 operation = holder.binding;
        operation.setMaintenanceTask(task);
        // A new TaskSelectionHelper is made on every bind, holding the row context, the whole task
        // list and this adapter as its listener.
        operation.setHandler(new TaskSelectionHelper(operation.getRoot().getContext(), tasks, this));
        Spinner spinner = operation.typeSpinner;
        spinner.setBackground(StringUtils.createLightDrawable(spinner.getContext(), -1));
        // Each row gets a shallow clone of the options, so adding a missing task below changes
        // only this row's spinner and not the shared taskOptions list or other rows.
        ArrayAdapter<EntityIdAndValueModel> dataAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.custom_text_view_light,
                (ArrayList<EntityIdAndValueModel>) taskOptions.clone());
        dataAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        // The tag ties the spinner to its row model; onItemSelected casts it back to find which
        // task to update.
        spinner.setTag(task);
        spinner.setAdapter(dataAdapter);
        Long taskId = task.getMaintenanceTaskId();
        if (taskId != null) {
            EntityIdAndValueModel object = new EntityIdAndValueModel();
            object.setEntityId(taskId);
            // The probe carries only the task id, so whether indexOf finds it depends on how
            // EntityIdAndValueModel defines equals.
            int index = taskOptions.indexOf(object);
            if (index != -1) {
                spinner.setSelection(index);
            } else {
                // The task is not among the options, so add it to this row's adapter
                object.setEntityValue(task.getMaintenanceTaskModel().getTaskName());
                // Appended to the end of the cloned list; with 5 options the task lands at
                // position 5, and getPosition returns 5 for the selection.
                dataAdapter.add(object);
                dataAdapter.notifyDataSetChanged();
                int pos = dataAdapter.getPosition(object);
                spinner.setSelection(pos);
            }
        }
        spinner.setOnItemSelectedListener(this);
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous task.
        operation.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerTask) {
            MaintenanceTaskDetailsModel task = (MaintenanceTaskDetailsModel) parent.getTag();
            // Position 0 is the prompt entry, so picking it clears the task id to null instead of
            // storing the prompt's id.
            if (position == 0) {
                task.setMaintenanceTaskId(null);
            } else {
                ArrayAdapter<EntityIdAndValueModel> adapter = (ArrayAdapter<EntityIdAndValueModel>) parent.getAdapter();
                EntityIdAndValueModel entry = adapter.getItem(position);
                task.setMaintenanceTaskId(entry.getEntityId());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public MaintenanceTaskBinding3 binding;

        public TaskViewHolder(MaintenanceTaskBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
