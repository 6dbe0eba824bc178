/*
 * Shows reminders in a RecyclerView with two row kinds: a normal reminder row and a load-more
 * placeholder. A model with a null reminder id is taken as the placeholder, which uses view type 0
 * and a ReportViewHolder; every other model uses type 1 and a ReminderViewHolder. The list is held
 * by reference, so whoever changes it must notify the adapter.
 */
package app.maintenance.reminders.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import app.alarm.listeners.LoadMoreListener;
import app.maintenance.reminders.callback.ReminderCallback;
import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.MaintenanceReminderBinding3;

import outline.Outline;

import java.util.ArrayList;

public class ReminderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Shared list passed in by the caller; getItemCount and binding read it live, so items added
     * or removed elsewhere show up once the adapter is notified.
     */
    public ArrayList<MaintenanceReminderModel> reminders;
    /**
     * Binding of the placeholder row bound most recently; it is null until such a row has been
     * bound.
     */
    public LoadingAnimationBinding loadMoreBinding;
    public LoadMoreListener listener;
    public ReminderCallback callback;

    public ReminderListAdapter(ArrayList<MaintenanceReminderModel> reminders, LoadMoreListener listener, ReminderCallback callback) {
        this.reminders = reminders;
        this.listener = listener;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows without a reminder id are the "load more" placeholder.
        if (reminders.get(position).getReminderId() == null) {
            // Type 0 marks the load-more placeholder; onCreateViewHolder relies on these exact
            // values.
            return 0;
        }

        return 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReminderViewHolder) {
            final ReminderViewHolder vehicleViewHolder = (ReminderViewHolder) holder;
            // The row binding gets both the reminder and the callback, and executePendingBindings
            // applies them at once so a recycled row does not briefly show the previous reminder.
            vehicleViewHolder.binding.setMaintenanceReminder(reminders.get(position));
            vehicleViewHolder.binding.setMaintenanceViewModel(callback);
            vehicleViewHolder.binding.executePendingBindings();
        } else {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            loadMoreBinding = reportViewHolder.binding;
            // The load-more row binds the LoadMoreListener as its view model.
            loadMoreBinding.setViewModel(listener);
            loadMoreBinding.executePendingBindings();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            MaintenanceReminderBinding3 binding = (MaintenanceReminderBinding3) Outline.inflateBinding(parent, R.layout.layout_maintenance_reminder_row, parent, false);
            return new ReminderViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding binding = (LoadingAnimationBinding) Outline.inflateBinding(parent, R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
        // Only types 0 and 1 are produced by getItemViewType, so this null is returned only if
        // that mapping changes.
        return null;
    }

    /**
     * Holder for a normal reminder row, keeping its binding so onBindViewHolder can set the
     * reminder and callback.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder {

        public MaintenanceReminderBinding3 binding;

        public ReminderViewHolder(MaintenanceReminderBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
