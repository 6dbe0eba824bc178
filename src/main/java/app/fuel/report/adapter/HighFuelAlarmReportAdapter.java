/*
 * Lists high fuel alarm report rows with a trailing load-more footer in a RecyclerView. Each
 * item's vehicle id decides its view type: null gives 0 (footer), anything else gives 1 (report
 * row). onCreateViewHolder inflates the row or the footer layout for that type. onBindViewHolder
 * binds the model and the DeviceSelectCallback as owner into a row, or the LoadMoreListener into
 * the footer, and keeps the footer binding in loadMoreBinding.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.HighFuelAlarmReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.reports.callback.DeviceSelectCallback;
import app.ui.binding.HighFuelAlarmReportBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class HighFuelAlarmReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Held by reference, not copied; the adapter reads it on every count, type and bind, so edits
     * need a notify call to show.
     */
    public ArrayList<HighFuelAlarmReportModel> items;
    /**
     * Reassigned on each footer bind; null until a footer has been bound once.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public DeviceSelectCallback itemListener;
    public LoadMoreListener loadMoreListener;


    public HighFuelAlarmReportAdapter(ArrayList<HighFuelAlarmReportModel> items, LoadMoreListener loadMoreListener,DeviceSelectCallback deviceSelectCallback)
    {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.itemListener = deviceSelectCallback;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    // Items without a vehicle id stand for the load-more row
    @Override
    public int getItemViewType(int position)
    {
        // Example: a placeholder model with no vehicle id yields 0 and is inflated as the progress
        // footer; a model with id set yields 1.
        if(items.get(position).getVehicleId() == null) {
            return 0;
        } else {
            return 1;
        }
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (viewType == 1) {
            HighFuelAlarmReportBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_high_fuel_alarm_report_list_row, parent, false);
            return new HighFuelAlarmReportAdapter.HighFuelAlarmViewHolder(binding);
        }

        else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        // Only view types 0 and 1 are produced by getItemViewType, so this line is not reached by
        // them.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // Dispatch depends on the holder's class; any other holder is treated as the footer.
        if (holder instanceof HighFuelAlarmReportAdapter.HighFuelAlarmViewHolder)
        {
            HighFuelAlarmReportAdapter.HighFuelAlarmViewHolder highFuelAlarmViewHolder = (HighFuelAlarmReportAdapter.HighFuelAlarmViewHolder) holder;
            HighFuelAlarmReportModel model = items.get(position);
            highFuelAlarmViewHolder.binding.setHighFuelAlarmReport(model);
            highFuelAlarmViewHolder.binding.setOwner(itemListener);
            // Forces the binding to apply at once, so the recycled row shows this model's values
            // before it is drawn.
            highFuelAlarmViewHolder.binding.executePendingBindings();
        }
        else
        {
            // The footer binding is stored so that code outside the adapter can reach the footer
            // currently bound.
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }


    public static class HighFuelAlarmViewHolder extends RecyclerView.ViewHolder
    {
        public HighFuelAlarmReportBinding binding;

        public HighFuelAlarmViewHolder(HighFuelAlarmReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
