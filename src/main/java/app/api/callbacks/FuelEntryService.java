/*
 * Wraps the fuel-entry API with two asynchronous calls, delete and fetch, that each send the
 * entity id in a parameter map and route the result to a ResultCallback. Both follow the same
 * pattern: enqueue runs the request without blocking the caller, failures go to
 * StringUtils.handleFailure, 2xx bodies go to onSuccess and other statuses go to onHttpError. The
 * api field is public and mutable, so each call uses whatever instance it holds at that moment.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.Api.FuelEntryDetailsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelEntryService {
    public FuelEntryDetailsApi api;

    public FuelEntryService(FuelEntryDetailsApi api) {
        this.api = api;
    }

    public void deleteFuelEntry(long entityId, ResultCallback<ApiResponse<Boolean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The key "entityId" is the only entry, and the long is autoboxed, so the map holds a
        // Long.
        params.put("entityId", entityId);

        api.deleteFuelEntryDetails(params).enqueue(new Callback<ApiResponse<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResponse<Boolean>> call, Throwable throwable) {
                StringUtils.handleFailure(call, callback, throwable);
            }

            @Override
            public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                if (response.isSuccessful()) {
                    // For a 2xx response with no body content, such as 204, Retrofit yields null
                    // here, so onSuccess can receive null.
                    callback.onSuccess(response.body());
                } else {
                    callback.onHttpError(response.code());
                }
            }
        });
    }

    public void getFuelEntry(long entityId, ResultCallback<ApiResponse<FuelEntryDetailsModel>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // This is the same single-key map as the delete call; the fetch differs only in its
        // endpoint and result type.
        params.put("entityId", entityId);

        api.getFuelEntryDetails(params).enqueue(new Callback<ApiResponse<FuelEntryDetailsModel>>() {
            @Override
            public void onFailure(Call<ApiResponse<FuelEntryDetailsModel>> call, Throwable throwable) {
                StringUtils.handleFailure(call, callback, throwable);
            }

            @Override
            public void onResponse(Call<ApiResponse<FuelEntryDetailsModel>> call, Response<ApiResponse<FuelEntryDetailsModel>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onHttpError(response.code());
                }
            }
        });
    }
}
