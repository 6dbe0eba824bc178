/*
 * Lists geofence in/out report entries in a RecyclerView, with a progress row for paging. An entry
 * whose vehicle id equals -1 is the load-more placeholder and gets code 0; every other entry gets
 * code 1. onCreateViewHolder inflates the layout that matches the code. onBindViewHolder sets only
 * the report model on a row, or gives the progress binding the listener that loads more.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GeoFenceReportModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.GeoFenceReportBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.alarm.listeners.LoadMoreListener;

import java.util.ArrayList;

public class GeoFenceReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by reference with the caller, which adds or removes the -1 placeholder and notifies
     * the adapter.
     */
    public ArrayList<GeoFenceReportModel> items;
    public LoadMoreListener loadMoreListener;
    /**
     * Replaced by the progress binding each time the placeholder is bound; null before that.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public GeoFenceReportAdapter(ArrayList<GeoFenceReportModel> items, LoadMoreListener loadMoreListener) {
        this.items = items;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For example, a vehicle id of -1 returns 0 and one of 42 returns 1; onCreateViewHolder
     * handles only these two codes.
     */
    @Override
    public int getItemViewType(int position) {
        // A vehicle id of -1 marks the load-more row
        if (-1L == items.get(position).getVehicleId())
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            GeoFenceReportBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_geo_fence_in_out_report_row,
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
        // Report rows take their model; every other holder is treated as the placeholder's
        // ReportViewHolder.
        if (holder instanceof ViewHolder) {
            GeoFenceReportModel item = items.get(position);
            GeoFenceReportBinding binding = ((ViewHolder) holder).binding;
            binding.setGeoFenceReport(item);
            // Applies the binding now so the recycled row shows this entry at once.
            binding.executePendingBindings();

        } else {
            // Keeps the progress binding and attaches the load-more listener to it.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }
    }

    /**
     * Holds the inflated row binding for direct reuse.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public GeoFenceReportBinding binding;

        public ViewHolder(GeoFenceReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
