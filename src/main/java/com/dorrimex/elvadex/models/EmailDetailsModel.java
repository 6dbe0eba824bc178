/*
 * Carries a user's verified and unverified email addresses plus a verified flag, mapped from JSON
 * by Gson and Serializable so it can be passed whole.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailDetailsModel implements Serializable {

    /**
     * Both addresses start as empty strings, so when Gson builds through the no-argument
     * constructor a missing key leaves "" rather than null.
     */
    @SerializedName("email") private String verifiedEmailId = "";
    @SerializedName("notVerifiedEmail") private String notVerifiedEmailId = "";
    /**
     * Has no annotation, so under default naming the JSON key is "isEmailVerified".
     */
    private boolean isEmailVerified = false;

    public EmailDetailsModel() {
    }

    public String getNotVerifiedEmailId() {
        return notVerifiedEmailId;
    }

    public String getVerifiedEmailId() {
        return verifiedEmailId;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.isEmailVerified = emailVerified;
    }

    public void setNotVerifiedEmailId(String notVerifiedEmailId) {
        this.notVerifiedEmailId = notVerifiedEmailId;
    }

    public void setVerifiedEmailId(String verifiedEmailId) {
        this.verifiedEmailId = verifiedEmailId;
    }
}
