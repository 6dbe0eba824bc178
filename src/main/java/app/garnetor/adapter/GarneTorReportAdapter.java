/*
 * Feeds a report list to a RecyclerView, where a row whose alarm type is "-1" renders as a
 * load-more button and every other row as a report card. getItemViewType picks the row kind, and
 * onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder then hands that
 * binding either the row's model and click listener or the load-more listener. The list is held by
 * reference, so whoever adds or removes entries must also send the matching notify calls.
 */
package app.garnetor.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.DismissListener;
import app.alarm.listeners.ValueListener;
import app.ui.binding.ButtonFrameBinding;
import app.ui.binding.GarneTorReportBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GarneTorReportModel;

import java.util.ArrayList;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;

public class GarneTorReportAdapter extends RecyclerView.Adapter {

    public ArrayList<GarneTorReportModel> items;
    public final ValueListener<GarneTorReportModel> itemClickListener;
    public final DismissListener loadMoreListener;

    public GarneTorReportAdapter(ArrayList<GarneTorReportModel> items,
                                  ValueListener<GarneTorReportModel> itemClickListener,
                                  DismissListener loadMoreListener) {
        this.itemClickListener = itemClickListener;
        this.loadMoreListener = loadMoreListener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        GarneTorReportModel item = items.get(position);
        // A null alarm type counts as a normal report row, so only the exact string "-1" gives
        // type 0.
        if (item.getAlarmType() != null && item.getAlarmType().equals("-1"))
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            GarneTorReportBinding binding = (GarneTorReportBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_eco_driver_row, parent, false);
            return new GarneTorReportViewHolder(binding);
        } else if (viewType == 0) {
            ButtonFrameBinding binding = (ButtonFrameBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(binding);
        }

        // getItemViewType only returns 0 and 1, so this null is not reached by the adapter's own
        // types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GarneTorReportViewHolder) {
            GarneTorReportViewHolder itemView = (GarneTorReportViewHolder) holder;
            GarneTorReportModel report = items.get(position);
            itemView.binding.setReportModel(report);
            itemView.binding.setViewModel(itemClickListener);
            // Applying the bindings now rather than on the next frame keeps a recycled row from
            // briefly showing its previous report.
            itemView.binding.executePendingBindings();
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The load-more row carries no model; only its action listener is bound.
            loadMoreViewHolder.binding.setActionViewModel(loadMoreListener);
            loadMoreViewHolder.binding.executePendingBindings();
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ButtonFrameBinding binding;

        public LoadMoreViewHolder(ButtonFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GarneTorReportViewHolder extends RecyclerView.ViewHolder {
        public GarneTorReportBinding binding;

        public GarneTorReportViewHolder(GarneTorReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
