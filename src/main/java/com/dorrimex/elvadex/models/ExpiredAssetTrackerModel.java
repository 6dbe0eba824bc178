/*
 * Holds one expired tracker record (selected plan, plan options, device identifiers, model, order
 * type and expiry date) and passes it between Android components as a Parcelable. Fields are
 * filled through the setters or by the Parcel constructor. writeToParcel writes them in one fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must always
 * change together. Nullable Long fields go through writeValue/readValue so that null survives the
 * trip, and the expiry date travels as epoch milliseconds.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class ExpiredAssetTrackerModel implements Parcelable {

    private Long planId;
    private String planName;
    /**
     * Starts as an empty list so getPlanDropDown returns a list on a freshly built object; the
     * setter or the Parcel constructor can replace it, and a null list written by writeTypedList
     * is read back as null by createTypedArrayList.
     */
    private ArrayList<EntityIdAndValueModel> planDropDown = new ArrayList<>();
    private String imeiNumber;
    private Long trackerId;
    private String trackerName;
    private String deviceDetailsId;
    private Long modelId;
    private String modelNo;
    private String orderType;
    private Date expiryDate;

    /**
     * Leaves every field null except the empty planDropDown list; callers fill the record through
     * the setters.
     */
    public ExpiredAssetTrackerModel() {
        super();
    }


    public String getDeviceDetailsId() {
        return deviceDetailsId;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public Long getModelId() {
        return modelId;
    }

    public String getModelNo() {
        return modelNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public ArrayList<EntityIdAndValueModel> getPlanDropDown() {
        return planDropDown;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setDeviceDetailsId(String deviceDetailsId) {
        this.deviceDetailsId = deviceDetailsId;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getPlanDropDown.
     */
    public void setPlanDropDown(ArrayList<EntityIdAndValueModel> planDropDown) {
        this.planDropDown = planDropDown;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances;
     * createFromParcel delegates to the Parcel constructor and newArray sizes typed arrays.
     */
    public static final Parcelable.Creator<ExpiredAssetTrackerModel> CREATOR = new Parcelable.Creator<ExpiredAssetTrackerModel>() {
        @Override
        public ExpiredAssetTrackerModel createFromParcel(Parcel source) {
            return new ExpiredAssetTrackerModel(source);
        }

        @Override
        public ExpiredAssetTrackerModel[] newArray(int size) {
            return new ExpiredAssetTrackerModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the number, so a null planId is written as a null
        // marker and read back as null, which writeLong on a primitive could not do.
        dest.writeValue(this.planId);
        dest.writeString(this.planName);
        // Each element is written through its own writeToParcel and rebuilt by
        // EntityIdAndValueModel.CREATOR in the Parcel constructor.
        dest.writeTypedList(this.planDropDown);
        dest.writeString(this.imeiNumber);
        dest.writeValue(this.trackerId);
        dest.writeString(this.trackerName);
        dest.writeString(this.deviceDetailsId);
        dest.writeValue(this.modelId);
        dest.writeString(this.modelNo);
        dest.writeString(this.orderType);
        // -1 marks a missing date
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of place would
     * shift every later field.
     */
    public ExpiredAssetTrackerModel(Parcel in) {
        // The cast is needed because readValue returns Object; the Long class loader is enough to
        // resolve a boxed Long.
        this.planId = (Long) in.readValue(Long.class.getClassLoader());
        this.planName = in.readString();
        this.planDropDown = in.createTypedArrayList(EntityIdAndValueModel.CREATOR);
        this.imeiNumber = in.readString();
        this.trackerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trackerName = in.readString();
        this.deviceDetailsId = in.readString();
        this.modelId = (Long) in.readValue(Long.class.getClassLoader());
        this.modelNo = in.readString();
        this.orderType = in.readString();
        // Example: an expiry of 5000 ms is written as the long 5000 and rebuilt as new Date(5000),
        // while the sentinel -1 becomes a null date.
        long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
    }
}
