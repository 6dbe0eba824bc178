/*
 * Holds a nonce and an API key, exposed through getters only, with no setters.
 */
package com.dorrimex.elvadex.models;

public class SafetyNetNonceResponseModel {

    public String getNonce() {
        return nonce;
    }

    public String getApiKey() {
        return apiKey;
    }

    private String nonce="";
    private String apiKey="";


}
