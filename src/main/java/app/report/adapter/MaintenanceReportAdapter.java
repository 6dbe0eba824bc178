/*
 * Shows maintenance report rows and a trailing load-more footer in a RecyclerView. getItemViewType
 * marks the footer as 0 and real rows as 1, and onCreateViewHolder inflates the row or progress
 * layout to match. onBindViewHolder sets each row's model and the click listener as its view
 * model. The footer gets the LoadMoreListener. The adapter works on the caller's own list, so the
 * caller must notify it of every change.
 */
package app.report.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.report.listener.MaintenanceClickListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.MaintenanceReportBinding3;
import outline.Outline;

import java.util.ArrayList;

public class MaintenanceReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored as given; positions here match the caller's later additions and
     * removals.
     */
    public ArrayList<MaintenanceReportModel> items;
    public LoadMoreListener listener;
    /**
     * Reassigned on each footer bind to the latest footer binding.
     */
    public LoadingAnimationBinding loadMoreBinding;
    /**
     * Given to every row binding as its view model, so row actions reach this listener.
     */
    public MaintenanceClickListener clickListener;

    public MaintenanceReportAdapter(ArrayList<MaintenanceReportModel> items, LoadMoreListener listener, MaintenanceClickListener clickListener) {
        this.items = items;
        this.listener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item without an id is the load-more footer.
        if (items.get(position).getMaintenanceId() == null) {
            // 0 leads to the load-more progress layout and 1 to the maintenance row layout.
            return 0;
        } else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MaintenanceViewHolder) {
            MaintenanceReportBinding3 binding = ((MaintenanceViewHolder) holder).binding;
            binding.setMaintenanceReport(items.get(position));
            // Reset on every bind, since a recycled holder keeps whatever was set before.
            binding.setViewModel(clickListener);
            binding.executePendingBindings();
        } else {
            // Any holder that is not a MaintenanceViewHolder is treated as the footer's
            // ReportViewHolder.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(listener);
            loadMoreBinding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than 0 or 1 returns null.
        if (viewType == 1) {
            MaintenanceReportBinding3 maintenanceItemBinding = (MaintenanceReportBinding3) Outline.inflateBinding(parent, R.layout.layout_maintenance_report_row, parent, false);
            return new MaintenanceViewHolder(maintenanceItemBinding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = (LoadingAnimationBinding) Outline.inflateBinding(parent, R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        } else {
            return null;
        }
    }

    /**
     * Holds the row binding so binds can set data without searching views.
     */
    public static class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public MaintenanceReportBinding3 binding;

        public MaintenanceViewHolder(MaintenanceReportBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
