/*
 * Retrofit Callback that splits each finished call three ways. 2xx responses pass their body to
 * onSuccess, other statuses pass their code to onHttpError, and transport failures go to
 * StringUtils.handleCallFailure with the call and throwable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a Boolean maintenance task response; the client argument is not kept.
 */
public class MaintenanceTaskBooleanCallback implements Callback<ApiResponse<Boolean>> {

    public final ResultCallback callback;

    public MaintenanceTaskBooleanCallback(MaintenanceTaskClient maintenanceTaskClient, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP response was received, so there is no status code
        // to report.
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            // body() can be null even on a 2xx response, and that null is forwarded as is.
            callback.onSuccess(response.body());
        } else {
            // Non-2xx status: only the HTTP code is passed on, the error body is not read.
            callback.onHttpError(response.code());
        }
    }
}
