/*
 * Shows tyre details in a list that can end with a load-more row. A model with no tyre id is
 * treated as the placeholder (type 0), and any other model as a details row (type 1). Details rows
 * are bound with the TyreDetailsListener, and placeholder rows with the LoadMoreListener. The last
 * bound placeholder binding is kept and exposed through getLoadMoreBinding.
 */
package app.tyre.status.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.tyre.status.listener.TyreDetailsListener;
import app.ui.binding.AddTyreDetailsBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class TyreDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TyreDetailsListener listener;
    /**
     * The caller's list, kept by reference; a placeholder entry is a model with a null tyre id.
     */
    public ArrayList<AddTyreDetailsModel> details;
    public LoadMoreListener callback;
    /**
     * Null until a placeholder row is bound, then it is the latest one.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public TyreDetailsAdapter(ArrayList<AddTyreDetailsModel> details, TyreDetailsListener listener, LoadMoreListener callback) {
        this.details = details;
        this.listener = listener;
        this.callback = callback;
    }

    public LoadingAnimationBinding getLoadMoreBinding() {
        // Callers must handle null before any load-more row has appeared.
        return loadMoreBinding;
    }

    @Override
    public int getItemCount() {
        return this.details.size();
    }

    // A row without a tyre id is the load-more placeholder
    @Override
    public int getItemViewType(int position) {
        // Example: [tyre id 12, tyre id 13, model with null id] gives types 1, 1, 0.
        AddTyreDetailsModel model = details.get(position);
        if(model.getTyreId() == null)
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the branch by holder class, which follows the view type from getItemViewType.
        if(holder instanceof TyreDetailsViewHolder){
            TyreDetailsViewHolder viewHolder = (TyreDetailsViewHolder) holder;
            AddTyreDetailsModel model = details.get(position);
            AddTyreDetailsBinding binding = viewHolder.binding;
            binding.setTyreDetails(model);
            // All detail rows share the same listener.
            binding.setViewModel(listener);
            binding.executePendingBindings();
        } else {
            ReportViewHolder viewHolder = (ReportViewHolder) holder;
            // Overwritten on each placeholder bind.
            loadMoreBinding = viewHolder.binding;
            // The load-more layout calls the LoadMoreListener through this view model.
            loadMoreBinding.setViewModel(callback);
            loadMoreBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 create a holder; getItemViewType returns nothing else.
        RecyclerView.ViewHolder holder = null;
        if(viewType == 1) {
            AddTyreDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_view_tyre_details_row, parent, false);
            holder = new TyreDetailsViewHolder(binding);
        } else if(viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_progress, parent, false);
            // Reuses ReportViewHolder for the progress layout.
            holder = new ReportViewHolder(loadMoreBinding);
        }
        return holder;
    }

    /**
     * Keeps the details row binding for reuse on each bind.
     */
    public class TyreDetailsViewHolder extends RecyclerView.ViewHolder {
        public AddTyreDetailsBinding binding;

        public TyreDetailsViewHolder(AddTyreDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
