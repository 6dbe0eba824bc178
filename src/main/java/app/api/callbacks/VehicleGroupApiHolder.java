package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.VehicleGroupApi;

/**
 * Holds a VehicleGroupApi in a public, mutable field.
 */
public class VehicleGroupApiHolder {
    public VehicleGroupApi api;

    public VehicleGroupApiHolder(VehicleGroupApi vehicleGroupApi) {
        this.api=vehicleGroupApi;
    }
}
