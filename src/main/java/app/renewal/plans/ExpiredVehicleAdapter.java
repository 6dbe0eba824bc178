/*
 * Shows one row per expired vehicle, each with a plan spinner filled from that vehicle's plan
 * drop-down. On bind, the spinner item whose entity id matches the vehicle's planId is
 * preselected. Selecting another item stores its entity id into the vehicle model at the row
 * position kept in the spinner's tag. The caller's expiredVehicles list therefore carries the
 * chosen plans, and the handler is bound into each row for the layout to use.
 */
package app.renewal.plans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import app.export.StringUtils;
import app.shared.host.ExpiredVehicleHandler;
import app.ui.binding.ExpiredVehicleBinding;

import java.util.ArrayList;

public class ExpiredVehicleAdapter extends RecyclerView.Adapter implements AdapterView.OnItemSelectedListener {
    /**
     * Same list object the caller passed; planId updates made here are visible to the caller.
     */
    public ArrayList<ExpiredVehicleModel> expiredVehicles;
    public ExpiredVehicleHandler listener;

    public ExpiredVehicleAdapter(ArrayList<ExpiredVehicleModel> expiredVehicles, ExpiredVehicleHandler listener) {
        this.expiredVehicles = expiredVehicles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return expiredVehicles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VehicleViewHolder vh = (VehicleViewHolder) holder;
        ExpiredVehicleModel expiredVehicle = expiredVehicles.get(position);
        ExpiredVehicleBinding binding = vh.binding;
        binding.setExpiredVehicle(expiredVehicle);
        binding.setHandler(listener);
        binding.spinnerAction.setBackground(StringUtils.createLightDrawable(binding.spinnerAction.getContext(), -1));
        ArrayAdapter spAdapter = new ArrayAdapter<>(binding.getRoot().getContext(), R.layout.custom_text_view_light, expiredVehicle.getPlanDropDown());
        spAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinnerAction.setAdapter(spAdapter);
        // The probe holds only the vehicle's planId, and getPosition matches by equals, so a plan
        // missing from the drop-down gives -1 and the selection is left as it is.
        EntityIdAndValueModel comparisonItem = new EntityIdAndValueModel();
        comparisonItem.setEntityId(expiredVehicle.getPlanId());
        int pos = spAdapter.getPosition(comparisonItem);
        if (pos != -1)
            binding.spinnerAction.setSelection(pos);
        // Forces the binding to apply at once, so the row reflects this vehicle before it is laid
        // out.
        binding.executePendingBindings();
        // The row position lets onItemSelected find the vehicle to update
        binding.spinnerAction.setTag(position);
        binding.spinnerAction.setOnItemSelectedListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpiredVehicleBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.layout_expired_subscription_vehicle_row, parent, false);
        return new VehicleViewHolder(binding);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spPlan) {
            // The tag gives the vehicle row and position gives the spinner item. This branch runs
            // only when the spinner's id equals R.id.spPlan.
            int pos = (int) parent.getTag();
            expiredVehicles.get(pos).setPlanId(((EntityIdAndValueModel) ((ArrayAdapter) parent.getAdapter()).getItem(position)).getEntityId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder {
        public ExpiredVehicleBinding binding;

        public VehicleViewHolder(ExpiredVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
