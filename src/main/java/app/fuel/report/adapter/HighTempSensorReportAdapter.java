/*
 * Lists high temperature sensor report rows, plus a placeholder item shown as a load-more footer.
 * getItemViewType marks a model with no vehicle id as type 0 (footer) and every other model as
 * type 1 (report row). onCreateViewHolder inflates the layout for that type. onBindViewHolder
 * feeds a row its model and the DateRangeCallback, or feeds the footer the LoadMoreListener and
 * stores that footer's binding. showEmptyState then switches the stored footer between its
 * progress bar and its content.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.HighTempSensorReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.reports.callback.DateRangeCallback;
import app.ui.binding.HighTempSensorReportBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class HighTempSensorReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Read directly on each count, type and bind call; the adapter keeps the caller's list, not a
     * copy.
     */
    public ArrayList<HighTempSensorReportModel> items;
    /**
     * Set by onBindViewHolder from the footer holder, so it is null until the first footer bind
     * and always holds the footer bound last.
     */
    public LoadingAnimationBinding loadMoreBinding;

    /**
     * The footer shows its spinner while paging works and its load-more row after a failed page.
     */
    public void showEmptyState(boolean showProgress) {
        // Before any footer has been bound, loadMoreBinding is null and this call changes nothing.
        if (loadMoreBinding != null) {
            // Example: showEmptyState(true) hides layoutContent and shows progressBar;
            // showEmptyState(false) does the opposite, so exactly one of the two is visible.
            loadMoreBinding.layoutContent.setVisibility(showProgress ? View.GONE : View.VISIBLE);
            loadMoreBinding.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }

    public DateRangeCallback itemListener;
    public LoadMoreListener loadMoreListener;


    public HighTempSensorReportAdapter(ArrayList<HighTempSensorReportModel> items, LoadMoreListener loadMoreListener, DateRangeCallback dateRangeCallback)
    {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.itemListener = dateRangeCallback;

    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    // Items without a vehicle id stand for the load-more row
    @Override
    public int getItemViewType(int position) {
        // Example: a model whose getVehicleId() is null gives 0 and becomes the footer; one with
        // any id gives 1.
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
            HighTempSensorReportBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_high_temp_sensor_report_list_row, parent, false);
            return new HighTempSensorReportAdapter.HighTempSensorViewHolder(binding);
        }

        else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        // getItemViewType only yields 0 or 1, so no other type leads here.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // Branches on the holder's class; a holder that is not a HighTempSensorViewHolder is cast
        // to ReportViewHolder.
        if (holder instanceof HighTempSensorReportAdapter.HighTempSensorViewHolder)
        {
            HighTempSensorReportAdapter.HighTempSensorViewHolder highFuelAlarmViewHolder = (HighTempSensorReportAdapter.HighTempSensorViewHolder) holder;
            HighTempSensorReportModel model = items.get(position);
            highFuelAlarmViewHolder.binding.setSensorReport(model);
            highFuelAlarmViewHolder.binding.setSensorState(itemListener);
            // Applied immediately so that the row's views hold this model's values before the next
            // layout pass.
            highFuelAlarmViewHolder.binding.executePendingBindings();
        } else
        {
            // Saving the binding here is what gives showEmptyState a footer to act on.
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }


    public static class HighTempSensorViewHolder extends RecyclerView.ViewHolder
    {
        public HighTempSensorReportBinding binding;

        public HighTempSensorViewHolder(HighTempSensorReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
