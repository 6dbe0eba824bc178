/*
 * Adapts a Retrofit call from the maintenance reminder service to a ResultCallback. Retrofit
 * invokes onResponse for every HTTP reply and onFailure when the request cannot complete, and each
 * path ends in one listener or helper call.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a boolean payload; a 2xx response goes to onSuccess, any other status to
 * onHttpError.
 */
public class CloseReminderBooleanCallback implements Callback<ApiResponse<Boolean>> {

    public final ResultCallback callback;

    /**
     * The service argument is not stored.
     */
    public CloseReminderBooleanCallback(MaintenanceReminderService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Transport errors go to StringUtils.handleCallFailure along with the failed call.
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            // A 2xx response with a null body is forwarded unchanged.
            callback.onSuccess(response.body());
        } else {
            // Codes outside 200 to 299, such as 401 or 503, reach onHttpError as the bare number.
            callback.onHttpError(response.code());
        }
    }
}
