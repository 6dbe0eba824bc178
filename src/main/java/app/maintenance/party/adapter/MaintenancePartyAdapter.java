/*
 * Adapts a list of parties to a RecyclerView, where a party with a null id becomes a load-more
 * footer. View type 1 inflates a party row bound to rowListener as its presenter. View type 0
 * inflates a footer held by a ReportViewHolder and bound to the LoadMoreListener. The latest
 * footer binding is kept in a public field, so the list fragment can switch the footer between its
 * content and its progress bar.
 */
package app.maintenance.party.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.MaintenancePartyBinding;
import app.alarm.listeners.LoadMoreListener;
import app.maintenance.contract.MaintenancePartyContract;
import app.report.holder.ReportViewHolder;

import java.util.ArrayList;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;

public class MaintenancePartyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LoadingAnimationBinding binding;
    /**
     * The list is kept by reference, so rows the owner adds or clears appear once the owner
     * notifies the adapter.
     */
    public ArrayList<MaintenancePartyModel> parties;
    public LoadMoreListener listener;
    public MaintenancePartyContract rowListener;

    public MaintenancePartyAdapter(ArrayList<MaintenancePartyModel> parties, LoadMoreListener listener,
                                   MaintenancePartyContract rowListener) {
        this.parties = parties;
        this.listener = listener;
        this.rowListener = rowListener;
    }

    @Override
    public int getItemCount() {
        return parties.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A party without an id is the load-more placeholder
        if (parties.get(position).getPartyId() == null) {
            // For example, [A with id 5, B with id 7, placeholder with null id] gives the types 1,
            // 1, 0.
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MaintenancePartyViewHolder) {
            MaintenancePartyViewHolder viewHolder = (MaintenancePartyViewHolder) holder;
            MaintenancePartyModel model = parties.get(position);
            MaintenancePartyBinding rowBinding = viewHolder.binding;
            rowBinding.setMaintenancePartyModel(model);
            rowBinding.setPresenter(rowListener);
            rowBinding.executePendingBindings();
        } else {
            // The field is overwritten each time a footer is bound, so it always points at the
            // most recently bound footer.
            this.binding = ((ReportViewHolder) holder).binding;
            binding.setViewModel(listener);
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            MaintenancePartyBinding rowBinding = (MaintenancePartyBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_maintenance_party_row, parent, false);
            return new MaintenancePartyViewHolder(rowBinding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadMoreBinding = (LoadingAnimationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(loadMoreBinding);
        }

        // getItemViewType returns only 0 or 1, so this null is reached only for any other view
        // type.
        return null;
    }

    /**
     * The holder keeps its binding, so onBindViewHolder can set the model and presenter without
     * looking up views.
     */
    public static class MaintenancePartyViewHolder extends RecyclerView.ViewHolder {

        public MaintenancePartyBinding binding;

        public MaintenancePartyViewHolder(MaintenancePartyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
