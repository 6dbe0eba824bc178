/*
 * Ends each Retrofit call for an ApiResponse<String> in one ResultCallback notification.
 * onResponse picks onSuccess or onHttpError from the status, and onFailure, taken when no response
 * arrived, hands the call and the throwable to StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a string-result request: 2xx forwards the body, other statuses forward
 * only the code.
 */
public class SubUserFuelExpensePdfCallback implements Callback<ApiResponse<String>> {
    public final ResultCallback callback;

    /**
     * The source argument is not stored.
     */
    public SubUserFuelExpensePdfCallback(FuelExpenseReportApiHolder source, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    /**
     * Only statuses 200 to 299 count as success; 302 or 500, for example, send just the number to
     * onHttpError.
     */
    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // A null body on a 2xx response still reaches onSuccess.
        if (response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}
