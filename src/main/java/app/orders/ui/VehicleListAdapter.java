/*
 * Lists the vehicles of one order in a RecyclerView, one data-bound row per vehicle.
 * onCreateViewHolder inflates the vehicle row layout and wraps its binding in a holder.
 * onBindViewHolder hands the row both the vehicle at that position and the shared
 * OrderDetailsListener, so taps are handled by the layout's own expressions.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OrderDetailsModel;

import app.ui.binding.OrderVehicleListBinding;
import app.orderhistory.contract.OrderDetailsListener;

import java.util.ArrayList;

public class VehicleListAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; the adapter shows whatever this list holds, after a notify call.
     */
    public ArrayList<OrderDetailsModel.VehicleDetails> vehicles;
    /**
     * One listener is shared by all rows and set again on each bind.
     */
    public OrderDetailsListener listener;

    public static class VehicleViewHolder extends RecyclerView.ViewHolder {
        public OrderVehicleListBinding binding;

        public VehicleViewHolder(OrderVehicleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VehicleListAdapter(ArrayList<OrderDetailsModel.VehicleDetails> vehicles, OrderDetailsListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderVehicleListBinding vehicleListRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_order_vehicle_list, parent, false);
        return new VehicleViewHolder(vehicleListRowBinding);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VehicleViewHolder.
        VehicleViewHolder viewHolder = (VehicleViewHolder) holder;
        OrderDetailsModel.VehicleDetails vehicle = vehicles.get(position);
        OrderVehicleListBinding accessoryRowBinding = viewHolder.binding;
        accessoryRowBinding.setListener(listener);
        accessoryRowBinding.setVehicleDetails(vehicle);
        // Both values are pending until this call, so the order of the two setters does not
        // matter, and the row is up to date before it is drawn.
        accessoryRowBinding.executePendingBindings();
    }
}
