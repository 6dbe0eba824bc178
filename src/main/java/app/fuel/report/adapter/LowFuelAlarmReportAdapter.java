/*
 * Lists low fuel alarm report rows in a RecyclerView, with a placeholder item drawn as a load-more
 * footer. The vehicle id picks the view type: a null id gives 0 (footer), any other value gives 1
 * (report row). onCreateViewHolder inflates the layout for that type. onBindViewHolder binds the
 * model and the ExportCallback as owner into a row, or the LoadMoreListener into the footer, and
 * records that footer's binding. showEmptyState uses the recorded binding to show either the
 * footer's progress bar or its content.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.LowFuelAlarmReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.reports.callback.ExportCallback;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.LowFuelAlarmReportBinding2;

import java.util.ArrayList;

public class LowFuelAlarmReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The caller's list itself, not a copy; every adapter call reads it live, so changes must be
     * announced with a notify call.
     */
    public ArrayList<LowFuelAlarmReportModel> items;
    /**
     * Filled in by onBindViewHolder for the footer and null until then; showEmptyState depends on
     * it.
     */
    public LoadingAnimationBinding loadMoreBinding;

    /**
     * The footer shows its spinner while paging works and its load-more row after a failed page.
     */
    public void showEmptyState(boolean showProgress) {
        // With no footer bound yet, the call is a no-op and nothing is queued for later.
        if (loadMoreBinding != null) {
            // Example: true hides layoutContent and shows progressBar, false shows layoutContent
            // and hides progressBar.
            loadMoreBinding.layoutContent.setVisibility(showProgress ? View.GONE : View.VISIBLE);
            loadMoreBinding.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }

    public ExportCallback itemListener;
    public LoadMoreListener loadMoreListener;


    public LowFuelAlarmReportAdapter(ArrayList<LowFuelAlarmReportModel> items, LoadMoreListener loadMoreListener, ExportCallback exportCallback)
    {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.itemListener = exportCallback;

    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }


    // Items without a vehicle id stand for the load-more row
    @Override
    public int getItemViewType(int position)
    {
        // Example: a model with getVehicleId() null is typed 0 and rendered as the footer; a model
        // with any id is typed 1.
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
            LowFuelAlarmReportBinding2 binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_low_fuel_alarm_report_list_row, parent, false);
            return new LowFuelAlarmReportAdapter.LowFuelAlarmViewHolder(binding);
        }

        else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        // Falls through only for types other than 0 and 1, and getItemViewType produces neither.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // Report rows are recognised by holder class; every other holder is taken to be the
        // footer's ReportViewHolder.
        if (holder instanceof LowFuelAlarmReportAdapter.LowFuelAlarmViewHolder)
        {
            LowFuelAlarmReportAdapter.LowFuelAlarmViewHolder lowFuelAlarmViewHolder = (LowFuelAlarmReportAdapter.LowFuelAlarmViewHolder) holder;
            LowFuelAlarmReportModel model = items.get(position);
            lowFuelAlarmViewHolder.binding.setLowFuelAlarmReport(model);
            lowFuelAlarmViewHolder.binding.setOwner(itemListener);
            // Runs the bindings now, so a reused row never briefly shows the previous model.
            lowFuelAlarmViewHolder.binding.executePendingBindings();
        } else
        {
            // Recording the bound footer here lets showEmptyState toggle the footer that is on
            // screen.
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }


    public static class LowFuelAlarmViewHolder extends RecyclerView.ViewHolder
    {
        public LowFuelAlarmReportBinding2 binding;

        public LowFuelAlarmViewHolder(LowFuelAlarmReportBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
