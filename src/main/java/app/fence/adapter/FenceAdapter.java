/*
 * RecyclerView adapter over a list of fence models, where any entry whose fence id is null is
 * drawn as a load-more row instead of a fence. getItemViewType returns 1 for a fence and 0 for
 * such an entry. onCreateViewHolder inflates either the fence item layout or the load-more
 * progress layout to match. onBindViewHolder binds a fence row to its model and listener and tints
 * its delete button by status. For a load-more row it binds actionHandler and keeps that binding.
 * The list is held by reference, so the caller's changes show after it notifies the adapter.
 */
package app.fence.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FenceListModel;

import app.alarm.listeners.LoadMoreListener;
import app.fence.listener.FenceItemListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.FenceListBinding2;
import app.ui.binding.LoadingAnimationBinding;
import common.code.outline.util.Outlines;

import java.util.ArrayList;

public class FenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FenceListModel> fences;
    public FenceItemListener listener;
    public LoadMoreListener actionHandler;
    /**
     * Holds the binding of the most recently bound load-more row; each bind of such a row replaces
     * it.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public FenceAdapter(ArrayList<FenceListModel> items, LoadMoreListener actionHandler, FenceItemListener listener) {
        fences = items;
        this.listener = listener;
        this.actionHandler = actionHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Only type 1 gets a fence row; every other type, including 0, gets the load-more holder.
        if (viewType == 1) {
            FenceListBinding2 binding = (FenceListBinding2) Outlines
                    .inflateBinding(parent, R.layout.layout_fence_list_item, parent, false);
            return new FenceItemViewHolder(binding);
        } else {
            LoadingAnimationBinding binding = (LoadingAnimationBinding) Outlines
                    .inflateBinding(parent, R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder's class, which onCreateViewHolder chose from the view
        // type, so each row gets the binding it was built with.
        if (holder instanceof FenceItemViewHolder) {
            final FenceItemViewHolder itemHolder = (FenceItemViewHolder) holder;
            final FenceListModel item = fences.get(position);
            FenceListBinding2 binding = itemHolder.binding;
            binding.setFenceListModel(item);
            binding.setOwner(listener);
            // A fence with status true gets the accent tint; any other gets dark gray.
            if (item.isStatus()) {
                itemHolder.binding.deleteButton.setColorFilter(ContextCompat
                        .getColor(itemHolder.binding.deleteButton.getContext(), R.color.colorAccent));
            } else {
                itemHolder.binding.deleteButton.setColorFilter(ContextCompat
                        .getColor(itemHolder.binding.deleteButton.getContext(), android.R.color.darker_gray));
            }
            // Running pending bindings now makes the row show the new model immediately, before it
            // is measured and drawn, rather than on the next frame.
            binding.executePendingBindings();
        } else {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            this.loadMoreBinding = reportViewHolder.binding;
            this.loadMoreBinding.setViewModel(actionHandler);
            this.loadMoreBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null fence id marks the placeholder row. For example, a list of ten fences plus one
        // id-less entry gives types 1 ten times, then 0.
        if (fences.get(position).getFenceId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the load-more placeholder when one is in the list.
        return fences.size();
    }

    public static class FenceItemViewHolder extends RecyclerView.ViewHolder {
        public final FenceListBinding2 binding;

        public FenceItemViewHolder(FenceListBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
