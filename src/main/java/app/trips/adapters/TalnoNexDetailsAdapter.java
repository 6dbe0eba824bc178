/*
 * Shows a read-only list of TalnoNexDetailsModel entries in one row layout. Each row receives only
 * its model, with no listener. The binding is flushed at once, so a recycled row shows the new
 * entry before it is drawn.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TalnoNexDetailsModel;

import app.ui.binding.TalnoNexBinding;

import java.util.ArrayList;

public class TalnoNexDetailsAdapter extends RecyclerView.Adapter {

    public ArrayList<TalnoNexDetailsModel> details;

    public TalnoNexDetailsAdapter(ArrayList<TalnoNexDetailsModel> details){
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only this holder type.
        TalnoNexDetailsViewHolder viewHolder = (TalnoNexDetailsViewHolder) holder;
        TalnoNexBinding dataBinding = viewHolder.binding;

        dataBinding.setTalnoNex(details.get(position));
        dataBinding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TalnoNexBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_route_fence_details_row, parent, false);
        return new TalnoNexDetailsViewHolder(dataBinding);
    }

    public class TalnoNexDetailsViewHolder extends RecyclerView.ViewHolder {

        public TalnoNexBinding binding;

        public TalnoNexDetailsViewHolder(@NonNull TalnoNexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
