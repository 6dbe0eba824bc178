/*
 * Delivers a Retrofit fence request's outcome to a ResultCallback, splitting on isSuccessful: 2xx
 * bodies reach onSuccess, other statuses reach onHttpError by code alone, and calls that fail
 * before any response reach handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenceCallback implements Callback<ApiResponse<FenceModel>>{

    public final ResultCallback callback;

    public FenceCallback(FenceFetcher fetcher, ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onFailure(Call<ApiResponse<FenceModel>> call, Throwable throwable) {
        StringUtils.handleCallFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<FenceModel>> call, Response<ApiResponse<FenceModel>> response) {
        if(response.isSuccessful()){
            callback.onSuccess(response.body());
        }else {
            // The error body is left unread; for a 400 only the number 400 reaches the callback.
            callback.onHttpError(response.code());
        }
    }
}
