package app.shared.host;

import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import java.util.ArrayList;

/**
 * Implemented by ExpiredVehiclesFragment: a tapped expired order row hands it the vehicles to
 * renew.
 */
public interface ExpiredVehiclesHost {
    void showExpiredVehicles(ArrayList<ExpiredVehicleModel> expiredVehicleModels);
}
