/*
 * Holds one maintenance reminder for a vehicle: the task it concerns, how and when to remind, the
 * notify-by flags (dashboard, push, email, SMS), mileage figures and completion status. Gson fills
 * and emits it, with two fields mapped to JSON keys other than their names. Data binding observes
 * it through BaseObservable, but only the setters for the four notify-by flags, the two
 * remind-before values and the current and target mileage notify observers. It also moves between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor carry every field
 * in one fixed order, with the nested MaintenanceTaskModel parceled as its own object.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MaintenanceReminderModel extends BaseObservable implements Parcelable {
    /**
     * Ids are boxed Longs so an unsaved reminder can carry null; writeToParcel uses writeValue for
     * them so that null survives the parcel round trip.
     */
    private Long reminderId = null;
    private Long vehicleId = null;
    private String vehicleNumber = null;
    private Long maintenanceTaskId = null;
    /**
     * Gson reads and writes the nested task under the key "addMaintenanceTask", the same key
     * MaintenanceTaskDetailsModel uses.
     */
    @SerializedName("addMaintenanceTask")
    private MaintenanceTaskModel maintenanceTaskModel = null;
    private String maintenanceTaskName = null;
    /**
     * Gson reads and writes this flag under the key "isOndashboard" rather than the field name.
     */
    @SerializedName("isOndashboard")
    private boolean isOnDashboard;
    private boolean isPushNotification;
    private boolean isEmail;
    private boolean isSms;
    /**
     * The no-arg constructor sets this to 1; the three-argument constructor leaves it at 0, and
     * other values arrive only through setRemindBy, Gson or a parcel.
     */
    private int remindBy;
    private Date remindDate = null;
    /**
     * Thresholds and mileage figures are held as strings; nothing in this class parses them.
     */
    private String remindBeforeDays = null;
    private String remindBeforeMileage = null;
    private String description = null;
    private String userId = null;
    private String userType = null;
    private String requestedBy = null;
    private String requestedById = null;
    private boolean isEditable;
    private boolean isDeletable;
    private String currentKmMileage = null;
    private String targetKmMileage = null;
    private String status = null;
    private String comment = null;
    private String completedOn = null;
    private boolean isCompleted;
    private int statusId;

    /**
     * Gson uses a no-arg constructor when one exists, so JSON without a remindBy value still
     * yields 1.
     */
    public MaintenanceReminderModel() {
        remindBy = 1;
    }

    /**
     * Android finds this public static CREATOR by name when unparceling; createFromParcel hands
     * off to the Parcel constructor, which must read fields in exactly the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<MaintenanceReminderModel> CREATOR = new Parcelable.Creator<MaintenanceReminderModel>() {
        @Override
        public MaintenanceReminderModel createFromParcel(Parcel in) {
            return new MaintenanceReminderModel(in);
        }

        @Override
        public MaintenanceReminderModel[] newArray(int size) {
            return new MaintenanceReminderModel[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public String getCurrentKmMileage() {
        return currentKmMileage;
    }

    public String getDescription() {
        return description;
    }

    public Long getMaintenanceTaskId() {
        return maintenanceTaskId;
    }

    public MaintenanceTaskModel getMaintenanceTaskModel() {
        return maintenanceTaskModel;
    }

    public String getMaintenanceTaskName() {
        return maintenanceTaskName;
    }

    public String getRemindBeforeDays() {
        return remindBeforeDays;
    }

    public String getRemindBeforeMileage() {
        return remindBeforeMileage;
    }

    public int getRemindBy() {
        return remindBy;
    }

    public Date getRemindDate() {
        return remindDate;
    }

    public Long getReminderId() {
        return reminderId;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getTargetKmMileage() {
        return targetKmMileage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isEmail() {
        return isEmail;
    }

    public boolean isOnDashboard() {
        return isOnDashboard;
    }

    public boolean isPushNotification() {
        return isPushNotification;
    }

    public boolean isSms() {
        return isSms;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public void setCurrentKmMileage(String currentKmMileage) {
        this.currentKmMileage = currentKmMileage;
        // Each notifying setter passes a fixed generated binding id to notifyPropertyChanged;
        // setters without such a call change the field without refreshing bound views.
        notifyPropertyChanged(30);
    }

    public void setDeletable(boolean deletable) {
        isDeletable = deletable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setEmail(boolean email) {
        isEmail = email;
        notifyPropertyChanged(46);
    }

    public void setMaintenanceTaskId(Long maintenanceTaskId) {
        this.maintenanceTaskId = maintenanceTaskId;
    }

    public void setMaintenanceTaskModel(MaintenanceTaskModel maintenanceTaskModel) {
        this.maintenanceTaskModel = maintenanceTaskModel;
    }

    public void setMaintenanceTaskName(String maintenanceTaskName) {
        this.maintenanceTaskName = maintenanceTaskName;
    }

    public void setOnDashboard(boolean onDashboard) {
        isOnDashboard = onDashboard;
        notifyPropertyChanged(106);
    }

    public void setPushNotification(boolean pushNotification) {
        isPushNotification = pushNotification;
        notifyPropertyChanged(123);
    }

    public void setRemindBeforeDays(String remindBeforeDays) {
        this.remindBeforeDays = remindBeforeDays;
        notifyPropertyChanged(129);
    }

    public void setRemindBeforeMileage(String remindBeforeMileage) {
        this.remindBeforeMileage = remindBeforeMileage;
        notifyPropertyChanged(130);
    }

    public void setRemindBy(int remindBy) {
        this.remindBy = remindBy;
    }

    public void setRemindDate(Date remindDate) {
        this.remindDate = remindDate;
    }

    public void setReminderId(Long reminderId) {
        this.reminderId = reminderId;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setSms(boolean sms) {
        isSms = sms;
        notifyPropertyChanged(139);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setTargetKmMileage(String targetKmMileage) {
        this.targetKmMileage = targetKmMileage;
        notifyPropertyChanged(145);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Fills only three fields: the taskId argument is stored as reminderId, not maintenanceTaskId,
     * and remindBy stays 0 because this constructor does not call the no-arg one.
     */
    public MaintenanceReminderModel(String vehicleNumber, Long taskId, String taskName){
        this.vehicleNumber = vehicleNumber;
        this.reminderId = taskId;
        this.maintenanceTaskName = taskName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here differs from the field declaration order, and the Parcel
        // constructor follows it exactly, so adding or moving a field means changing both methods
        // together. writeValue tags each Long with its type so null can be written and read back.
        dest.writeValue(reminderId);
        dest.writeValue(vehicleId);
        dest.writeString(vehicleNumber);
        dest.writeValue(maintenanceTaskId);
        dest.writeString(maintenanceTaskName);
        // A null nested task is written as a null entry and reads back as null.
        dest.writeParcelable(maintenanceTaskModel, flags);
        dest.writeString(description);
        // Each boolean is one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(isOnDashboard ? (byte) 1 : (byte) 0);
        dest.writeByte(isPushNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(isEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(isSms ? (byte) 1 : (byte) 0);
        dest.writeInt(remindBy);
        // A null date is written as -1 and any other date as its epoch milliseconds.
        dest.writeLong(remindDate != null ? remindDate.getTime() : -1);
        dest.writeString(remindBeforeDays);
        dest.writeString(currentKmMileage);
        dest.writeString(targetKmMileage);
        dest.writeString(remindBeforeMileage);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(requestedById);
        dest.writeString(requestedBy);
        dest.writeString(status);
        dest.writeByte(isEditable ? (byte) 1 : (byte) 0);
        dest.writeByte(isDeletable ? (byte) 1 : (byte) 0);
        dest.writeByte(isCompleted ? (byte) 1 : (byte) 0);
        dest.writeInt(statusId);
        dest.writeString(completedOn);
        dest.writeString(comment);
    }

    /**
     * Reads in the same sequence writeToParcel used; one misplaced read shifts every read after it
     * and garbles the rest of the object.
     */
    public MaintenanceReminderModel(Parcel in) {
        // readValue returns a boxed Long or null, matching the writeValue tags.
        reminderId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleNumber = in.readString();
        maintenanceTaskId = (Long) in.readValue(Long.class.getClassLoader());
        maintenanceTaskName = in.readString();
        // MaintenanceTaskModel's class loader is passed so the nested object's CREATOR can be
        // resolved.
        maintenanceTaskModel = in.readParcelable(MaintenanceTaskModel.class.getClassLoader());
        description = in.readString();
        isOnDashboard = in.readByte() != 0;
        isPushNotification = in.readByte() != 0;
        isEmail = in.readByte() != 0;
        isSms = in.readByte() != 0;
        remindBy = in.readInt();
        long tmpRemindDate = in.readLong();
        // A stored -1 becomes null; any other value, such as 0, becomes new Date(0).
        remindDate = tmpRemindDate == -1 ? null : new Date(tmpRemindDate);
        remindBeforeDays = in.readString();
        currentKmMileage = in.readString();
        targetKmMileage = in.readString();
        remindBeforeMileage = in.readString();
        userId = in.readString();
        userType = in.readString();
        requestedById = in.readString();
        requestedBy = in.readString();
        status = in.readString();
        isEditable = in.readByte() != 0;
        isDeletable = in.readByte() != 0;
        isCompleted = in.readByte() != 0;
        statusId = in.readInt();
        completedOn = in.readString();
        comment = in.readString();
    }
}
