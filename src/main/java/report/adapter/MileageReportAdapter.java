/*
 * Shows mileage report entries in a RecyclerView with one bound layout for every position.
 * onCreateViewHolder inflates that layout whatever viewType it is given, and onBindViewHolder sets
 * the model at the position on the holder's binding.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MileageReportModel;

import app.ui.binding.MileageReportBinding;

import java.util.ArrayList;

public class MileageReportAdapter extends RecyclerView.Adapter {

    /**
     * Read by position; the caller owns the list and has to notify the adapter after changing it.
     */
    public ArrayList<MileageReportModel> items;

    public MileageReportAdapter(ArrayList<MileageReportModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * There is a single view type, so viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MileageReportBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_mileage_report,
                parent,
                false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on onCreateViewHolder returning only this ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MileageReportModel item = items.get(position);

        final MileageReportBinding binding = viewHolder.binding;
        binding.setReport(item);
        // Flushes the new model into the views before the row is laid out.
        binding.executePendingBindings();
    }

    /**
     * An inner, non-static class, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public MileageReportBinding binding;

        public ViewHolder(MileageReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
