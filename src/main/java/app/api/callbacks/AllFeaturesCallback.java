/*
 * Retrofit callback for an all-features request that turns each outcome into a ResultCallback
 * call. A 2xx response passes its parsed body to onSuccess, any other status passes only its
 * numeric code to onHttpError, and a transport failure goes to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AllFeaturesModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFeaturesCallback implements Callback<ApiResponse<AllFeaturesModel>> {
    public final ResultCallback callback;

    public AllFeaturesCallback(final PlanApiHolder planApiHolder, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<AllFeaturesModel>> call, Response<ApiResponse<AllFeaturesModel>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // For example, a 500 reply calls onHttpError(500); the error body is never read here.
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<AllFeaturesModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}
