/*
 * Turns a list of vehicle compliance results into RecyclerView rows. Each
 * VehicleComplianceReportResponseModel is bound into an inflated row layout, and the status view
 * is coloured by its compliance status. The list is held by reference, so changes made by the
 * caller appear only after the adapter is notified.
 */
package app.vendor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleComplianceReportResponseModel;

import app.ui.binding.VehicleComplianceReportBinding;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public class VehicleComplianceAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in; it is read on every count and every bind.
     */
    public final ArrayList<VehicleComplianceReportResponseModel> vehicleReports;
    public final Context context;

    public VehicleComplianceAdapter(ArrayList<VehicleComplianceReportResponseModel> vehicleReports, Context context) {
        this.vehicleReports = vehicleReports;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return vehicleReports.size();
    }

    /**
     * This method is responsible to state dynamic data for each list item
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Status 3 colours statusText red and status 2 orange; every other value, null included,
        // gives a white background with the not-available text, so status 1, for example, reads as
        // not available. Each path sets a background, so reused rows never keep a stale colour.
        VehicleComplianceViewHolder itemViewHolder = (VehicleComplianceViewHolder) holder;
        VehicleComplianceReportResponseModel model = vehicleReports.get(position);
        VehicleComplianceReportBinding binding = itemViewHolder.binding;
        binding.setComplianceReport(model);
        //set background of status accordingly and setting empty text of compliance status if status is null.
        if (model.getComplianceStatus() != null) {
            // Unboxing the Integer is safe only because null was ruled out by the enclosing check.
            if (model.getComplianceStatus() == 3) {
                binding.statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.red));
            } else if (model.getComplianceStatus() == 2) {
                binding.statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.orange));
            } else {
                binding.statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
                binding.statusText.setText(context.getString(R.string.not_available));
            }
        } else {
            binding.statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
            binding.statusText.setText(context.getString(R.string.not_available));
        }
        // Forces the binding to update immediately, so the row shows its data before RecyclerView
        // lays it out.
        binding.executePendingBindings();
    }

    /**
     * This method holds and binds xml layout to the viewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row to its parent itself.
        VehicleComplianceReportBinding binding = (VehicleComplianceReportBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_vehicle_compliance_report_list_row, parent, false);
        return new VehicleComplianceViewHolder(binding);

    }

    /**
     * Keeps the row binding so onBindViewHolder can set the model and reach statusText directly.
     */
    public static class VehicleComplianceViewHolder extends RecyclerView.ViewHolder {

        public VehicleComplianceReportBinding binding;

        public VehicleComplianceViewHolder(VehicleComplianceReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
