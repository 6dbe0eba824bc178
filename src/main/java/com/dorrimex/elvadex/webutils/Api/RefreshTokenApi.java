/*
 * Exchanges a refresh token for new tokens through a form-encoded POST of grant_type and
 * refresh_token, as in the OAuth 2.0 refresh flow.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.RefreshTokenModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RefreshTokenApi {

    @FormUrlEncoded
    @POST("/oauth/token")
    Call<RefreshTokenModel> refreshToken(@Field("grant_type") String grantType,
                                         @Field("refresh_token")String refreshToken);

}
