/*
 * Maps a Retrofit call returning ApiResponse<Boolean> onto a ResultCallback with three outcomes by
 * status: 2xx bodies and HTTP 406 error bodies both go to onSuccess, and every other status goes
 * to onHttpError with its code. For 406 the raw error body is read as text and parsed with Gson
 * into the same envelope type, so the method the callback receives does not tell a 406 envelope
 * from a 2xx one. Transport failures go to StringUtils.handleFailure.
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
 * Retrofit boolean callback where HTTP 406 carries an ApiResponse payload that is delivered
 * through onSuccess.
 */
public class SaveMaintenanceDetailsBooleanCallback implements Callback<ApiResponse<Boolean>> {
    /**
     * Final and set once; every branch reports here.
     */
    public final ResultCallback callback;

    /**
     * The deleter argument is not kept. Only the callback is used.
     */
    public SaveMaintenanceDetailsBooleanCallback(MaintenanceDetailsDeleter maintenanceDetailsDeleter, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Transport failures go to StringUtils.handleFailure.
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // A 2xx body is forwarded as is, and it may be null.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else if (response.code() == 406) {
            // Gson parses the error body by hand because Retrofit leaves error bodies unconverted.
            Gson gson = new Gson();
            // Worked case: a 406 with a well-formed envelope body reaches onSuccess, and a 406
            // whose body is not valid JSON for the envelope reaches onHttpError(406).
            try {
                // The TypeToken keeps the ApiResponse<Boolean> generic type when parsing.
                Type typeReference = new TypeToken<ApiResponse<Boolean>>() {
                }.getType();
                // errorBody can be consumed only once. Malformed JSON is reported through
                // onHttpError.
                ApiResponse<Boolean> errorResponse = gson.fromJson(response.errorBody().string(), typeReference);
                // Gson returns null for an empty body, so an empty 406 body reaches onSuccess as
                // null.
                callback.onSuccess(errorResponse);
            } catch (JsonParseException e) {
                // Reports the 406 itself, since the parse gave nothing usable.
                callback.onHttpError(response.code());
            } catch (IOException e) {
                // If reading fails, the callback receives no result at all.
                e.printStackTrace();
            }
        } else
            callback.onHttpError(response.code());
    }
}
