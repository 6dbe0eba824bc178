/*
 * Passes the outcome of a Retrofit call returning a bare list of entity id and value pairs to a
 * ResultCallback. Unlike the ApiResponse-based callbacks, onSuccess receives the raw list.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntityIdAndValueCallback implements Callback<ArrayList<EntityIdAndValueModel>> {

    public final ResultCallback callback;

    public EntityIdAndValueCallback(DropDownRepository dropDownRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ArrayList<EntityIdAndValueModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ArrayList<EntityIdAndValueModel>> call, Response<ArrayList<EntityIdAndValueModel>> response) {
        // A 2xx with an empty body can still give null here, for example on a 204.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
