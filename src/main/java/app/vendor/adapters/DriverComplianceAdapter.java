/*
 * Turns a list of driver compliance results into RecyclerView rows. Each
 * DriverComplianceReportResponse is bound into an inflated row layout, and the name view is
 * coloured by its compliance status. The list is held by reference, so the caller changes it and
 * then notifies the adapter.
 */
package app.vendor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DriverComplianceReportResponse;

import app.ui.binding.DriverComplianceBinding;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public class DriverComplianceAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in; it is read on every count and every bind.
     */
    public final ArrayList<DriverComplianceReportResponse> reports;
    public final Context context;

    public DriverComplianceAdapter(ArrayList<DriverComplianceReportResponse> reports, Context context) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * This method is responsible to state dynamic data for each list item
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Status 3 gives a red background and status 2 orange; any other value, including null,
        // gives white with the not-available text, so status 1, for example, ends up in the white
        // branch. Every branch sets a background, so a recycled row never keeps the previous row's
        // colour.
        DriverComplianceViewHolder itemViewHolder = (DriverComplianceViewHolder) holder;
        DriverComplianceReportResponse model = reports.get(position);
        DriverComplianceBinding binding = itemViewHolder.binding;
        binding.setReport(model);
        //set background of status accordingly and setting empty text of compliance status if status is null.
        if (model.getComplianceStatus() != null) {
            // Comparing with 3 unboxes the Integer, which cannot fail here because the null case
            // was excluded just above.
            if (model.getComplianceStatus() == 3) {
                binding.nameText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.red));
            } else if (model.getComplianceStatus() == 2) {
                binding.nameText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.orange));
            } else {
                binding.nameText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
                binding.nameText.setText(context.getString(R.string.not_available));
            }
        } else {
            binding.nameText.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));
            binding.nameText.setText(context.getString(R.string.not_available));
        }
        // Applies the bound values now instead of on the next frame, so the row holds its data
        // before RecyclerView measures it.
        binding.executePendingBindings();
    }

    /**
     * This method holds and binds xml layout to the viewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        DriverComplianceBinding binding = (DriverComplianceBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_driver_compliance_report_list_row, parent, false);
        return new DriverComplianceViewHolder(binding);

    }

    /**
     * Holds the row binding so each bind reaches the views directly, without looking them up.
     */
    public static class DriverComplianceViewHolder extends RecyclerView.ViewHolder {

        public DriverComplianceBinding binding;

        public DriverComplianceViewHolder(DriverComplianceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
