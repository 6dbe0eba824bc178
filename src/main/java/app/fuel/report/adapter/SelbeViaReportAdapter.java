/*
 * Lists fuel sensor report rows with a trailing placeholder item that is shown as a load-more
 * footer. A model with a null vehicle id is type 0 (footer), and any other model is type 1 (report
 * row). onCreateViewHolder inflates the layout for that type. onBindViewHolder binds the model and
 * the SensorReportCallback as presenter into a row, or the LoadMoreListener into the footer, and
 * stores that footer's binding.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SelbeViaReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.reports.callback.SensorReportCallback;
import app.ui.binding.SelbeViaReportBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class SelbeViaReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The list passed in, not a copy; it is read on every adapter call, so edits need a matching
     * notify call.
     */
    public ArrayList<SelbeViaReportModel> items;
    /**
     * Null until a footer is bound, then replaced on every footer bind.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public SensorReportCallback itemListener;
    public LoadMoreListener loadMoreListener;


    public SelbeViaReportAdapter(ArrayList<SelbeViaReportModel> items, LoadMoreListener loadMoreListener, SensorReportCallback selbeViaOwner)
    {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
        this.itemListener = selbeViaOwner;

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
        // Example: a model with a null vehicle id gives 0 and is drawn as the footer; a model with
        // an id gives 1.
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
            SelbeViaReportBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_fuel_sensor_report_list_row, parent, false);
            return new SelbeViaViewHolder(binding);
        }

        else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }
        // Only 0 and 1 come from getItemViewType, so neither reaches this line.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // The holder class decides the branch; any holder that is not a SelbeViaViewHolder is cast
        // to the footer's ReportViewHolder.
        if (holder instanceof SelbeViaReportAdapter.SelbeViaViewHolder)
        {
            SelbeViaReportAdapter.SelbeViaViewHolder selbeViaViewHolder = (SelbeViaReportAdapter.SelbeViaViewHolder) holder;
            SelbeViaReportModel model = items.get(position);
            selbeViaViewHolder.binding.setSensorReport(model);
            selbeViaViewHolder.binding.setPresenter(itemListener);
            // Binds immediately so that a recycled row never shows the previous model's values.
            selbeViaViewHolder.binding.executePendingBindings();
        } else
        {
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }

    }


    public static class SelbeViaViewHolder extends RecyclerView.ViewHolder
    {
        public SelbeViaReportBinding binding;

        public SelbeViaViewHolder(SelbeViaReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
