/*
 * Connects a Retrofit Boolean call from the user address service to a ResultCallback. Retrofit
 * calls onResponse for every HTTP reply and onFailure when none arrives, and each invocation makes
 * exactly one call out.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for boolean envelopes from user-address calls; transport failures go to the
 * helper, non-2xx codes to onHttpError.
 */
public class ChangeMobileOtpBooleanCallback implements Callback<ApiResponse<Boolean>> {

    /**
     * Final and set once, so both entry points report to the same callback.
     */
    public final ResultCallback callback;

    public ChangeMobileOtpBooleanCallback(UserAddressService client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {

        // Failures go to StringUtils.forwardCallFailure, which also receives the call, unlike the
        // onHttpError path, which sees only the code.
        StringUtils.forwardCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // Only a 2xx status delivers the body, which may still be null; a 500 reaches onHttpError
        // as the code alone.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
