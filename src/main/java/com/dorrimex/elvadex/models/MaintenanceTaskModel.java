/*
 * Describes a maintenance task definition: its id, name, description and the user fields attached
 * to it. Gson maps description to the JSON key "discription". The object moves between Android
 * components as a Parcelable whose writer and reader handle the same seven fields in the same
 * order. MaintenanceReminderModel and MaintenanceTaskDetailsModel each nest one and parcel it
 * through writeParcelable.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaintenanceTaskModel implements Parcelable {
    private Long maintenanceTaskId = null;
    private String taskName = null;
    /**
     * Because of this mapping, JSON that carries only a "description" key leaves this field null.
     */
    @SerializedName("discription")
    private String description = null;
    private String userId = null;
    private String userType = null;
    private String requestedById = null;
    private String requestedBy = null;

    /**
     * Android finds this CREATOR by name; readParcelable in the outer models' Parcel constructors
     * goes through it.
     */
    public static final Parcelable.Creator<MaintenanceTaskModel> CREATOR = new Parcelable.Creator<MaintenanceTaskModel>() {
        @Override
        public MaintenanceTaskModel createFromParcel(Parcel in) {
            return new MaintenanceTaskModel(in);
        }

        @Override
        public MaintenanceTaskModel[] newArray(int size) {
            return new MaintenanceTaskModel[size];
        }
    };

    public MaintenanceTaskModel() {
    }

    public String getDescription() {
        return description;
    }

    public Long getMaintenanceTaskId() {
        return maintenanceTaskId;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaintenanceTaskId(Long maintenanceTaskId) {
        this.maintenanceTaskId = maintenanceTaskId;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id readable as null; the strings after it follow the order the
        // Parcel constructor reads.
        dest.writeValue(maintenanceTaskId);
        dest.writeString(taskName);
        dest.writeString(description);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(requestedById);
        dest.writeString(requestedBy);
    }

    /**
     * Sets only the id, name and description; the user fields stay null.
     */
    public MaintenanceTaskModel(Long taskId, String taskName, String description){
        this.maintenanceTaskId = taskId;
        this.taskName = taskName;
        this.description = description;
    }

    /**
     * Mirror of writeToParcel: a mismatch garbles this task's fields and, if the number of reads
     * changes, every field read after it from an outer model's parcel.
     */
    public MaintenanceTaskModel(Parcel in) {
        maintenanceTaskId = (Long) in.readValue(Long.class.getClassLoader());
        taskName = in.readString();
        description = in.readString();
        userId = in.readString();
        userType = in.readString();
        requestedById = in.readString();
        requestedBy = in.readString();
    }
}
