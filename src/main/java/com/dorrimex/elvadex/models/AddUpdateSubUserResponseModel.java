/*
 * Gson target for a response holding a success flag and a sub-user object under the JSON key
 * "user".
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

public class AddUpdateSubUserResponseModel {

    /**
     * Both fields have defaults. If the JSON omits them, status stays false and subUserModel keeps
     * the instance created here instead of being null.
     */
    private boolean status = false;

    @SerializedName("user")
    private SubUserModel subUserModel = new SubUserModel();


    public SubUserModel getSubUserModel() {
        return subUserModel;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubUserModel(SubUserModel subUserModel) {
        this.subUserModel = subUserModel;
    }
}
