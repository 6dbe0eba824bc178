/*
 * Binds TyreStatisticModel items to the tyre statistic row layout using data binding. It has one
 * view type, no click handler, and keeps the list it was given rather than a copy.
 */
package app.tyre.status.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TyreStatisticModel;

import app.ui.binding.TyreStatisticItemBinding;

import java.util.ArrayList;

public class TyreStatisticAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; an empty list shows no rows.
     */
    public ArrayList<TyreStatisticModel> statistics;

    public TyreStatisticAdapter(ArrayList<TyreStatisticModel> statistics) {
        this.statistics = statistics;
    }

    @Override
    public int getItemCount() {
        return this.statistics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder creates only this holder.
        TyreStatisticViewHolder viewHolder = (TyreStatisticViewHolder) holder;
        TyreStatisticItemBinding binding = viewHolder.binding;
        // Sets the statistic and applies it right away, so reused rows do not show old values.
        binding.setStatistic(statistics.get(position));
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself.
        TyreStatisticItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_tyre_statistic_row, parent, false);
        RecyclerView.ViewHolder holder = new TyreStatisticViewHolder(binding);
        return holder;
    }

    /**
     * Holds the statistic row binding between binds.
     */
    public class TyreStatisticViewHolder extends RecyclerView.ViewHolder {
        public TyreStatisticItemBinding binding;

        public TyreStatisticViewHolder(TyreStatisticItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
