/*
 * Shows fuel expense rows and a trailing load-more footer in a RecyclerView. getItemViewType
 * returns 0 for the footer and 1 for a real row, and onCreateViewHolder inflates the layout for
 * that type. onBindViewHolder gives each expense row its model and the click listener as owner. It
 * gives the footer the LoadMoreListener. The adapter reads the caller's list directly, so the
 * caller must notify it after every change.
 */
package app.report.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelExpenseReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.report.listener.FuelExpenseClickListener;
import app.ui.binding.FuelExpenseReportBinding;
import app.ui.binding.LoadingAnimationBinding;
import outline.Outline;

import java.util.ArrayList;

public class FuelExpenseReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so additions made elsewhere show up after the matching
     * notify call.
     */
    public ArrayList<FuelExpenseReportModel> items;
    public LoadMoreListener listener;
    /**
     * Replaced on every footer bind; it keeps the latest footer binding.
     */
    public LoadingAnimationBinding loadMoreBinding;
    /**
     * Set as owner on every expense row binding so the row layout can route clicks to it.
     */
    public FuelExpenseClickListener clickListener;

    public FuelExpenseReportAdapter(ArrayList<FuelExpenseReportModel> items, LoadMoreListener listener, FuelExpenseClickListener clickListener) {
        this.items = items;
        this.listener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item without an id is the load-more footer.
        if (items.get(position).getFuelDetailId() == null) {
            // 0 picks the load-more progress layout; 1 picks the fuel expense row layout.
            return 0;
        } else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FuelExpenseViewHolder) {
            FuelExpenseReportBinding fuelExpenseReportBinding = ((FuelExpenseViewHolder) holder).binding;
            fuelExpenseReportBinding.setFuelExpenseReport(items.get(position));
            // Set on every bind, because recycled holders may have been bound to another row
            // before.
            fuelExpenseReportBinding.setOwner(clickListener);
            fuelExpenseReportBinding.executePendingBindings();
        } else {
            // Any holder other than FuelExpenseViewHolder is cast to ReportViewHolder, the footer
            // holder.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(listener);
            loadMoreBinding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 yields null.
        if (viewType == 1) {
            FuelExpenseReportBinding itemBinding = (FuelExpenseReportBinding) Outline.inflateBinding(parent, R.layout.layout_fuel_expense_report_row, parent, false);
            return new FuelExpenseViewHolder(itemBinding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = (LoadingAnimationBinding) Outline.inflateBinding(parent, R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        } else {
            return null;
        }
    }

    /**
     * Keeps the inflated row binding for reuse across binds.
     */
    public static class FuelExpenseViewHolder extends RecyclerView.ViewHolder {
        public FuelExpenseReportBinding binding;

        public FuelExpenseViewHolder(FuelExpenseReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
