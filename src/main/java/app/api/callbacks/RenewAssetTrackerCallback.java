/*
 * Reports the outcome of a Retrofit request renewing an asset tracker by order id to a
 * ResultCallback. A 2xx reply delivers the ApiResponse holding the renewal result to onSuccess,
 * while any other status delivers only its code to onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.RenewAssetTrackerByOrderIdResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewAssetTrackerCallback implements Callback<ApiResponse<RenewAssetTrackerByOrderIdResponseModel>> {
    public final ResultCallback callback;

    public RenewAssetTrackerCallback(PlanApiHolder planApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<RenewAssetTrackerByOrderIdResponseModel>> call, Throwable t) {
        // Covers failures with no HTTP response, such as lost connectivity, leaving their handling
        // to the shared helper.
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<RenewAssetTrackerByOrderIdResponseModel>> call, Response<ApiResponse<RenewAssetTrackerByOrderIdResponseModel>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
