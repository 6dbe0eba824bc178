/*
 * Shows alarm overview and statistics entries in a RecyclerView, with every position using the
 * same bound layout. getItemViewType is left at its default, so onCreateViewHolder ignores
 * viewType, and onBindViewHolder pushes the model at that position into the binding.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AlarmOverviewAndStatisticsModel;

import app.ui.binding.AlarmOverviewBinding;

import java.util.ArrayList;

public class AlarmOverviewAdapter extends RecyclerView.Adapter {

    /**
     * Read by position; the caller owns it and has to notify the adapter after changing it.
     */
    public ArrayList<AlarmOverviewAndStatisticsModel> items;

    public AlarmOverviewAdapter(ArrayList<AlarmOverviewAndStatisticsModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One layout serves every position, so viewType plays no part here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlarmOverviewBinding itemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_alarm_overview,
                        parent,
                        false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AlarmOverviewAndStatisticsModel item = items.get(position);
        final AlarmOverviewBinding overviewBinding = viewHolder.binding;
        overviewBinding.setOverview(item);
        // Applies the model now so a recycled row does not show stale values.
        overviewBinding.executePendingBindings();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter as well as the
     * binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public AlarmOverviewBinding binding;

        public ViewHolder(AlarmOverviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
