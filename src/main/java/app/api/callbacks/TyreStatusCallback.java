/*
 * Retrofit callback for a tyre status request that turns each outcome into a ResultCallback event:
 * a 2xx body goes to onSuccess, another status code to onHttpError.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TyreStatusCallback implements Callback<ApiResponse<AddTyreStatusModel>> {
    public final ResultCallback callback;

    public TyreStatusCallback(TyreApiClient tyreApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<AddTyreStatusModel>> call, Throwable t) {
        // Transport or processing errors, where no HTTP response exists, are passed with the call
        // and callback to StringUtils.handleFailure.
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<AddTyreStatusModel>> call, Response<ApiResponse<AddTyreStatusModel>> response) {
        if (response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}
