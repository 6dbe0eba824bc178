/*
 * Forwards a Boolean ApiResponse from a Retrofit call to a ResultCallback, treating HTTP 406 as a
 * reply that still carries data. Its error body is parsed with Gson into the same envelope and
 * delivered through onSuccess, so the caller reads the outcome from the envelope. Other non-2xx
 * codes, and a 406 body that is not valid JSON for that type, reach onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BooleanCallbackWithErrorBody implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;
    public BooleanCallbackWithErrorBody(FenceFetcher tripService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else if(response.code()==406) {
            // a 406 still carries an ApiResponse in its error body
            Gson gson = new Gson();
            try {
                // The anonymous TypeToken subclass keeps the generic argument, which a plain class
                // literal would lose to erasure.
                Type type = new TypeToken<ApiResponse<Boolean>>(){}.getType();
                ApiResponse<Boolean> errorResponse = gson.fromJson(response.errorBody().string(), type);
                callback.onSuccess(errorResponse);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                callback.onHttpError(response.code());
            }
        }else{
            callback.onHttpError(response.code());
        }
    }
}
