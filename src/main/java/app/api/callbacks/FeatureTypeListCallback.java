/*
 * Hands a bare list of feature types from a Retrofit call to a ResultCallback. 2xx replies deliver
 * the list through onSuccess, and other statuses deliver just the status code through onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.FeatureTypeModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeatureTypeListCallback implements Callback<ArrayList<FeatureTypeModel>> {

    public final ResultCallback callback;

    public FeatureTypeListCallback(PlanApiHolder planApiClient, ResultCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onFailure(Call<ArrayList<FeatureTypeModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ArrayList<FeatureTypeModel>> call, Response<ArrayList<FeatureTypeModel>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // The error body is left unread, so any server message in it is not passed on.
            callback.onHttpError(response.code());
        }
    }
}
