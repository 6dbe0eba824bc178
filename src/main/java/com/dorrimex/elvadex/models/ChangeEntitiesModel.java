/*
 * Gathers the inputs for changing a user's mobile number, email or password, together with OTP
 * state, in a mutable holder. Its Gson annotations rename several fields in JSON. Each field
 * starts at a sentinel: -1 for ids and types, an empty string for text, and false for flags, so
 * none is null unless a setter stores null. Fields without @SerializedName keep their Java names
 * as JSON keys.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

public class ChangeEntitiesModel{

    /**
     * -1 marks an id or type that has not been assigned. Real values come through the setters.
     */
    private int userId = -1;
    private int userType = -1;

    /**
     * The JSON key is "mobile", not the field name. Renaming the field leaves the wire format
     * alone, but editing this annotation changes it.
     */
    @SerializedName("mobile")
    private String mobileNo = "";

    @SerializedName("email")
    private String emailId = "";

    /**
     * Sent under "password". The separate oldPassword field has no annotation, so Gson uses
     * "oldPassword" as its key.
     */
    @SerializedName("password")
    private String newPassword = "";

    private String oldPassword = "";

    private int requestedBy = -1;
    private int requestedById = -1;

    /**
     * Gson takes the key isMobileVerified from the field name, not from the getter or setter.
     */
    private boolean isMobileVerified = false;
    private boolean isOtpSent = false;

    /**
     * The OTP value travels under the JSON key "mobilePin".
     */
    @SerializedName("mobilePin")
    private String otp = "";


    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getOtp() {
        return otp;
    }

    public int getRequestedBy() {
        return requestedBy;
    }

    public int getRequestedById() {
        return requestedById;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    public boolean isOtpSent() {
        return isOtpSent;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileVerified(boolean mobileVerified) {
        isMobileVerified = mobileVerified;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpSent(boolean otpSent) {
        isOtpSent = otpSent;
    }

    public void setRequestedBy(int requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(int requestedById) {
        this.requestedById = requestedById;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


}
