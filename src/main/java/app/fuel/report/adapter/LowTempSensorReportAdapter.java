/*
 * Lists low temperature sensor report rows, with a placeholder item turned into a load-more
 * footer. getItemViewType returns 0 (footer) for a model with a null vehicle id and 1 (report row)
 * otherwise. onCreateViewHolder inflates the layout for that type. onBindViewHolder gives a report
 * row its model and the RefreshCallback as view model, or gives the footer the LoadMoreListener,
 * and stores the footer's binding in loadMoreBinding.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.LowTempSensorReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.reports.callback.RefreshCallback;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.LowTempSensorReportBinding;

import java.util.ArrayList;

public class LowTempSensorReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Shared with the caller rather than copied; any change must be followed by a notify call,
     * since each adapter method reads it directly.
     */
    public ArrayList<LowTempSensorReportModel> items;
    /**
     * Updated on each footer bind; null before the first, after that the last footer bound.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public RefreshCallback itemListener;
    public LoadMoreListener loadMoreListener;


    public LowTempSensorReportAdapter(ArrayList<LowTempSensorReportModel> items, LoadMoreListener loadMoreListener, RefreshCallback refreshCallback)
    {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.itemListener = refreshCallback;

    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    // Items without a vehicle id stand for the load-more row
    @Override
    public int getItemViewType(int position) {
        // Example: a placeholder model without a vehicle id is typed 0 and becomes the footer,
        // while a model with an id is typed 1.
        if(items.get(position).getVehicleId() == null){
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
            LowTempSensorReportBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_low_temp_sensor_report_list_row, parent, false);
            return new LowTempSensorReportAdapter.LowTempSensorViewHolder(binding);
        }

        else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        // getItemViewType returns only 0 or 1, so this return is not reached for them.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // Holder class, not view type, picks the branch; anything other than a
        // LowTempSensorViewHolder is cast as the footer.
        if (holder instanceof LowTempSensorReportAdapter.LowTempSensorViewHolder)
        {
            LowTempSensorReportAdapter.LowTempSensorViewHolder lowTempSensorViewHolder = (LowTempSensorReportAdapter.LowTempSensorViewHolder) holder;
            LowTempSensorReportModel model = items.get(position);
            lowTempSensorViewHolder.binding.setLowTempSensorReport(model);
            lowTempSensorViewHolder.binding.setViewModel(itemListener);
            // Executes the pending bindings immediately, so the reused row reflects this model
            // before it is drawn.
            lowTempSensorViewHolder.binding.executePendingBindings();
        } else
        {
            // Keeps the footer binding so code holding the adapter can reach the footer currently
            // bound.
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }


    public static class LowTempSensorViewHolder extends RecyclerView.ViewHolder
    {
        public LowTempSensorReportBinding binding;

        public LowTempSensorViewHolder(LowTempSensorReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
