/*
 * Turns the outcome of a Retrofit vehicle list access call into ResultCallback calls: success
 * bodies go to onSuccess, non-2xx status codes to onHttpError, and failures with no response, such
 * as a dropped connection, to handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.VehicleListAccessResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleListAccessCallback implements Callback<ApiResponse<VehicleListAccessResponseModel>> {

    public final ResultCallback callback;

    public VehicleListAccessCallback(VehicleService service, ResultCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<VehicleListAccessResponseModel>> call, Throwable throwable) {
        StringUtils.handleCallFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<VehicleListAccessResponseModel>> call, Response<ApiResponse<VehicleListAccessResponseModel>> response) {
        // isSuccessful covers 200 to 299 only, so a 204 with no content still reaches onSuccess,
        // carrying a null body.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
