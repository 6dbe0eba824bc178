/*
 * Lists vehicle renewals, one row per order-id renewal plus one shared row for all marketplace
 * entries. The constructor appends order-id entries and then marketplace entries into
 * renewalModels, so the last row maps onto the first marketplace entry. Binding shows the joined
 * vehicle numbers and attaches a VehicleRenewClickListener that reads renewResponse and listener
 * back from this adapter.
 */
package app.renewal.plans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;
import com.dorrimex.elvadex.models.RenewByOrderIdResponseModel;
import com.dorrimex.elvadex.models.VehicleRenewalListModel;

import app.export.StringUtils;
import app.shared.host.ExpiredVehiclesHost;
import app.ui.binding.VehicleRenewalListBinding;

import java.util.ArrayList;

public class VehicleRenewAdapter extends RecyclerView.Adapter {
    /**
     * Positions past the order-id entries reach only the first marketplace entry, since
     * getItemCount counts the whole marketplace group as one row.
     */
    public ArrayList<VehicleRenewalListModel> renewalModels;
    /**
     * Kept so binding and clicks can gather vehicles from every marketplace entry, not only the
     * bound one.
     */
    public RenewByOrderIdResponseModel renewResponse;
    public ExpiredVehiclesHost listener;

    public VehicleRenewAdapter(RenewByOrderIdResponseModel responseModel,
                               ExpiredVehiclesHost assetTrackerRenewHandler) {
        this.renewResponse = responseModel;
        this.listener = assetTrackerRenewHandler;
        renewalModels = new ArrayList<>();
        // A null list from the response is skipped; with both lists null the adapter has no rows.
        if (responseModel.getVehicleRenewPlanWithOrderIdDTOs() != null) {
            renewalModels.addAll(responseModel.getVehicleRenewPlanWithOrderIdDTOs());
        }
        if (responseModel.getMarketPlaceVehicleRenewListDTOs() != null) {
            renewalModels.addAll(responseModel.getMarketPlaceVehicleRenewListDTOs());
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 order-id renewals and an empty marketplace list give 2 rows, and a non-empty
        // marketplace list gives 3.
        int count = 0;
        if (renewResponse.getVehicleRenewPlanWithOrderIdDTOs() != null) {
            count = renewResponse.getVehicleRenewPlanWithOrderIdDTOs().size();
        }
        // All marketplace renewals share a single row
        if (renewResponse.getMarketPlaceVehicleRenewListDTOs() != null &&
                renewResponse.getMarketPlaceVehicleRenewListDTOs().size() > 0) {
            count++;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleRenewalListBinding binding = ((VehicleRenewViewHolder) holder).binding;
        StringBuilder trackerName = new StringBuilder();
        // The marketplace row is told apart only by an empty order id.
        VehicleRenewalListModel renewalListModel = renewalModels.get(position);
        // Rows with an order id list their own vehicle numbers; otherwise numbers from every
        // marketplace entry.
        if (StringUtils.isNotEmpty(renewalListModel.getOrderId())) {
            for (ExpiredVehicleModel trackerModel :
                    renewalListModel.getVehicleRenewListDTOs()) {
                trackerName.append(trackerModel.getVehicleNumber());
                trackerName.append(",");
            }
            // The trailing comma is always the last one added. Vehicle numbers X1 and X2 give
            // "X1,X2,", and trimming gives "X1,X2". An empty list leaves the builder empty and
            // lastIndexOf at -1.
            int lastCommaPos = trackerName.lastIndexOf(",");
            if (lastCommaPos != -1) {
                trackerName.deleteCharAt(lastCommaPos);
            }
        } else {
            for (VehicleRenewalListModel listModel :
                    renewResponse.getMarketPlaceVehicleRenewListDTOs()) {
                for (ExpiredVehicleModel trackerModel :
                        listModel.getVehicleRenewListDTOs()) {
                    trackerName.append(trackerModel.getVehicleNumber());
                    trackerName.append(",");
                }
            }
            int lastCommaPos = trackerName.lastIndexOf(",");
            if (lastCommaPos != -1) {
                trackerName.deleteCharAt(lastCommaPos);
            }
        }
        binding.setVehicleRenewal(renewalListModel);
        binding.expiredText.setText(trackerName);
        // A fresh listener per bind keeps a recycled row's click tied to the model it now shows.
        binding.getRoot().setOnClickListener(new VehicleRenewClickListener(this, renewalListModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleRenewalListBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.layout_expired_orders_row, parent, false);
        return new VehicleRenewViewHolder(binding);
    }

    public class VehicleRenewViewHolder extends RecyclerView.ViewHolder {
        public VehicleRenewalListBinding binding;

        public VehicleRenewViewHolder(VehicleRenewalListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
