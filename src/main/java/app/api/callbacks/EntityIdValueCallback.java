/*
 * Retrofit callback for a request returning a list of entity id and value pairs. A 2xx response
 * passes its parsed ApiResponse body to onSuccess, and any other status passes only the integer
 * code to onHttpError. A network or conversion failure goes to StringUtils.handleCallFailure along
 * with the call.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntityIdValueCallback implements Callback<ApiResponse<ArrayList<EntityIdAndValueModel>>> {
    public final ResultCallback callback;

    public EntityIdValueCallback(final VehicleService vehicleService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<EntityIdAndValueModel>>> call, Response<ApiResponse<ArrayList<EntityIdAndValueModel>>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // Non-2xx replies carry no body to the caller; a 404, for instance, arrives as
            // onHttpError(404).
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<EntityIdAndValueModel>>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}
