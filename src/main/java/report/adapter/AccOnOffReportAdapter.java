/*
 * Shows on/off report rows in a RecyclerView, with an extra progress row used for paging.
 * getItemViewType sorts each entry of the shared items list into code 0, the load-more
 * placeholder, or code 1, a report row. onCreateViewHolder inflates the data-binding layout that
 * matches the code. onBindViewHolder then hands a row binding its model and the click listener, or
 * hands the progress binding the load-more listener.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AccOnOffReportModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.AccOnOffBindingBase;
import app.ui.binding.LoadingAnimationBinding;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class AccOnOffReportAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position in every callback. Only the reference is stored, so a caller
     * that adds or removes entries, including the placeholder, has to notify the adapter itself.
     */
    public ArrayList<AccOnOffReportModel> items;
    /**
     * Given to each report row binding as its viewModel variable.
     */
    public final ValueListener<AccOnOffReportModel> itemClickListener;
    public LoadMoreListener loadMoreListener;
    /**
     * Replaced with the binding of whichever load-more row was bound last; null until one has been
     * bound.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public AccOnOffReportAdapter(ArrayList<AccOnOffReportModel> items, ValueListener<AccOnOffReportModel> itemClickListener, LoadMoreListener loadMoreListener) {
        this.itemClickListener = itemClickListener;
        this.loadMoreListener = loadMoreListener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 0 for the placeholder and 1 for a report row; these are the only two codes
     * onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        // Entries without a vehicle id stand for the load-more row
        if (items.get(position).getVehicleId() == null)
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            AccOnOffBindingBase itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_acc_onoff_report_row,
                    parent,
                    false);
            return new ViewHolder(itemBinding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadingAnimationBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_progress,
                    parent,
                    false);

            return new ReportViewHolder(loadingAnimationBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Report rows get the model and the click listener; any other holder is taken to be the
        // ReportViewHolder created for code 0.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final AccOnOffReportModel item = items.get(position);
            final AccOnOffBindingBase binding = viewHolder.binding;
            binding.setAccOnOffReport(item);
            binding.setViewModel(itemClickListener);
            // Applies the new values right away, so a recycled row shows this item before layout
            // rather than on the next frame.
            binding.executePendingBindings();

        } else {
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }
    }

    /**
     * Keeps the inflated binding so each bind sets variables directly instead of looking up views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AccOnOffBindingBase binding;

        public ViewHolder(AccOnOffBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
