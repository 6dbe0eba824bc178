/*
 * Gson-mapped on/off state for one entity type, with active read from the JSON key status and left
 * null when that key is absent; equals compares entityType alone.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

public class NotifyStatusModel {

    @SerializedName("status")
    private Boolean active = null;
    private int entityType = -1;

    @Override
    public boolean equals(Object obj) {

        return obj != null && ((NotifyStatusModel) obj).entityType == entityType;
    }

    public int getEntityType() {
        return entityType;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }
}
