/*
 * Retrofit callback for requests with no response body, reporting only whether the HTTP status
 * succeeded.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoidCallback implements Callback<Void> {
    public final ResultCallback callback;

    public VoidCallback(AuthApiClient authApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // A Void call has no body to pass, so success reports null; for example a 204 gives
        // onSuccess(null) and a 401 gives onHttpError(401).
        if (response.isSuccessful())
            callback.onSuccess(null);
        else
            callback.onHttpError(response.code());
    }
}
