/*
 * Retrofit callback for a maintenance-details request. A 2xx response hands its parsed ApiResponse
 * body to onSuccess, any other status hands just the numeric code to onHttpError, and a failure
 * with no response at all is passed with the call to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceDetailsCallback implements Callback<ApiResponse<AddMaintenanceDetailsModel>> {
    public final ResultCallback callback;

    public MaintenanceDetailsCallback(final MaintenanceDetailsDeleter maintenanceDetailsDeleter, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<AddMaintenanceDetailsModel>> call, Response<ApiResponse<AddMaintenanceDetailsModel>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // For example, a 400 reply calls onHttpError(400); the error body is not read here.
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<AddMaintenanceDetailsModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}
