/*
 * Wraps two SettingsApi requests, fetching a user's address and sending or resending an email
 * verification link. Each method puts its arguments into a fresh HashMap, gets a Call from
 * settingsApi and enqueues it. The outcome is split the same way in both: a 2xx body goes to
 * onSuccess, another status code to onHttpError, and a failure without a response to
 * StringUtils.handleCallFailure. The settingsApi field is the only state.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.UserAddressModel;
import com.dorrimex.elvadex.webutils.Api.SettingsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAddressService {
    public SettingsApi settingsApi;

    public UserAddressService(SettingsApi settingsApi) {
        this.settingsApi = settingsApi;
    }

    public void getUserAddress(final String entityId, final ResultCallback<ApiResponse<UserAddressModel>> callback) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // The entity id is the only parameter; a null entityId is stored as is, since HashMap
        // permits null values.
        requestParams.put("entityId", entityId);

        // A fresh Call is needed per request because a Retrofit Call can be executed only once.
        Call<ApiResponse<UserAddressModel>> call = settingsApi.getUserAddress(requestParams);

        call.enqueue(new Callback<ApiResponse<UserAddressModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserAddressModel>> call, Response<ApiResponse<UserAddressModel>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // Non-2xx replies forward only the status; a 404 becomes onHttpError(404) and
                    // no UserAddressModel is delivered.
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserAddressModel>> call, Throwable t) {
                // Reached only when no HTTP response arrived, such as on a network error; HTTP
                // error statuses go through onResponse instead.
                StringUtils.handleCallFailure(call, callback, t);
            }
        });
    }

    public void sendResendEmailVerificationLink(final String userId, final String userType, final String updatedById, final String updatedBy, final boolean resetFlag, final boolean resendFlag, final ResultCallback<ApiResponse<Boolean>> callback) {
        // Six entries are sent under fixed keys; the string values may be null, since nothing
        // checks them here.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("userId", userId);
        requestParams.put("userType", userType);
        requestParams.put("updatedById", updatedById);
        requestParams.put("updatedBy", updatedBy);
        // Both flags are autoboxed to Boolean and always put in the map, so a false flag is sent
        // as an explicit false rather than left out.
        requestParams.put("resetFlag", resetFlag);
        requestParams.put("resendFlag", resendFlag);

        Call<ApiResponse<Boolean>> call = settingsApi.sendResendEmailVerificationLink(requestParams);

        // enqueue returns at once; the result reaches the callback later, asynchronously.
        call.enqueue(new Callback<ApiResponse<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // A non-2xx status passes only its code, for example onHttpError(400).
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
                StringUtils.handleCallFailure(call, callback, t);
            }
        });
    }
}
