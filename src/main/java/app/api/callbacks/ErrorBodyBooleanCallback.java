/*
 * Handles a Retrofit ApiResponse<Boolean> call the same way as the plain Boolean callbacks, with
 * one extra case. A 406 response carries an ApiResponse in its error body, which is parsed with
 * Gson and delivered through onSuccess, not onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorBodyBooleanCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public ErrorBodyBooleanCallback(VehicleGroupApiHolder holder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else if (response.code() == 406) {
            Gson gson = new Gson();

            try {
                // string() reads and consumes the OkHttp body, so it can be read only once. The
                // anonymous TypeToken keeps the Boolean type argument so that Gson builds
                // ApiResponse<Boolean>. If the JSON is malformed, the callback gets
                // onHttpError(406).
                ApiResponse<Boolean> result = gson.fromJson(response.errorBody().string(), new TypeToken<ApiResponse<Boolean>>() {
                }.getType());

                callback.onSuccess(result);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                callback.onHttpError(response.code());
            }
        } else {
            callback.onHttpError(response.code());

        }
    }
}
