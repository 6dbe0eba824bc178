/*
 * Binds AssignTyreListModel rows to the assign tyre row layout through data binding. Each row gets
 * its model and the same shared AssignTyreListener as its view model. There is only one view type,
 * and the adapter keeps the list it was given rather than a copy.
 */
package app.tyre.status.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssignTyreListModel;

import app.tyre.status.listener.AssignTyreListener;
import app.ui.binding.AssignTyreItemBinding;

import java.util.ArrayList;

public class AssignTyreAdapter extends RecyclerView.Adapter {
    public AssignTyreListener listener;
    /**
     * The caller's list reference is kept, so the count and rows follow whatever is in that list.
     */
    public ArrayList<AssignTyreListModel> assignTyres;

    public AssignTyreAdapter(ArrayList<AssignTyreListModel> assignTyres, AssignTyreListener listener) {
        this.assignTyres = assignTyres;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows.
        return this.assignTyres.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AssignTyreViewHolder.
        AssignTyreViewHolder viewHolder = (AssignTyreViewHolder) holder;
        AssignTyreItemBinding binding = viewHolder.binding;
        binding.setAssignTyre(assignTyres.get(position));
        // All rows share one listener instance, so row actions go to the same handler.
        binding.setViewModel(listener);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        AssignTyreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_assign_tyre_row, parent, false);
        RecyclerView.ViewHolder holder = new AssignTyreViewHolder(binding);
        return holder;
    }

    /**
     * Keeps the row binding so onBindViewHolder can set values without looking up views.
     */
    public class AssignTyreViewHolder extends RecyclerView.ViewHolder {
        public AssignTyreItemBinding binding;

        public AssignTyreViewHolder(AssignTyreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
