/*
 * Retrofit Callback for a list of NotifyStatusResponseModel wrapped in ApiResponse. It sends 2xx
 * bodies to onSuccess, other status codes to onHttpError, and calls that got no response to
 * StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.NotifyStatusResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyStatusListCallback implements Callback<ApiResponse<ArrayList<NotifyStatusResponseModel>>> {

    /**
     * Typed ResultCallback, so onSuccess receives the same generic envelope Retrofit parsed.
     */
    public final ResultCallback<ApiResponse<ArrayList<NotifyStatusResponseModel>>> callback;

    /**
     * The UserAddressService argument is not stored.
     */
    public NotifyStatusListCallback(UserAddressService userAddressService, ResultCallback<ApiResponse<ArrayList<NotifyStatusResponseModel>>> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<NotifyStatusResponseModel>>> call, Response<ApiResponse<ArrayList<NotifyStatusResponseModel>>> response) {
        if (response.isSuccessful()) {
            // A 2xx response with an empty body forwards null.
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<NotifyStatusResponseModel>>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }
}
