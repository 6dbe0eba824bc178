/*
 * Holds one sub-user account. Gson fills it from JSON through the annotations, data binding binds
 * it to views, and Android passes it between components as a Parcelable. Gson uses the no-argument
 * constructor, so any key the JSON leaves out keeps that constructor's defaults rather than null.
 * Five setters notify bound views and the rest change their field silently. writeToParcel and the
 * Parcel constructor must keep one field order, and equals matches instances by sub-user id alone.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubUserModel extends BaseObservable implements Parcelable {

    // "userType": 4  for subusers
    private String name;

    /**
     * Identity is the sub-user id alone. A non-SubUserModel argument, or one whose id is null,
     * is not equal unless it is this same object. hashCode is not overridden to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SubUserModel)) return false;
        SubUserModel subUserModel = (SubUserModel) obj;
        if (subUserModel.getSubUserId() != null && subUserModel.getSubUserId().equals(this.subUserId)) return true;
        return false;
    }

    @SerializedName("userId")
    private Long subUserId;

    @SerializedName("mobile")
    private String mobileNo;

    private String password;

    /**
     * The JSON key accountStatus is read as a boolean; instances from the no-argument constructor
     * start enabled.
     */
    @SerializedName("accountStatus")
    private boolean isAccountEnabled;

    @SerializedName("email")
    private String emailId;

    /**
     * It has no getter or setter, so it only travels through JSON and the parcel. The no-argument
     * constructor sets it to 4, matching the note above name.
     */
    private int userType;
    private boolean isMobileVerified;
    private boolean isPasswordChanged;
    private boolean isEmailVerified;

    @SerializedName("mainUserId")
    private String adminId;

    /**
     * Each of these four list fields expects a JSON array of Long ids under a singular key such as
     * vehicleId.
     */
    @SerializedName("vehicleId")
    private ArrayList<Long> vehicles;

    @SerializedName("vehicleGroup")
    private ArrayList<Long> vehicleGroups;

    @SerializedName("trackerId")
    private ArrayList<Long> assetTrackers;

    @SerializedName("driverId")
    private ArrayList<Long> driverIds;

    /**
     * Both access lists hold Parcelable elements and are parcelled with writeTypedList through
     * their element CREATORs.
     */
    private ArrayList<SubUserFeatureAccessModel> subUserAccessList;
    private ArrayList<SubUserAccessResponse> accountAccessList;

    /**
     * These two strings have no JSON annotation, so Gson uses the field names as keys. They stay
     * null unless set.
     */
    private String requestedBy;
    private String requestedById;

    /**
     * Empty strings and empty lists mean callers can read and append without null checks.
     * password, subUserId and adminId stay null until known.
     */
    public SubUserModel() {
        this.name = "";
        this.subUserId = null;
        this.mobileNo = "";
        this.password = null;
        this.isAccountEnabled = true;
        this.emailId = "";
        this.userType = 4;
        this.isMobileVerified = false;
        this.isPasswordChanged = false;
        this.isEmailVerified = false;
        this.adminId = null;
        this.vehicles = new ArrayList<>();
        this.vehicleGroups = new ArrayList<>();
        this.assetTrackers = new ArrayList<>();
        this.driverIds = new ArrayList<>();
        this.subUserAccessList = new ArrayList<>();
        this.accountAccessList = new ArrayList<>();
        this.requestedBy = null;
        this.requestedById = null;

    }

    /**
     * Only these four fields are set; every other field keeps its Java default. The lists are
     * null, userType is 0 and isAccountEnabled is false, unlike the no-argument constructor.
     */
    public SubUserModel(String name, String mobileNo, String emailId, String adminId) {
        this.name = name;
        this.mobileNo = mobileNo;
        this.emailId = emailId;
        this.adminId = adminId;
    }

    /**
     * Reads in exactly the order writeToParcel writes. driverIds comes last, after requestedById,
     * so any new field must be added at the same position in both methods.
     */
    public SubUserModel(Parcel in) {
        name = in.readString();
        // readValue returns the boxed Long, or null when a null id was written.
        subUserId = (Long) in.readValue(Long.class.getClassLoader());
        mobileNo = in.readString();
        password = in.readString();
        isAccountEnabled = in.readByte() != 0;
        emailId = in.readString();
        userType = in.readInt();
        isMobileVerified = in.readByte() != 0;
        isPasswordChanged = in.readByte() != 0;
        isEmailVerified = in.readByte() != 0;
        adminId = in.readString();
        // readList fills an existing list, so each list is created first. The three Long lists
        // come in the order vehicles, assetTrackers, vehicleGroups, which differs from their
        // declaration order.
        vehicles = new ArrayList<>();
        in.readList(vehicles, Long.class.getClassLoader());
        assetTrackers = new ArrayList<>();
        in.readList(assetTrackers, Long.class.getClassLoader());
        vehicleGroups = new ArrayList<>();
        in.readList(vehicleGroups, Long.class.getClassLoader());
        // createTypedArrayList builds each element with the given CREATOR, matching
        // writeTypedList.
        subUserAccessList = in.createTypedArrayList(SubUserFeatureAccessModel.CREATOR);
        accountAccessList = in.createTypedArrayList(SubUserAccessResponse.CREATOR);
        requestedBy = in.readString();
        requestedById = in.readString();
        driverIds = new ArrayList<>();
        in.readList(driverIds, Long.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<SubUserModel> CREATOR = new Creator<SubUserModel>() {
        @Override
        public SubUserModel createFromParcel(Parcel in) {
            return new SubUserModel(in);
        }

        @Override
        public SubUserModel[] newArray(int size) {
            return new SubUserModel[size];
        }
    };

    /**
     * Getters hand out the stored list itself, so a caller that edits it changes this model.
     */
    public ArrayList<SubUserAccessResponse> getAccountAccessList() {
        return accountAccessList;
    }

    public String getAdminId() {
        return adminId;
    }

    public ArrayList<Long> getAssetTrackers() {
        return assetTrackers;
    }

    public ArrayList<Long> getDriverIds() {
        return driverIds;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public ArrayList<SubUserFeatureAccessModel> getSubUserAccessList() {
        return subUserAccessList;
    }

    public Long getSubUserId() {
        return subUserId;
    }

    public ArrayList<Long> getVehicleGroups() {
        return vehicleGroups;
    }

    public ArrayList<Long> getVehicles() {
        return vehicles;
    }

    public boolean isAccountEnabled() {
        return isAccountEnabled;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    public boolean isPasswordChanged() {
        return isPasswordChanged;
    }

    /**
     * Setters store the caller's list reference as is, without a copy.
     */
    public void setAccountAccessList(ArrayList<SubUserAccessResponse> accountAccessList) {
        this.accountAccessList = accountAccessList;
    }

    /**
     * notifyPropertyChanged passes a fixed integer id to the data binding observers. A bound view
     * refreshes only for setters that make such a call.
     */
    public void setAccountEnabled(boolean accountEnabled) {
        isAccountEnabled = accountEnabled;
        notifyPropertyChanged(5);
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAssetTrackers(ArrayList<Long> assetTrackers) {
        this.assetTrackers = assetTrackers;
    }

    public void setDriverIds(ArrayList<Long> driverIds) {
        this.driverIds = driverIds;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
        notifyPropertyChanged(47);
    }

    /**
     * This setter does not notify observers, unlike setEmailId.
     */
    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        notifyPropertyChanged(98);
    }

    public void setMobileVerified(boolean mobileVerified) {
        isMobileVerified = mobileVerified;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(102);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(115);
    }

    public void setPasswordChanged(boolean passwordChanged) {
        isPasswordChanged = passwordChanged;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setSubUserAccessList(ArrayList<SubUserFeatureAccessModel> subUserAccessList) {
        this.subUserAccessList = subUserAccessList;
    }

    public void setSubUserId(Long subUserId) {
        this.subUserId = subUserId;
    }

    public void setVehicleGroups(ArrayList<Long> vehicleGroups) {
        this.vehicleGroups = vehicleGroups;
    }

    public void setVehicles(ArrayList<Long> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeValue tags the type, so a null subUserId survives the round trip.
        dest.writeValue(subUserId);
        dest.writeString(mobileNo);
        dest.writeString(password);
        dest.writeByte((byte) (isAccountEnabled ? 1 : 0));
        dest.writeString(emailId);
        dest.writeInt(userType);
        dest.writeByte((byte) (isMobileVerified ? 1 : 0));
        dest.writeByte((byte) (isPasswordChanged ? 1 : 0));
        dest.writeByte((byte) (isEmailVerified ? 1 : 0));
        dest.writeString(adminId);
        dest.writeList(vehicles);
        dest.writeList(assetTrackers);
        dest.writeList(vehicleGroups);
        dest.writeTypedList(subUserAccessList);
        dest.writeTypedList(accountAccessList);
        dest.writeString(requestedBy);
        dest.writeString(requestedById);
        dest.writeList(driverIds);
    }
}
