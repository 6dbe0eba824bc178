/*
 * Lists advanced geofence report entries in a RecyclerView and adds a progress row for paging. An
 * entry whose fence id is null is the load-more placeholder and gets code 0; every other entry
 * gets code 1. onCreateViewHolder inflates the layout that matches the code. onBindViewHolder sets
 * only the report model on a row binding, because rows here take no click handler, or gives the
 * load-more listener to the progress binding.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvanceGeoFenceReportModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.AdvanceGeoFenceReportBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.alarm.listeners.LoadMoreListener;

import java.util.ArrayList;

public class AdvanceGeoFenceReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; any change to its contents, including the placeholder,
     * needs a matching adapter notification.
     */
    public ArrayList<AdvanceGeoFenceReportModel> items;
    public LoadMoreListener loadMoreListener;
    /**
     * Overwritten with the load-more binding each time the placeholder row is bound; stays null
     * until then.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public AdvanceGeoFenceReportAdapter(ArrayList<AdvanceGeoFenceReportModel> items, LoadMoreListener loadMoreListener) {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Code 0 picks the progress layout and code 1 the report layout in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // Entries without a fence id stand for the load-more row
        if (null == items.get(position).getFenceId())
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            AdvanceGeoFenceReportBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_advance_geo_fence_in_out_report_row,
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
        // Report rows are bound to their model; any other holder is cast to the ReportViewHolder
        // made for the placeholder.
        if (holder instanceof ViewHolder) {
            AdvanceGeoFenceReportModel item = items.get(position);
            AdvanceGeoFenceReportBinding binding = ((ViewHolder) holder).binding;
            binding.setReport(item);
            // Pushes the model into the views right away so a reused row does not briefly show the
            // previous entry.
            binding.executePendingBindings();

        } else {
            // Stores the progress binding and passes it the listener that asks for the next page.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }
    }

    /**
     * Wraps the row binding so binding reuses it without searching the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AdvanceGeoFenceReportBinding binding;

        public ViewHolder(AdvanceGeoFenceReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
