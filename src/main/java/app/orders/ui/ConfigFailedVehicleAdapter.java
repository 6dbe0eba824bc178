/*
 * Lists vehicles whose configuration failed, one data-bound row each, and can let the user correct
 * them in place. Each bind copies the model's values into the row's text fields. When editable, it
 * also shows the error messages stored on the model and attaches two fresh click listeners:
 * EditModeClickListener unlocks the fields, and SubmitConfigClickListener validates and sends the
 * update. Both listeners get this adapter and the row's binding, and SubmitConfigClickListener
 * reaches the hosting screen through the listener field.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;

import app.ui.binding.ConfigFailVehicleBinding;
import app.orderhistory.contract.OrderHistoryListener;

import java.util.ArrayList;

public class ConfigFailedVehicleAdapter extends RecyclerView.Adapter {
    public ArrayList<ConfigFailVehicleModel> vehicles;
    /**
     * SubmitConfigClickListener casts this to EditConfigFailedActivity, so in editable mode it has
     * to be that activity.
     */
    public OrderHistoryListener listener;
    /**
     * Set once at construction; when false, both buttons are hidden and no click listeners are
     * attached.
     */
    public boolean editable;

    public static class ConfigFailedViewHolder extends RecyclerView.ViewHolder {
        public ConfigFailVehicleBinding binding;

        public ConfigFailedViewHolder(ConfigFailVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ConfigFailedVehicleAdapter(ArrayList<ConfigFailVehicleModel> vehicles, OrderHistoryListener listener, boolean editable) {
        this.vehicles = vehicles;
        this.listener = listener;
        this.editable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConfigFailVehicleBinding orderHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_edit_config_failed_vehicle_row, parent, false);
        return new ConfigFailedViewHolder(orderHistoryBinding);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConfigFailedViewHolder viewHolder = (ConfigFailedViewHolder) holder;
        ConfigFailVehicleModel vehicle = vehicles.get(position);
        ConfigFailVehicleBinding vehicleBinding = viewHolder.binding;
        vehicleBinding.setConfigFailVehicle(vehicle);
        // reasonEdit receives the IMEI, remarksEdit the mobile number and amountEdit the remark.
        vehicleBinding.reasonEdit.setText(vehicle.getImei());
        vehicleBinding.remarksEdit.setText(vehicle.getMobile());
        vehicleBinding.amountEdit.setText(vehicle.getRemark());
        if (editable) {
            // The error texts live on the model, so a message set by a failed submit survives
            // recycling and comes back on rebind; a null value clears the layout's error.
            vehicleBinding.reasonLayout.setError(vehicle.imerErrorObs.get());
            vehicleBinding.remarksLayout.setError(vehicle.mobileErrorObs.get());
            // Despite the names, saveButton enters edit mode and cancelButton submits the changes.
            // A recycled row may have been left in edit mode, which hid saveButton.
            vehicleBinding.saveButton.setVisibility(View.VISIBLE);
            // New listeners are made on every bind, so a recycled row always acts on the vehicle
            // now at its position and not the one it showed before.
            vehicleBinding.saveButton.setOnClickListener(new EditModeClickListener(this, vehicleBinding));
            vehicleBinding.cancelButton.setOnClickListener(new SubmitConfigClickListener(this, vehicle, vehicleBinding));
        } else {
            vehicleBinding.saveButton.setVisibility(View.GONE);
            vehicleBinding.cancelButton.setVisibility(View.GONE);
        }
    }
}
