/*
 * Feeds a RecyclerView with vendor rows and a load-more footer from one shared list, where an
 * entry whose vendor id is null stands for the footer. getItemViewType maps each entry to 0 for
 * the footer or 1 for a vendor, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds either the vendor model with its listener or the footer with the
 * LoadMoreListener. The last footer binding bound is kept in a public field so the owning screen
 * can switch its progress bar.
 */
package app.vendor.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewVendorListModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.VendorListBinding;
import app.alarm.listeners.LoadMoreListener;
import app.vendor.listener.VendorDataListener;

import java.util.ArrayList;

public class VendorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the caller passed in; a footer entry and vendor entries share
     * it.
     */
    public final ArrayList<ViewVendorListModel> vendors;
    public final VendorDataListener listener;
    /**
     * Bound as the footer's view model, so the footer layout calls back into it.
     */
    public final LoadMoreListener fragment;
    /**
     * Null until a footer row has been bound, so callers must check it before use.
     */
    public LoadingAnimationBinding footerBinding;

    public VendorListAdapter(ArrayList<ViewVendorListModel> vendors, VendorDataListener listener, LoadMoreListener fragment) {
        this.vendors = vendors;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }

    /**
     * This method finds list item type based on position
     *
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // An entry with a null vendor id returns 0 and gets the loading footer, and any non-null
        // id returns 1; no other value is produced.
        if (vendors.get(position).getVendorId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * This method is responsible to state dynamic data for each list item
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by holder class to match what onCreateViewHolder made; any holder
        // that is not a VendorListViewHolder is treated as the footer, so a new view type must
        // extend this check.
        if (holder instanceof VendorListViewHolder) {
            VendorListViewHolder itemViewHolder = (VendorListViewHolder) holder;
            ViewVendorListModel model = vendors.get(position);
            VendorListBinding binding = itemViewHolder.binding;
            binding.setViewVendorList(model);
            // The listener is bound as owner so that event expressions in the row layout can call
            // it.
            binding.setOwner(listener);
            binding.executePendingBindings();
        } else {
            ReportViewHolder itemViewHolder = (ReportViewHolder) holder;
            // Kept so the fragment can later switch the footer between its progress bar and its
            // content layout.
            footerBinding = itemViewHolder.binding;
            footerBinding.setViewModel(fragment);
            footerBinding.executePendingBindings();
        }
    }

    /**
     * This method holds and binds xml layout to the viewHolder
     */
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 is a vendor row and 0 is the loading footer; any other value returns null,
        // which getItemViewType never produces.
        if (viewType == 1) {
            VendorListBinding binding = (VendorListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_view_vendor_list_row, parent, false);
            return new VendorListViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding b = (LoadingAnimationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(b);
        } else {
            return null;
        }
    }

    public static class VendorListViewHolder extends RecyclerView.ViewHolder {

        public VendorListBinding binding;

        public VendorListViewHolder(VendorListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
