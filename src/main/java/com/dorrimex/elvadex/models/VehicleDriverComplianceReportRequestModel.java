/*
 * Carries the filters for a compliance report request: an entity id and type, a user id and type,
 * and a date, which Gson sends under the key requestDate.
 */
package com.dorrimex.elvadex.models;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;


import java.util.Date;

/**
 * This class extends BaseObservable, but no setter raises a change event, so bound views are not
 * refreshed when these values change.
 */
public class VehicleDriverComplianceReportRequestModel extends BaseObservable {

    private Long entityId;
    private Long entityType;

    @SerializedName("requestDate")
    private Date selectedDate;

    private String userId;

    private String userType;

    public Long getEntityId() {
        return entityId;
    }

    public Long getEntityType() {
        return entityType;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(Long entityType) {
        this.entityType = entityType;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


}
