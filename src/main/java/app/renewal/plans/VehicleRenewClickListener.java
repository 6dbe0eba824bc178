package app.renewal.plans;

import android.view.View;

import com.dorrimex.elvadex.models.ExpiredVehicleModel;
import com.dorrimex.elvadex.models.VehicleRenewalListModel;

import app.export.StringUtils;
import elvadex.renewal.ExpiredVehiclesFragment;

import java.util.ArrayList;

/**
 * Row click handler that passes the vehicles of a renewal row to the renewal screen.
 */
public class VehicleRenewClickListener implements View.OnClickListener {
    public final VehicleRenewAdapter adapter;
    public final VehicleRenewalListModel renewalModel;

    public VehicleRenewClickListener(VehicleRenewAdapter adapter,
                                     VehicleRenewalListModel item) {
        this.adapter = adapter;
        this.renewalModel = item;
    }

    @Override
    public void onClick(View view) {
        // A row with an order id renews only its own vehicles; the listener must be a
        // ExpiredVehiclesFragment or the cast fails.
        if (StringUtils.isNotEmpty(renewalModel.getOrderId())) {
            ((ExpiredVehiclesFragment) adapter.listener).showExpiredVehicles(renewalModel.getVehicleRenewListDTOs());
        } else {
            // The marketplace row renews the vehicles of every marketplace entry
            ArrayList<ExpiredVehicleModel> vehicleModels = new ArrayList<>();
            for (VehicleRenewalListModel lister :
                    adapter.renewResponse.getMarketPlaceVehicleRenewListDTOs()) {
                // Vehicles from all marketplace entries are combined into one renewal request.
                vehicleModels.addAll(lister.getVehicleRenewListDTOs());
            }
            ((ExpiredVehiclesFragment) adapter.listener).showExpiredVehicles(vehicleModels);
        }
    }
}
