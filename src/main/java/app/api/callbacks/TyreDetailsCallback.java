/*
 * Adapts a tyre details reply from a Retrofit call to a ResultCallback. A 2xx response sends its
 * parsed body to onSuccess. Any other status sends only the numeric code to onHttpError. A
 * transport or parse failure goes to StringUtils.handleFailure together with the call.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TyreDetailsCallback implements Callback<ApiResponse<AddTyreDetailsModel>> {

    public final ResultCallback<ApiResponse<AddTyreDetailsModel>> callback;

    public TyreDetailsCallback(TyreApiClient tyreApiClient, ResultCallback<ApiResponse<AddTyreDetailsModel>> callback) {

        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<AddTyreDetailsModel>> call, Response<ApiResponse<AddTyreDetailsModel>> response) {
        if (response.isSuccessful()) {
            // Retrofit can return a null body for a 2xx reply with no content, and that null is
            // passed on unchanged.
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<AddTyreDetailsModel>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }
}
