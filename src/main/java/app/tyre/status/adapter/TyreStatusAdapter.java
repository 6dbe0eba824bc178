/*
 * Binds AddTyreStatusModel items to the tyre status row layout through data binding. Each row gets
 * its status and the shared TyreStatusListener as its handler; in TyreStatusFragment that listener
 * is the fragment itself. There is a single view type.
 */
package app.tyre.status.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreStatusModel;

import app.tyre.status.listener.TyreStatusListener;
import app.ui.binding.AddTyreStatusBinding;

import java.util.ArrayList;

public class TyreStatusAdapter extends RecyclerView.Adapter {
    public TyreStatusListener listener;
    /**
     * The caller's list, kept by reference, which decides the row count.
     */
    public ArrayList<AddTyreStatusModel> statuses;

    public TyreStatusAdapter(ArrayList<AddTyreStatusModel> statuses, TyreStatusListener listener) {
        this.statuses = statuses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.statuses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because this adapter creates only TyreStatusViewHolder.
        TyreStatusViewHolder viewHolder = (TyreStatusViewHolder) holder;
        AddTyreStatusBinding binding = viewHolder.binding;
        binding.setTyreStatus(statuses.get(position));
        // Every row shares the same handler instance.
        binding.setHandler(listener);
        // Applies the values now, so recycled rows do not show the previous status.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row.
        AddTyreStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_view_tyre_status_row, parent, false);
        RecyclerView.ViewHolder holder = new TyreStatusViewHolder(binding);
        return holder;
    }

    /**
     * Keeps the status row binding for reuse on each bind.
     */
    public class TyreStatusViewHolder extends RecyclerView.ViewHolder {
        public AddTyreStatusBinding binding;

        public TyreStatusViewHolder(AddTyreStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
