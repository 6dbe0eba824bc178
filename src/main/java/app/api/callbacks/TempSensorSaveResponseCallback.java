/*
 * Handles a Retrofit call returning ApiResponse<Boolean>, sending each outcome to one
 * ResultCallback. Transport failures go to StringUtils.handleCallFailure and a 2xx body goes to
 * onSuccess. A 406 has its error body parsed by Gson into an ApiResponse and sent to onSuccess,
 * falling back to onHttpError(406) when the JSON cannot be parsed. Every other status goes to
 * onHttpError with its code.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Like the other boolean callbacks, except that status 406 is parsed from the error body and
 * delivered through onSuccess.
 */
public class TempSensorSaveResponseCallback implements Callback<ApiResponse<Boolean>> {

    /**
     * Final and set once, so all four outcomes report to the same callback.
     */
    public final ResultCallback callback;

    /**
     * The service argument is not stored.
     */
    public TempSensorSaveResponseCallback(ConfigureSensorsService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Retrofit reaches this only when no usable HTTP response exists, so it never runs
        // alongside onResponse for the same call.
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            // body() can be null on a 2xx with empty content, and it is forwarded without a check.
            callback.onSuccess(response.body());
        } else if (response.code() == 406) {
            // a 406 response still carries an ApiResponse in its error body
            final Gson gson = new Gson();
            // The full generic type must be captured so the parser builds ApiResponse<Boolean>
            // rather than a raw map.
            Type type;
            // Reading and parsing share one try block, so neither kind of failure escapes
            // onResponse.
            try {
                // The empty anonymous subclass is what keeps the generic type available at
                // runtime.
                type = new TypeToken<ApiResponse<Boolean>>() {
                }.getType();
                // The error body can be read only once; a second read returns nothing.
                ApiResponse apiResponse = (ApiResponse) gson.fromJson(response.errorBody().string(), type);
                // The 406 payload goes to onSuccess, so the callback has to check the ApiResponse
                // itself to tell success from rejection.
                callback.onSuccess(apiResponse);
            } catch (IOException e) {
                // If reading the error body fails, the error is only printed and the callback is
                // never invoked.
                e.printStackTrace();
            } catch (JsonParseException e) {
                // For example, a 406 whose body is not valid JSON for ApiResponse ends up as
                // onHttpError(406).
                callback.onHttpError(response.code());
            }

        } else {
            // Every status other than 2xx and 406 is reported only by its code.
            callback.onHttpError(response.code());
        }
    }
}
