/*
 * Exposes one asynchronous delete for insurance details, sending the entity id in a parameter map
 * and reporting through a ResultCallback. Failures go to StringUtils.handleFailure, 2xx bodies go
 * to onSuccess, and other statuses go to onHttpError.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.InsuranceDetailsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsuranceDetailsService {
    public InsuranceDetailsApi api;

    public InsuranceDetailsService(InsuranceDetailsApi api) {
        this.api = api;
    }

    public void deleteInsuranceDetails(Long entityId, ResultCallback<ApiResponse<Boolean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // entityId is a boxed Long, so a null id is accepted and stored in the HashMap as is. How
        // it is then sent depends on the API's own definition.
        params.put("entityId", entityId);

        api.deleteInsuranceDetails(params).enqueue(new Callback<ApiResponse<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResponse<Boolean>> call, Throwable throwable) {
                StringUtils.handleFailure(call, callback, throwable);
            }

            @Override
            public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onHttpError(response.code());
                }
            }
        });
    }
}
