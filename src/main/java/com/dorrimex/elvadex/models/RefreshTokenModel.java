/*
 * Holds the two tokens of a token refresh reply, read through getters.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the /oauth/token refresh: the new access token and the refresh token to use next.
 */
public class RefreshTokenModel {
    /**
     * Gson maps the JSON key access_token onto this field, since the Java names are camel case.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public RefreshTokenModel() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
