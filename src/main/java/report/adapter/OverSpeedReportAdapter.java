/*
 * Lists over-speed report entries in a RecyclerView, with a progress row for paging. An entry with
 * a null or empty vehicle number is the load-more placeholder and gets code 0; every other entry
 * gets code 1. onCreateViewHolder inflates the layout for the code. onBindViewHolder gives a
 * report row its model and the click handler, or gives the progress binding the load-more
 * listener.
 */
package report.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OverSpeedReportModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.OverSpeedReportItemBinding;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class OverSpeedReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<OverSpeedReportModel> items;
    /**
     * Not final, so it can be swapped; a new value reaches a row only when that row is bound
     * again.
     */
    public ValueListener<OverSpeedReportModel> itemClickListener;
    public LoadMoreListener loadMoreListener;
    /**
     * Set to the binding of the progress row most recently bound; null until the placeholder first
     * appears.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public OverSpeedReportAdapter(ArrayList<OverSpeedReportModel> items, ValueListener<OverSpeedReportModel> itemClickListener, LoadMoreListener loadMoreListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so each of them returns 0, while "AB123"
     * returns 1.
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
            OverSpeedReportItemBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_over_speed_report,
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
        // Report rows take model and handler; anything else is assumed to be the ReportViewHolder
        // created for code 0.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final OverSpeedReportModel item = items.get(position);
            final OverSpeedReportItemBinding itemBinding = viewHolder.binding;
            itemBinding.setReport(item);
            // The listener becomes the binding's handler variable, which the row layout uses for
            // clicks.
            itemBinding.setHandler(itemClickListener);
            // Flushes both variables at once so the row is current before layout.
            itemBinding.executePendingBindings();

        } else {
            // Keeps the progress binding and passes it the listener for the next page.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }
    }

    /**
     * Holds the report row binding so binds skip view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public OverSpeedReportItemBinding binding;

        public ViewHolder(OverSpeedReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
