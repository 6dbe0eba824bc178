/*
 * Feeds a RecyclerView from a list of maintenance tasks, using two row kinds chosen by whether a
 * task has an id. A task with an id gets a data-bound task row owned by the action listener; one
 * without becomes a loading row bound to the load-more listener. The latest loading-row binding is
 * kept in currentBinding so the list fragment can switch it between content and spinner.
 */
package app.maintenance.task.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;

import app.alarm.listeners.LoadMoreListener;
import app.maintenance.task.listener.TaskActionListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.MaintenanceTaskBinding4;

import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten each time a loading row is bound; null until the first one is.
     */
    public LoadingAnimationBinding currentBinding;
    public ArrayList<MaintenanceTaskModel> tasks;
    public TaskActionListener actionListener;
    public LoadMoreListener deleteListener;

    public TaskListAdapter(ArrayList<MaintenanceTaskModel> tasks, LoadMoreListener deleteListener,
                           TaskActionListener optionListener) {
        this.tasks = tasks;
        this.deleteListener = deleteListener;
        this.actionListener = optionListener;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null id marks a placeholder entry: 0 means loading row, 1 means task row, the same
        // numbers onCreateViewHolder switches on.
        return tasks.get(position).getMaintenanceTaskId() == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskViewHolder) {
            MaintenanceTaskBinding4 binding = ((TaskViewHolder) holder).binding;
            binding.setOwner(actionListener);
            binding.setMaintenanceTaskModel(tasks.get(position));
            binding.executePendingBindings();
        } else {
            // Any holder that is not a TaskViewHolder is cast to ReportViewHolder, since only
            // these two come from onCreateViewHolder for types 0 and 1.
            currentBinding = ((ReportViewHolder) holder).binding;
            currentBinding.setViewModel(deleteListener);
            currentBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            MaintenanceTaskBinding4 binding;
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_maintenance_task_row, parent, false);
            return new TaskViewHolder(binding);
        } else if (viewType == 0)
            return new ReportViewHolder((LoadingAnimationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false));
        else
            return null;
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public MaintenanceTaskBinding4 binding;

        public TaskViewHolder(MaintenanceTaskBinding4 row) {
            super(row.getRoot());
            binding = row;
        }
    }
}
