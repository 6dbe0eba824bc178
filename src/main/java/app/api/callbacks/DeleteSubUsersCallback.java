/*
 * Reports a Retrofit call with a Boolean envelope to a ResultCallback. Both a received reply and a
 * transport failure are handed to shared StringUtils helpers, so those helpers decide how statuses
 * map onto callback methods.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteSubUsersCallback implements Callback<ApiResponse<Boolean>> {
    /**
     * Final and set once; the same callback is given to both helpers.
     */
    public final ResultCallback callback;

    /**
     * The resetter argument is ignored; only the callback is kept.
     */
    public DeleteSubUsersCallback(final SubUserPasswordResetter subUserPasswordResetter, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // The whole success or error split is left to the shared handler, unlike callbacks that
        // test isSuccessful themselves.
        StringUtils.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Transport failures go to the shared failure handler.
        StringUtils.handleCallFailure(call, callback, t);
    }
}
