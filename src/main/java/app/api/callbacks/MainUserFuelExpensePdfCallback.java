/*
 * Bridges an asynchronous Retrofit call whose reply is a String envelope to a ResultCallback.
 * Retrofit calls onResponse when any HTTP reply arrives and onFailure when none does. The listener
 * therefore gets onSuccess, onHttpError or the StringUtils.handleCallFailure path.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for FuelExpenseReportApiHolder String responses that reports each call as
 * exactly one outcome.
 */
public class MainUserFuelExpensePdfCallback implements Callback<ApiResponse<String>> {
    /**
     * Raw ResultCallback, so the String envelope reaches it with its type parameter erased.
     */
    public final ResultCallback listener;

    public MainUserFuelExpensePdfCallback(FuelExpenseReportApiHolder fuelExpenseReportApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable th) {
        // Transport failures, such as no connection or a parse error, are handled together with
        // the failed call.
        StringUtils.handleCallFailure(call, this.listener, th);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // Only 2xx codes count as success. Any other code reports just its status, and the error
        // body is not read.
        if (response.isSuccessful()) {
            // The body may be null, for example on 204.
            this.listener.onSuccess(response.body());
        } else {
            // For example, a 404 reply reaches onHttpError with the value 404.
            this.listener.onHttpError(response.code());
        }
    }
}
