/*
 * Holds the key fields that identify a document: a customer id, a customer type, a document name
 * id and a document version. It is filled through setters and moves between components as a
 * Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR, use the same
 * field order and the same write method for each field.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UtilityDocumentKeyModel implements Parcelable {

    /**
     * Three of the key fields are boxed types so they can be null; documentNameId is a primitive
     * int and cannot be.
     */
    private Long customerId;
    private Integer customerType;
    private int documentNameId;
    private Integer documentVersion;

    /**
     * The boxed fields start null, and documentNameId starts at -1 because an int has no null.
     */
    public UtilityDocumentKeyModel() {
        this.customerId = null;
        this.customerType = null;
        this.documentNameId = -1;
        this.documentVersion = null;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public int getDocumentNameId() {
        return documentNameId;
    }

    public Integer getDocumentVersion() {
        return documentVersion;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public void setDocumentNameId(int documentNameId) {
        this.documentNameId = documentNameId;
    }

    public void setDocumentVersion(Integer documentVersion) {
        this.documentVersion = documentVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boxed fields go through writeValue, which tags each value with its type so a null
     * survives. The int uses writeInt, so it is always present.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.customerId);
        dest.writeValue(this.customerType);
        // A plain int with no null tag; the Parcel constructor must read it with readInt at the
        // same position.
        dest.writeInt(this.documentNameId);
        dest.writeValue(this.documentVersion);
    }

    /**
     * Reads the fields in the order written; readValue returns a boxed Long or Integer, and the
     * cast matches the type each was written with.
     */
    public UtilityDocumentKeyModel(Parcel in) {
        this.customerId = (Long) in.readValue(Long.class.getClassLoader());
        this.customerType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.documentNameId = in.readInt();
        this.documentVersion = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<UtilityDocumentKeyModel> CREATOR = new Creator<UtilityDocumentKeyModel>() {
        @Override
        public UtilityDocumentKeyModel createFromParcel(Parcel source) {
            return new UtilityDocumentKeyModel(source);
        }

        @Override
        public UtilityDocumentKeyModel[] newArray(int size) {
            return new UtilityDocumentKeyModel[size];
        }
    };
}
