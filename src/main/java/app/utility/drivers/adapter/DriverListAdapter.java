/*
 * Adapts a list of drivers to a RecyclerView in which an entry with no driverId stands for the
 * load-more footer and every other entry is a driver row. getItemViewType returns 0 for the footer
 * and 1 for a driver, and onCreateViewHolder inflates the matching layout. Driver rows bind the
 * model, the isEditable flag and the action listener. The footer binding is kept in
 * loadMoreBinding so UtilityDriversFragment can switch its progress bar, and its view model is the
 * LoadMoreListener.
 */
package app.utility.drivers.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddDriverModel;

import app.ui.binding.AddDriverBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.report.holder.ReportViewHolder;
import app.utility.drivers.listener.DriverActionListener;
import app.alarm.listeners.LoadMoreListener;
import outline.Outline;

import java.util.ArrayList;

public class DriverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held as given, not copied, so the caller's later changes appear here once
     * RecyclerView is notified.
     */
    public ArrayList<AddDriverModel> drivers;
    public boolean isEditable;
    public DriverActionListener actionListener;
    public LoadingAnimationBinding loadMoreBinding;
    public LoadMoreListener fragment;

    public DriverListAdapter(ArrayList<AddDriverModel> drivers, boolean isEditable,
                             DriverActionListener actionListener, LoadMoreListener fragment) {
        this.drivers = drivers;
        this.isEditable = isEditable;
        this.actionListener = actionListener;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a placeholder AddDriverModel with a null id becomes type 0, the footer, and a
        // driver with id 5 becomes type 1.
        if (drivers.get(position).getDriverId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof DriverViewHolder) {
            DriverViewHolder viewHolder = (DriverViewHolder) holder;
            AddDriverModel driver = drivers.get(i);
            viewHolder.binding.setDriver(driver);
            viewHolder.binding.setEnabled(isEditable);
            viewHolder.binding.setPresenter(actionListener);
            viewHolder.binding.executePendingBindings();
        } else {
            // Only the most recently bound footer binding is kept for the fragment to toggle.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(fragment);
            loadMoreBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        if (i == 1) {
            AddDriverBinding binding =
                    (AddDriverBinding) Outline.inflateBinding(group, R.layout.layout_utility_driver_row, group, false);
            return new DriverViewHolder(binding);
        } else if (i == 0) {
            LoadingAnimationBinding binding = (LoadingAnimationBinding) Outline.inflateBinding(group,
                    R.layout.layout_load_more_progress, group, false);
            return new ReportViewHolder(binding);
        }

        return null;
    }

    public class DriverViewHolder extends RecyclerView.ViewHolder {
        public AddDriverBinding binding;

        public DriverViewHolder(AddDriverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
