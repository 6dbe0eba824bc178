package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.VehicleGroupApi;

import java.util.HashMap;

import app.api.handlers.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds a VehicleGroupApi in a public, mutable field.
 */
public class VehicleGroupApiHolder {
    public VehicleGroupApi api;

    public VehicleGroupApiHolder(VehicleGroupApi vehicleGroupApi) {
        this.api=vehicleGroupApi;
    }

    /**
     * Loads the user's vehicle groups with their vehicles for the monitor screen, filtered by the
     * chosen vehicle status; the list comes without an ApiResponse envelope.
     */
    public Disposable getVehicleGroupsForMonitor(String userId, String userType, int vehicleStatus, ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("vehicleStatus", vehicleStatus);

        return api.getAllVehicleGroupsForMonitor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListResultForwarder(this, callback), new MonitorVehicleGroupsErrorConsumer(this, callback));
    }

    /**
     * Loads the vehicle statuses the monitor list can be filtered by.
     */
    public Disposable getVehicleStatusList(ResultCallback callback) {
        return api.getVehicleStatusList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseDispatcher(this, callback), new VehicleStatusListErrorConsumer(this, callback));
    }
}
