/*
 * RecyclerView adapter for the vehicle selection list, with one data-bound row per VehicleModel.
 * Every row gets the same GroupSelectable as its selection handler. In the create-group dialog,
 * position 0 holds the "select all" row and the real vehicles follow it.
 */
package app.vehicle.group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VehicleSelectionBinding2;
import app.vehicle.group.ui.contract.GroupSelectable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.ArrayList;

public class VehicleListAdapter extends RecyclerView.Adapter {
    public GroupSelectable listener;
    public ArrayList<VehicleModel> vehicles;

    public VehicleListAdapter(ArrayList<VehicleModel> vehicles, GroupSelectable listener) {
        this.listener = listener;
        this.vehicles = vehicles;
    }

    @Override
    public int getItemCount() {
        // Includes any "select all" row the caller put in the list, so the count can be one more
        // than the number of real vehicles.
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
        VehicleModel model = vehicles.get(position);
        VehicleSelectionBinding2 binding = vehicleViewHolder.binding;
        // Both variables are reset on each bind because a recycled holder still holds the previous
        // vehicle.
        binding.setSelectedOption(listener);
        binding.setVehicle(model);
        // Applies the new values at once rather than on the next frame, so a recycled row does not
        // briefly show the previous vehicle's name or checked state.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleSelectionBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_vehicle_list_row, parent, false);
        return new VehicleViewHolder(binding);
    }

    public static class VehicleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inflated binding so each bind can set its variables directly.
         */
        public VehicleSelectionBinding2 binding;

        public VehicleViewHolder(VehicleSelectionBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
