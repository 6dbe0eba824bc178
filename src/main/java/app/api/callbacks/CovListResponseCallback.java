/*
 * Routes the result of an asynchronous Retrofit call for a list of name-and-type models to a
 * ResultCallback. Retrofit calls onResponse when any HTTP reply arrives and onFailure when no
 * usable reply does, so each call reaches the callback by one of three paths.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.NameAndTypeModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * List variant: a 2xx body goes to onSuccess as is, so it may be null or an empty list; other
 * statuses to onHttpError with the code; failures to handleFailure.
 */
public class CovListResponseCallback implements Callback<ApiResponse<ArrayList<NameAndTypeModel>>> {
    public final ResultCallback callback;

    /**
     * The DriverApiClient argument is not stored; only the result callback is kept.
     */
    public CovListResponseCallback(DriverApiClient driverApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<NameAndTypeModel>>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);

    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<NameAndTypeModel>>> call, Response<ApiResponse<ArrayList<NameAndTypeModel>>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
