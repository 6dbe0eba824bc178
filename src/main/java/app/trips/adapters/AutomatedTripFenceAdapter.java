/*
 * Lists trip fences with a load-more button row mixed in. A model with a null fence name marks the
 * button row (type 0); any other model is a fence row (type 1). Fence rows bind only the model.
 * The button row binds the DismissListener as its action view model, so pressing it reaches the
 * callback the owner passed in.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;

import app.alarm.listeners.DismissListener;
import app.ui.binding.ButtonFrameBinding;
import app.ui.binding.TripFenceBinding;

import java.util.List;

public class AutomatedTripFenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null fence name in an entry makes that position the load-more button instead of a fence.
     */
    public List<AutomatedTripFenceModel> fences;
    public DismissListener callback;

    public AutomatedTripFenceAdapter(List<AutomatedTripFenceModel> fences, DismissListener callback) {
        this.fences = fences;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return fences.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Type 0 is the load-more button and 1 a fence row; onCreateViewHolder relies on the same
        // two values.
        if (fences.get(position).getFenceName() == null) { return 0; } else { return 1; }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FenceViewHolder) {

            FenceViewHolder fenceViewHolder = (FenceViewHolder) holder;
            TripFenceBinding dataBinding = fenceViewHolder.binding;

            dataBinding.setTripFence(fences.get(position));
            dataBinding.executePendingBindings();

        } else if (holder instanceof LoadMoreViewHolder) {

            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            ButtonFrameBinding binding = loadMoreViewHolder.binding;

            // The button row binds only the callback and no model, so the same layout fits any
            // position.
            binding.setActionViewModel(callback);
            binding.executePendingBindings();

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {

            TripFenceBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_automated_trip_show_fences_row, parent, false);
            return new FenceViewHolder(dataBinding);

        } else if (viewType == 0) {

            ButtonFrameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(binding);
        }

        // Returned only for a type other than 0 or 1, which getItemViewType does not produce.
        return null;
    }



    public class FenceViewHolder extends RecyclerView.ViewHolder {

        public TripFenceBinding binding;

        public FenceViewHolder(@NonNull TripFenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public ButtonFrameBinding binding;

        public LoadMoreViewHolder(@NonNull ButtonFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
