/*
 * Delivers the outcome of a Retrofit call for ApiResponse<Boolean> to a ResultCallback. Success
 * statuses and status 406 both end in onSuccess: the 406 error body is read as a string and parsed
 * by Gson into the envelope type, so a rejection arrives as a normal envelope. Any other non-2xx
 * status ends in onHttpError with its code, and failures without a response go to
 * StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit boolean callback that treats HTTP 406 as a parsed ApiResponse delivered through
 * onSuccess, not as an HTTP error.
 */
public class SaveSelbeViaDetailsBooleanCallback implements Callback<ApiResponse<Boolean>> {
    /**
     * Set once in the constructor; the class's only field.
     */
    public final ResultCallback callback;

    /**
     * The service argument is ignored. Only the callback is kept.
     */
    public SaveSelbeViaDetailsBooleanCallback(ConfigureSensorsService configureSensorsService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Transport failures go to StringUtils.handleFailure.
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // A 2xx body is passed on, and it may be null.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else if (response.code() == 406) {
            // Gson is used here because Retrofit does not convert error bodies.
            Gson gson = new Gson();
            // IOException and JsonParseException are unrelated types, the latter unchecked, so the
            // order of the two catch blocks does not change which one runs.
            try {
                // The TypeToken keeps the generic Boolean type so the payload is not read as a raw
                // map.
                Type typeReference = new TypeToken<ApiResponse<Boolean>>() {
                }.getType();
                // errorBody can be read only once. Malformed JSON throws an unchecked Gson
                // exception that is reported as an HTTP error.
                ApiResponse<Boolean> errorResponse = gson.fromJson(response.errorBody().string(), typeReference);
                // An empty 406 body makes Gson return null, which onSuccess then receives.
                callback.onSuccess(errorResponse);
            } catch (IOException e) {
                // On a read failure the callback receives nothing at all.
                e.printStackTrace();
            } catch (JsonParseException e) {
                // response.code() is always 406 in this branch, so the callback sees
                // onHttpError(406).
                callback.onHttpError(response.code());
            }
        } else
            callback.onHttpError(response.code());
    }
}
