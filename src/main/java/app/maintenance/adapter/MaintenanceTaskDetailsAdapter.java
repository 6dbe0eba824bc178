/*
 * Shows a read-only list of maintenance task details, one card per MaintenanceTaskDetailsModel.
 * Each card is inflated from a data-binding layout and bound to the task at its position.
 */
package app.maintenance.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MaintenanceTaskCardBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

import outline.Outline;

import java.util.ArrayList;

public class MaintenanceTaskDetailsAdapter extends RecyclerView.Adapter {
    public ArrayList<MaintenanceTaskDetailsModel> tasks;

    public MaintenanceTaskDetailsAdapter(ArrayList<MaintenanceTaskDetailsModel> tasks) {
        this.tasks = tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaintenanceTaskCardBinding binding = (MaintenanceTaskCardBinding) Outline.inflateBinding(parent, R.layout.layout_maintenance_task_details_row, parent, false);
        return new DetailsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaintenanceTaskCardBinding binding = ((DetailsViewHolder) holder).binding;
        // The card reads its model at bind time, so edits to tasks show only after the adapter is
        // notified.
        binding.setMaintenanceTask(tasks.get(position));
        // Applies the bindings immediately so a recycled card shows the new task before it is
        // drawn.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        public MaintenanceTaskCardBinding binding;

        public DetailsViewHolder(MaintenanceTaskCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
