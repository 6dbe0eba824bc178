/*
 * Handles a Retrofit call whose ApiResponse wraps an ArrayList of VehicleModel. Transport failures
 * go to StringUtils.handleCallFailure, a 2xx body goes to onSuccess unopened, and any other status
 * goes to onHttpError with its code. Each call produces exactly one of these.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts the vehicle list call to a ResultCallback, forwarding the ApiResponse wrapper as-is.
 */
public class TempVehicleListCallback  implements Callback<ApiResponse<ArrayList<VehicleModel>>> {
    /**
     * Final and set only in the constructor, so every outcome goes to the same callback.
     */
    public final ResultCallback callback;

    public TempVehicleListCallback(VehicleService vehicleService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<VehicleModel>>> call, Throwable t) {
        // Retrofit calls this only when no usable HTTP response exists, so it never overlaps with
        // onHttpError.
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<VehicleModel>>> call, Response<ApiResponse<ArrayList<VehicleModel>>> response) {
        // Only 2xx reaches onSuccess; any other status sends its code without the error body.
        if (response.isSuccessful()) {
            // The list inside is not read, so an empty or missing list reaches onSuccess the same
            // way as a full one. body() itself may be null on a 2xx with empty content.
            callback.onSuccess(response.body());
        } else {
            // For example, a 500 arrives as onHttpError(500).
            callback.onHttpError(response.code());
        }
    }
}
