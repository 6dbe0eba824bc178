/*
 * Describes a maintenance party: its name, address, state, contact person and phone numbers, tax
 * details, and the user and requester identifiers tied to it. It crosses Android component
 * boundaries as a Parcelable. An instance is built empty, from an id and name, or from a Parcel,
 * and then filled through setters. writeToParcel and the Parcel constructor share a fixed
 * twelve-field order. Apart from partyId, every field is a String stored exactly as given, with no
 * validation.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintenancePartyModel implements Parcelable {
    /**
     * The explicit null initialisers match Java's defaults, so every field starts null whichever
     * constructor runs.
     */
    private Long partyId = null;
    private String partyName = null;
    private String address = null;
    private String state = null;
    private String personName = null;
    /**
     * Phone numbers are strings, which keeps leading zeros and symbols such as '+' intact.
     */
    private String mobileNumber = null;
    private String alternateMobileNumber = null;
    private String taxDetails = null;
    /**
     * userId and requestedById are kept as strings even though partyId is a Long, so no numeric
     * conversion happens between them.
     */
    private String userId = null;
    private String userType = null;
    private String requestedBy = null;
    private String requestedById = null;

    public String getAddress() {
        return address;
    }

    public String getAlternateMobileNumber() {
        return alternateMobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Long getPartyId() {
        return partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPersonName() {
        return personName;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getState() {
        return state;
    }

    public String getTaxDetails() {
        return taxDetails;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlternateMobileNumber(String alternateMobileNumber) {
        this.alternateMobileNumber = alternateMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTaxDetails(String taxDetails) {
        this.taxDetails = taxDetails;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public MaintenancePartyModel() {
    }

    /**
     * Fills only the id and name; the other ten fields stay null until set.
     */
    public MaintenancePartyModel(Long partyId, String partyName) {
        this.partyId = partyId;
        this.partyName = partyName;
    }


    @Override
    public int describeContents() {
        // Returns zero since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // partyId goes through writeValue so a null id is preserved. The remaining strings use
        // writeString, which the Parcel constructor mirrors with readString in the same order.
        dest.writeValue(this.partyId);
        dest.writeString(this.partyName);
        dest.writeString(this.address);
        dest.writeString(this.state);
        dest.writeString(this.personName);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.alternateMobileNumber);
        dest.writeString(this.taxDetails);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.requestedBy);
        dest.writeString(this.requestedById);
    }

    /**
     * Reads the twelve fields in the order writeToParcel wrote them. Any field added there must be
     * read at the same position here, or every later string shifts by one.
     */
    public MaintenancePartyModel(Parcel in) {
        this.partyId = (Long) in.readValue(Long.class.getClassLoader());
        this.partyName = in.readString();
        this.address = in.readString();
        this.state = in.readString();
        this.personName = in.readString();
        this.mobileNumber = in.readString();
        this.alternateMobileNumber = in.readString();
        this.taxDetails = in.readString();
        this.userId = in.readString();
        this.userType = in.readString();
        this.requestedBy = in.readString();
        this.requestedById = in.readString();
    }

    /**
     * The Parcelable contract needs this static CREATOR; newArray only allocates, leaving each
     * element null.
     */
    public static final Creator<MaintenancePartyModel> CREATOR = new Creator<MaintenancePartyModel>() {
        @Override
        public MaintenancePartyModel createFromParcel(Parcel source) {
            return new MaintenancePartyModel(source);
        }

        @Override
        public MaintenancePartyModel[] newArray(int size) {
            return new MaintenancePartyModel[size];
        }
    };
}
