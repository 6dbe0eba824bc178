/*
 * Routes the result of an asynchronous Retrofit call that adds a tyre company to a ResultCallback.
 * A successful HTTP response passes its body, any other status passes only the code, and a
 * transport failure goes with the call to a shared helper.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTyreCompanyCallback implements Callback<ApiResponse<AddTyreCompanyModel>> {

    public final ResultCallback callback;

    public AddTyreCompanyCallback(TyreApiClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<AddTyreCompanyModel>> call, Throwable t) {
        StringUtils.forwardCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<AddTyreCompanyModel>> call, Response<ApiResponse<AddTyreCompanyModel>> response) {
        // isSuccessful covers 2xx codes; for a 404, only the number 404 reaches onHttpError and
        // the error body is not read.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
