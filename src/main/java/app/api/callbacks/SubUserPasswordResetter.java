/*
 * Builds the request that resets a sub user's password and reports the reply to a ResultCallback.
 * The caller's id and type are sent both as the acting user and as the requester. The sub user to
 * reset is sent under its own key. The call is asynchronous through Retrofit's enqueue.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.SubUserApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubUserPasswordResetter {

  public SubUserApi subUserApi;

  public SubUserPasswordResetter(SubUserApi subUserApi) {
    this.subUserApi = subUserApi;
  }

  public void resetPassword(
      long id,
      String userType,
      String userId,
      ResultCallback<ApiResponse<Boolean>> callback) {

    // Each call builds a new map, so the parameters never carry over between resets.
    HashMap<String, Object> postData = new HashMap<>();
    postData.put("userId", userId);
    postData.put("userType", userType);

    // The numeric id names the sub user whose password is reset, and it is kept separate from the
    // string userId of the caller.
    postData.put("subUserId", id);
    // requestedBy and requestedById repeat userType and userId. For example, userType "admin" with
    // userId "u1" is sent under both key pairs.
    postData.put("requestedBy", userType);
    postData.put("requestedById", userId);

    subUserApi
        .resetSubUserPassword(postData)
        .enqueue(
            new Callback<ApiResponse<Boolean>>() {
              @Override
              public void onResponse(
                  Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                // A non-2xx code goes to onHttpError and a 2xx body to onSuccess; a transport
                // failure instead reaches StringUtils.handleCallFailure.
                if (!response.isSuccessful()) {
                  callback.onHttpError(response.code());
                } else {
                  callback.onSuccess(response.body());
                }
              }

              @Override
              public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
                StringUtils.handleCallFailure(call,callback,t);
              }
            });
  }
}
