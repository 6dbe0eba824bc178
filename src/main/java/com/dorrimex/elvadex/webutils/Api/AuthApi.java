package com.dorrimex.elvadex.webutils.Api;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Session calls of the signed-in device: the push token registration and sign-out. Built on its
 * own Retrofit, whose client refreshes an expired token.
 */
public interface AuthApi {

    /**
     * The body carries deviceType and firebaseToken; the reply is a bare Boolean.
     */
    @POST("/user/saveFirebaseToken")
    Call<Boolean> saveFirebaseToken(@Body HashMap<String, Object> requestObj);

    /**
     * Ends the session of the token sent with the request; the reply has no body.
     */
    @POST("/user/logout")
    Call<Void> logout();
}
