/*
 * Delivers the result of an asset tracker access list request to a ResultCallback without
 * unwrapping it. Success hands over the ApiResponse holding the list, and a non-2xx status hands
 * over its code only.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AssetTrackerAccessListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetTrackerAccessListCallback  implements Callback<ApiResponse<ArrayList<AssetTrackerAccessListModel>>> {
    public final ResultCallback callback;

    public AssetTrackerAccessListCallback(SubUserPasswordResetter vehicleService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<AssetTrackerAccessListModel>>> call, Throwable t) {
        // Reached when no HTTP response arrived, such as on a network error or a body that could
        // not be converted.
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<AssetTrackerAccessListModel>>> call, Response<ApiResponse<ArrayList<AssetTrackerAccessListModel>>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // The error body is not read here, so only the number reaches the caller.
            callback.onHttpError(response.code());
        }
    }
}
