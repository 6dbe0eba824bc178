/*
 * Shows a list of maintenance records with an extra loading row for paging. getItemViewType marks
 * any item whose maintenance id is null as type 0, which is inflated as a load-more progress row
 * bound to the LoadMoreListener. Every other item is type 1 and is bound to its model and the
 * shared MaintenanceListCallback. The load-more binding bound most recently is kept in
 * loadMoreBinding so it can be reached after binding.
 */
package app.maintenance.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.LoadMoreListener;
import app.maintenance.listener.MaintenanceListCallback;
import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.MaintenanceItemBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceListModel;

import outline.Outline;

import java.util.ArrayList;

public class MaintenanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<MaintenanceListModel> items;
    public MaintenanceListCallback listener;
    /**
     * Set in onBindViewHolder each time a loading row is bound, and null until the first one is.
     */
    public LoadingAnimationBinding loadMoreBinding;
    public LoadMoreListener callback;

    public MaintenanceListAdapter(ArrayList<MaintenanceListModel> items, LoadMoreListener callback, MaintenanceListCallback listener) {
        this.items = items;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item without an id stands for the load-more row
        if (items.get(position).getMaintenanceId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type values must match getItemViewType: 1 for records and 0 for the loading row.
        if (viewType == 1) {
            MaintenanceItemBinding binding = (MaintenanceItemBinding) Outline.inflateBinding(parent, R.layout.layout_maintenance_list_row, parent, false);
            return new ListItemViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding binding = (LoadingAnimationBinding) Outline.inflateBinding(parent, R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not by view type, so any holder that is not a
        // ListItemViewHolder is cast to ReportViewHolder.
        if (holder instanceof ListItemViewHolder) {
            ListItemViewHolder listHolder = (ListItemViewHolder) holder;
            MaintenanceListModel model = items.get(position);
            MaintenanceItemBinding binding = listHolder.binding;
            binding.setModel(model);
            // The same listener instance is set on every record row.
            binding.setItem(listener);
            binding.executePendingBindings();
        } else {
            ReportViewHolder reportHolder = (ReportViewHolder) holder;
            loadMoreBinding = reportHolder.binding;
            loadMoreBinding.setViewModel(callback);
            loadMoreBinding.executePendingBindings();
        }
    }

    public static class ListItemViewHolder extends RecyclerView.ViewHolder {

        public MaintenanceItemBinding binding;

        public ListItemViewHolder(MaintenanceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
