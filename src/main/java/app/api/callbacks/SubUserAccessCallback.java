/*
 * Retrofit callback for a sub-user access list request that delegates both outcomes to shared
 * helpers. Any received response goes to StringUtils.handleResponse, and a failure with no
 * response goes to StringUtils.handleCallFailure. Retrofit invokes these by event, so their order
 * in the class has no effect.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.SubUserAccessResponse;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubUserAccessCallback implements Callback<ApiResponse<ArrayList<SubUserAccessResponse>>> {
    public final ResultCallback callback;

    public SubUserAccessCallback(final SubUserPasswordResetter subUserPasswordResetter, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<SubUserAccessResponse>>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<SubUserAccessResponse>>> call, Response<ApiResponse<ArrayList<SubUserAccessResponse>>> response) {
        // No status check happens here; success and error responses both reach handleResponse.
        StringUtils.handleResponse(response, callback);
    }
}
