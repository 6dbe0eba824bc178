/*
 * Renders fuel entries and a load-more footer from one list. An entry whose fuel detail id is null
 * becomes the footer row; every other entry becomes a data row. Data rows bind the entry and the
 * FuelEntryListener. The footer binds the LoadMoreListener and keeps its binding in
 * loadMoreBinding, so the owner can toggle the footer's progress bar and content.
 */
package app.fuel.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import app.alarm.listeners.LoadMoreListener;
import app.fuel.list.callback.FuelEntryListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.FuelEntryBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class FuelEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until a footer row has been bound; after that, the binding of the last footer bound.
     */
    public LoadingAnimationBinding loadMoreBinding;
    /**
     * This is the given list itself, not a copy, so the owner must notify the adapter after
     * changing it.
     */
    public ArrayList<FuelEntryDetailsModel> entries;
    public LoadMoreListener itemCallback;
    public FuelEntryListener listener;

    public FuelEntriesAdapter(ArrayList<FuelEntryDetailsModel> entries, LoadMoreListener itemCallback, FuelEntryListener listener) {
        this.entries = entries;
        this.itemCallback = itemCallback;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // For example, [entry 5, entry 9, item with null id] gives view types 1, 1, 0.
        return entries.get(position).getFuelDetailId() == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FuelEntriesAdapter.EntryViewHolder) {
            FuelEntryBinding binding = ((EntryViewHolder) holder).binding;
            binding.setFuelEntry(entries.get(position));
            binding.setHandler(listener);
            binding.executePendingBindings();
        } else {
            // Any holder that is not an EntryViewHolder is taken to be the footer holder.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(itemCallback);
            loadMoreBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            FuelEntryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_fuel_entry_row, parent, false);
            viewHolder = new EntryViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            viewHolder = new ReportViewHolder(binding);
        }
        // Stays null for a view type other than 0 or 1, which getItemViewType never returns.
        return viewHolder;
    }

    public static class EntryViewHolder extends RecyclerView.ViewHolder {
        public FuelEntryBinding binding;

        public EntryViewHolder(FuelEntryBinding dataBinder) {
            super(dataBinder.getRoot());
            binding = dataBinder;
        }
    }
}
