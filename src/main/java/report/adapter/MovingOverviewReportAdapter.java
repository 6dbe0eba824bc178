/*
 * Shows moving-overview report entries in a RecyclerView with one bound layout for all positions.
 * onCreateViewHolder inflates that layout whatever the view type, and onBindViewHolder sets the
 * model found at the position on the holder's binding.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MovingOverviewReportModel;

import app.ui.binding.MovingOverviewBinding;

import java.util.ArrayList;

public class MovingOverviewReportAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in every callback; changes made by the owner have to be followed by an
     * adapter notification.
     */
    public ArrayList<MovingOverviewReportModel> items;

    public MovingOverviewReportAdapter(ArrayList<MovingOverviewReportModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only one layout is used, so viewType has no effect here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MovingOverviewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_moving_overview_report,
                parent,
                false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but this ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MovingOverviewReportModel item = items.get(position);
        final MovingOverviewBinding binding = viewHolder.binding;
        binding.setReport(item);
        // Applies the model now rather than on the next frame, so a reused row shows no stale
        // data.
        binding.executePendingBindings();
    }

    /**
     * Inner, non-static holder that keeps both the binding and a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public MovingOverviewBinding binding;

        public ViewHolder(MovingOverviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
