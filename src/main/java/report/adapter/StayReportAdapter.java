/*
 * Lists stay report entries in a RecyclerView, with a progress row for paging. An entry with a
 * null or empty vehicle number is the load-more placeholder and gets code 0; every other entry
 * gets code 1. onCreateViewHolder inflates the layout for the code. onBindViewHolder sets the
 * click handler and model on a report row, or the load-more listener on the progress binding.
 */
package report.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.StayReportModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.StayReportItemBinding;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class StayReportAdapter extends RecyclerView.Adapter {

    /**
     * Final, so every row bound by this adapter gets the same handler.
     */
    public final ValueListener<StayReportModel> itemClickListener;
    /**
     * Held by reference; the caller changes it and notifies the adapter, including when it adds or
     * removes the placeholder.
     */
    public ArrayList<StayReportModel> items;
    public LoadMoreListener loadMoreListener;
    /**
     * Replaced by the binding of the progress row bound last; null until then.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public StayReportAdapter(ArrayList<StayReportModel> items,
                             ValueListener<StayReportModel> itemClickListener,
                             LoadMoreListener loadMoreListener) {

        this.itemClickListener = itemClickListener;
        this.items = items;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For example, a vehicle number of null or "" returns 0 and one such as "AB123" returns 1;
     * onCreateViewHolder handles just these two codes.
     */
    @Override
    public int getItemViewType(int position) {
        // Entries without a vehicle number stand for the load-more row
        if (TextUtils.isEmpty(items.get(position).getVehicleNumber()))
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            StayReportItemBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_stay_report,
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
        // Report rows are recognised by type; the other branch casts to the ReportViewHolder
        // created for code 0.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final StayReportModel item = items.get(position);
            final StayReportItemBinding itemBinding = viewHolder.binding;
            itemBinding.setHandler(itemClickListener);
            itemBinding.setReport(item);
            // Both variables are set before this call, which applies them together so the row is
            // correct before layout.
            itemBinding.executePendingBindings();
        } else {
            // Stores the progress binding and gives it the listener that requests more entries.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }
    }

    /**
     * An inner, non-static class, so each holder keeps its adapter as well as the row binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public StayReportItemBinding binding;

        public ViewHolder(StayReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
