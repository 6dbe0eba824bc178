/*
 * Pages fuel theft report rows into a RecyclerView, where a placeholder item becomes a load-more
 * footer. getItemViewType sorts each item into type 1 (a report row) or type 0 (the footer), and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder gives a report row its model
 * and the ReportFilterCallback, and gives the footer the LoadMoreListener. The binding of the
 * footer bound most recently is kept in loadMoreBinding.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelTheftModifyReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.export.StringUtils;
import app.report.holder.ReportViewHolder;
import app.reports.callback.ReportFilterCallback;
import app.ui.binding.FuelTheftModifyReportBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class FuelTheftModifyReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Kept by reference; count, type and bind calls all read it directly, so changes must be
     * followed by an adapter notify call.
     */
    public ArrayList<FuelTheftModifyReportModel> items;
    /**
     * Overwritten on every footer bind and null until the first one, so it always refers to the
     * footer bound last.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public ReportFilterCallback itemListener;
    public LoadMoreListener loadMoreListener;


    public FuelTheftModifyReportAdapter(ArrayList<FuelTheftModifyReportModel> items, LoadMoreListener loadMoreListener, ReportFilterCallback reportFilterCallback)
    {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.itemListener = reportFilterCallback;

    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }


    // Items without a vehicle number stand for the load-more row
    @Override
    public int getItemViewType(int position)
    {
        // Example: a model with an empty vehicle number gives type 0 and is drawn as the footer; a
        // model with any non-empty number gives type 1.
        if(StringUtils.isNotEmpty(items.get(position).getVehicleNumber())) {
            return 1;
        } else {
            return 0;
        }
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (viewType == 1) {
            FuelTheftModifyReportBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_fuel_theft_modify_report_list_row, parent, false);
            return new FuelTheftModifyReportAdapter.FuelTheftViewHolder(binding);
        }

        else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        // Reached only for types other than 0 and 1, which getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // The branch is chosen by holder class, not by view type, so any holder that is not a
        // FuelTheftViewHolder is cast as the footer's ReportViewHolder.
        if (holder instanceof FuelTheftModifyReportAdapter.FuelTheftViewHolder)
        {
            FuelTheftModifyReportAdapter.FuelTheftViewHolder fuelTheftViewHolder = (FuelTheftModifyReportAdapter.FuelTheftViewHolder) holder;
            FuelTheftModifyReportModel model = items.get(position);
            fuelTheftViewHolder.binding.setFuelTheftModifyReport(model);
            fuelTheftViewHolder.binding.setFuelTheftViewModel(itemListener);
            // Applies the new values right away, so a recycled row never shows the previous item's
            // data in the next frame.
            fuelTheftViewHolder.binding.executePendingBindings();
        } else
        {
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }


    public static class FuelTheftViewHolder extends RecyclerView.ViewHolder
    {
        public FuelTheftModifyReportBinding binding;

        public FuelTheftViewHolder(FuelTheftModifyReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
