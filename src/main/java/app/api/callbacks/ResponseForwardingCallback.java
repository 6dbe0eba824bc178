/*
 * Retrofit callback for Boolean API results that passes both outcomes on to StringUtils. Failures
 * go to handleCallFailure, and every received response, whatever its status, goes to
 * handleResponse together with the result callback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseForwardingCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public ResponseForwardingCallback(MaintenancePartyClient maintenancePartyClient, ResultCallback callback) {

        this.callback = callback;
    }


    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // No status check happens in this class; handleResponse alone decides between success and
        // error.
        StringUtils.handleResponse(response,callback);
    }
}
