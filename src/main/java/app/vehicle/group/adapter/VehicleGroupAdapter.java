/*
 * RecyclerView adapter showing one data-bound row per vehicle group. Every row gets the same
 * GroupEventListener as its handler, along with its own group model. The adapter keeps the list it
 * is given and reads it on every count and bind.
 */
package app.vehicle.group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VehicleGroupBindingBase;
import app.vehicle.group.ui.contract.GroupEventListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleGroupModel;

import java.util.ArrayList;

public class VehicleGroupAdapter extends RecyclerView.Adapter {
    public GroupEventListener listener;
    public ArrayList<VehicleGroupModel> groups;

    public VehicleGroupAdapter(ArrayList<VehicleGroupModel> groups, GroupEventListener listener) {
        this.listener = listener;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so changes to that list show only after the
        // adapter is notified.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only VehicleGroupViewHolder instances.
        VehicleGroupViewHolder vehicleViewHolder = (VehicleGroupViewHolder) holder;
        VehicleGroupModel model = groups.get(position);
        VehicleGroupBindingBase binding = vehicleViewHolder.binding;
        // Both variables are set on every bind because a recycled holder still carries the
        // previous group. The binding applies them on its next scheduled pass.
        binding.setGroupItem(listener);
        binding.setVehicleGroup(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleGroupBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_vehicle_group_row, parent, false);
        return new VehicleGroupViewHolder(binding);
    }

    public static class VehicleGroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inflated binding so binds can set variables without looking up views.
         */
        public VehicleGroupBindingBase binding;

        public VehicleGroupViewHolder(VehicleGroupBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
