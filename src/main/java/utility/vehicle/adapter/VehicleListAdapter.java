/*
 * Feeds a RecyclerView with vehicle rows and a load-more row, all taken from the one vehicles
 * list. A model with a null registration number becomes the load-more row, and every other model
 * uses the vehicle row layout. Vehicle rows get the ValueListener as their view model. The
 * load-more row gets the LoadMoreListener, and its binding is kept in loadMoreBinding so outside
 * code can toggle it.
 */
package utility.vehicle.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleListModel;

import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.VehicleListBinding;
import app.report.holder.ReportViewHolder;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;

public class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until a load-more row is bound, then replaced on each such bind. VehicleListFragment
     * reads it to switch between progress and content.
     */
    public LoadingAnimationBinding loadMoreBinding;
    /**
     * The caller's list is stored by reference, so changes to it appear after a notify.
     */
    public ArrayList<VehicleListModel> vehicles;
    public ValueListener<VehicleListModel> listener;
    public LoadMoreListener fragment;

    public VehicleListAdapter(ArrayList<VehicleListModel> vehicles, ValueListener<VehicleListModel> listener, LoadMoreListener fragment) {
        this.vehicles = vehicles;
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A model with registrationNo null gives type 0, and one with any value, even an empty
        // string, gives type 1.
        VehicleListModel vehicleListModel = vehicles.get(position);
        // rows without a registration number are the load-more placeholder
        if (vehicleListModel.getRegistrationNo() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolderClass;
        if (viewType == 1) {
            VehicleListBinding binding = (VehicleListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_utility_vehicle_row, parent, false);
            viewHolderClass = new VehicleViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding binding = (LoadingAnimationBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            viewHolderClass = new ReportViewHolder(binding);
        } else {
            viewHolderClass = null;
        }
        return viewHolderClass;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VehicleViewHolder) {
            VehicleViewHolder vehicleHolder = (VehicleViewHolder) holder;
            VehicleListModel vehicle = vehicles.get(position);
            VehicleListBinding rowBinding = vehicleHolder.binding;
            rowBinding.setVehicleList(vehicle);
            rowBinding.setVehicleListViewModel(listener);
            rowBinding.executePendingBindings();

        } else {
            ReportViewHolder h = (ReportViewHolder) holder;
            loadMoreBinding = h.binding;
            loadMoreBinding.setViewModel(fragment);
            loadMoreBinding.executePendingBindings();
        }
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder {

        public final VehicleListBinding binding;

        public VehicleViewHolder(VehicleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
