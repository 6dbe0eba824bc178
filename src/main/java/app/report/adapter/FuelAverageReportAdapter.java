/*
 * Shows fuel average rows and one trailing load-more footer in a RecyclerView. getItemViewType
 * marks each position as footer (0) or report (1). onCreateViewHolder inflates the matching layout
 * for that type, and onBindViewHolder fills it. Report rows get their model, and the footer gets
 * the LoadMoreListener. The adapter reads the caller's list directly, so the caller must notify it
 * after changing that list.
 */
package app.report.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelAverageReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.FuelAverageReportBinding;
import app.ui.binding.LoadingAnimationBinding;
import outline.Outline;

import java.util.ArrayList;

public class FuelAverageReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so counts and positions always reflect the presenter's
     * latest changes.
     */
    public ArrayList<FuelAverageReportModel> items;
    public LoadMoreListener listener;
    /**
     * Overwritten by each footer bind, so it holds the most recently bound footer binding.
     */
    public LoadingAnimationBinding loadMoreBinding;

    /**
     * listener is given to the footer binding so the footer can ask for the next page.
     */
    public FuelAverageReportAdapter(ArrayList<FuelAverageReportModel> items, LoadMoreListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item without an id is the load-more footer.
        if (items.get(position).getFuelDetailId() == null) {
            // Type 0 selects the load-more layout in onCreateViewHolder; type 1 selects the report
            // row layout.
            return 0;
        } else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FuelAverageViewHolder) {
            FuelAverageReportBinding fuelAverageReportBinding = ((FuelAverageViewHolder) holder).binding;
            fuelAverageReportBinding.setReport(items.get(position));
            fuelAverageReportBinding.executePendingBindings();
        } else {
            // Any holder that is not a FuelAverageViewHolder is taken to be the footer's
            // ReportViewHolder.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(listener);
            loadMoreBinding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 and 1 come from getItemViewType; any other value returns null.
        if (viewType == 1) {
            FuelAverageReportBinding itemBinding = (FuelAverageReportBinding) Outline.inflateBinding(parent, R.layout.layout_fuel_average_report_row, parent, false);
            return new FuelAverageViewHolder(itemBinding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = (LoadingAnimationBinding) Outline.inflateBinding(parent, R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        } else {
            return null;
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can set the report without looking up views.
     */
    public static class FuelAverageViewHolder extends RecyclerView.ViewHolder {
        public FuelAverageReportBinding binding;

        public FuelAverageViewHolder(FuelAverageReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
