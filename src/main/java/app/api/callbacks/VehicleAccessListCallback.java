/*
 * Carries the result of a vehicle access list request back to a ResultCallback. A 2xx reply
 * delivers the ApiResponse wrapping the list to onSuccess, and any other status delivers only the
 * code to onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.VehicleAccessListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleAccessListCallback  implements Callback<ApiResponse<ArrayList<VehicleAccessListModel>>> {
    public final ResultCallback callback;

    public VehicleAccessListCallback(SubUserPasswordResetter vehicleService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<VehicleAccessListModel>>> call, Throwable t) {
        // Network errors and responses that cannot be converted end here instead of in onResponse.
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<VehicleAccessListModel>>> call, Response<ApiResponse<ArrayList<VehicleAccessListModel>>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
