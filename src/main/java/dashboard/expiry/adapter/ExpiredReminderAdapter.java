/*
 * Shows expired reminders plus a load-more row in one list, choosing the row type from each item's
 * reminder id. Type 1 rows bind a reminder, the shared filterType and the ExpiryListMarker. The
 * type 0 row binds only the DismissListener that requests the next page. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on these two codes: a type gives the layout,
 * and the layout gives the holder class checked when binding.
 */
package dashboard.expiry.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DashboardExpiredReminderModel;

import app.ui.binding.ButtonFrameBinding;
import app.ui.binding.DashboardReminderBinding;
import app.alarm.listeners.DismissListener;
import app.expiry.list.ExpiryListMarker;

import java.util.ArrayList;

public class ExpiredReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller marks the load-more position by adding an item whose reminder id is -1.
     */
    public ArrayList<DashboardExpiredReminderModel> items;
    public int filterType;
    public DismissListener listener;
    public ExpiryListMarker actionListener;

    public ExpiredReminderAdapter(ArrayList<DashboardExpiredReminderModel> items, int filterType, DismissListener listener, ExpiryListMarker actionListener){
        this.items = items;
        this.filterType = filterType;
        this.listener = listener;
        this.actionListener = actionListener;
    }

    /**
     * For ids [5, 8, -1] the types are 1, 1, 0, so only the last row becomes the load-more button.
     */
    @Override
    public int getItemViewType(int position) {
        // A reminder id of -1 marks the load-more row
        if (items.get(position).getReminderId() == -1) return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // instanceof checks choose the branch, so the holder class decides what gets bound,
        // whatever the position.
        if(holder instanceof ReminderViewHolder){
            ReminderViewHolder reminderHolder = (ReminderViewHolder) holder;
            DashboardExpiredReminderModel reminder = items.get(position);
            DashboardReminderBinding binding = reminderHolder.binding;
            binding.setReminder(reminder);
            // The binding's position variable receives the status filter, not the row index.
            binding.setPosition(filterType);
            binding.setViewModel(actionListener);
            binding.executePendingBindings();
        }
        else if(holder instanceof LoadMoreViewHolder){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            ButtonFrameBinding binding = loadMoreViewHolder.binding;
            // The load-more row only needs the listener; its item model is never bound.
            binding.setActionViewModel(listener);
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is every item whose reminder id is not -1.
        if(viewType == 1){
            DashboardReminderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_expired_reminder_row, parent, false);
            return new ReminderViewHolder(binding);
        }
        else if(viewType == 0){

            ButtonFrameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(binding);
        }
        // getItemViewType only returns 0 or 1, so both codes are handled above this line.
        return null;
    }

    @Override
    public int getItemCount() {
        // The load-more item is counted like any reminder.
        return items.size();
    }


    /**
     * Static nested holders keep no reference to the adapter.
     */
    public static class ReminderViewHolder extends RecyclerView.ViewHolder {

        public DashboardReminderBinding binding;

        public ReminderViewHolder(DashboardReminderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public ButtonFrameBinding binding;

        public LoadMoreViewHolder(ButtonFrameBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
