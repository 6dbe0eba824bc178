/*
 * Holds a vehicle insurance policy's details and makes them Parcelable. As a data-binding
 * observable, it keeps a derived actualPrice in step with price and discount. setPrice and
 * setDiscount each reset actualPrice to price, then replace it with price minus discount when both
 * strings are non-empty and parse as doubles. setActualPrice raises a binding change notification
 * so bound views refresh, while most other setters change their fields without notifying.
 * writeToParcel and the Parcel constructor share one field order that both must keep.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import app.export.StringUtils;

import java.util.Date;

/**
 * Extends BaseObservable so data-binding layouts can register for the change events that
 * setActualPrice and setPrice raise.
 */
public class InsuranceDetailsModel extends BaseObservable implements Parcelable {

    private Long insuranceId = null;
    /**
     * A primitive, so it never holds null. The no-argument constructor sets it to -1, while the
     * two-argument constructor leaves it at 0.
     */
    private long vehicleId;
    private String remark = null;
    private String userType = null;
    private String discount = null;
    private String actualPrice = null;
    private String price = null;
    private String requestedById = null;
    private String agentName = null;
    private String insuranceCompanyName = null;
    private String userId = null;
    private String policyNumber = null;
    private String insuranceType = null;
    private Date validTillDate = null;
    private String requestedBy = null;
    private Date effectiveFromDate = null;
    private String policyImageUrl = null;
    private String policyFilePath = null;
    private String vehicleNumber = null;

    /**
     * Sets only the id and company name. All other references stay null, and vehicleId stays 0.
     */
    public InsuranceDetailsModel(Long insuranceId, String insuranceCompanyName) {
        this.insuranceId = insuranceId;
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getDiscount() {
        return discount;
    }

    public Date getEffectiveFromDate() {
        return effectiveFromDate;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public Long getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getPolicyFilePath() {
        return policyFilePath;
    }

    public String getPolicyImageUrl() {
        return policyImageUrl;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Date getValidTillDate() {
        return validTillDate;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
        // notifyPropertyChanged takes a data-binding property id, and bound views listening on
        // that id re-read this value. No notification is raised for values assigned without going
        // through this method, such as in the Parcel constructor.
        notifyPropertyChanged(7);
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Resets actualPrice to the plain price first, so when either value fails the check on StringUtils.isNotEmpty the
     * displayed actual price falls back to price. Example: price "1000" and discount "150" give
     * actualPrice "850.0".
     */
    public void setDiscount(String discount) {
        this.discount = discount;
        setActualPrice(price);
        if (StringUtils.isNotEmpty(price) && StringUtils.isNotEmpty(discount)) {
            try {
                // No lower bound is applied: price "100" with discount "150" gives actualPrice
                // "-50.0".
                setActualPrice(String.valueOf(Double.parseDouble(price) - Double.parseDouble(discount)));
            } catch (NumberFormatException ignored) {
                // actualPrice stays at price until both values are numeric.
            }
        }
    }

    public void setEffectiveFromDate(Date effectiveFromDate) {
        this.effectiveFromDate = effectiveFromDate;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public void setInsuranceId(Long insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setPolicyFilePath(String policyFilePath) {
        this.policyFilePath = policyFilePath;
    }

    public void setPolicyImageUrl(String policyImageUrl) {
        this.policyImageUrl = policyImageUrl;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPrice(String price) {
        // price is stored and its own change notified before actualPrice is recomputed, so the
        // price notification fires before the actualPrice one.
        this.price = price;
        notifyPropertyChanged(121);
        // Resetting to price first means an empty or non-numeric price or discount leaves
        // actualPrice equal to price. For example, price "1200" with discount "ten" throws
        // NumberFormatException and actualPrice stays "1200".
        setActualPrice(price);
        // Uses the discount already stored, so calling setDiscount before setPrice still yields
        // the difference once both are set.
        if (StringUtils.isNotEmpty(price) && StringUtils.isNotEmpty(discount)) {
            try {
                setActualPrice(String.valueOf(Double.parseDouble(price) - Double.parseDouble(discount)));
            } catch (NumberFormatException ignored) {
                // actualPrice stays at price until both values are numeric.
            }
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setValidTillDate(Date validTillDate) {
        this.validTillDate = validTillDate;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Marks the vehicle as unset with -1, and a fresh model carries that value through
     * writeToParcel.
     */
    public InsuranceDetailsModel() {
        vehicleId = -1L;
    }

    /**
     * Reads in writeToParcel's exact order. Fields are assigned directly, so no binding
     * notifications fire while rebuilding, and actualPrice is taken as written rather than
     * recomputed.
     */
    public InsuranceDetailsModel(Parcel in) {
        insuranceId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleId = in.readLong();
        remark = in.readString();
        userType = in.readString();
        discount = in.readString();
        actualPrice = in.readString();
        price = in.readString();
        requestedById = in.readString();
        agentName = in.readString();
        insuranceCompanyName = in.readString();
        userId = in.readString();
        policyNumber = in.readString();
        insuranceType = in.readString();
        long tmpValidTillDate = in.readLong();
        // -1 is read as a missing date for both validTillDate and effectiveFromDate, matching how
        // writeToParcel encodes null.
        validTillDate = tmpValidTillDate == -1 ? null : new Date(tmpValidTillDate);
        requestedBy = in.readString();
        long tmpEffectiveFromDate = in.readLong();
        effectiveFromDate = tmpEffectiveFromDate == -1 ? null : new Date(tmpEffectiveFromDate);
        policyImageUrl = in.readString();
        policyFilePath = in.readString();
        vehicleNumber = in.readString();
    }

    public static final Creator<InsuranceDetailsModel> CREATOR = new Creator<InsuranceDetailsModel>() {
        @Override
        public InsuranceDetailsModel createFromParcel(Parcel in) {
            return new InsuranceDetailsModel(in);
        }

        @Override
        public InsuranceDetailsModel[] newArray(int size) {
            return new InsuranceDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null insuranceId distinguishable from a number. vehicleId is
        // primitive, so writeLong is enough for it.
        dest.writeValue(insuranceId);
        dest.writeLong(vehicleId);
        dest.writeString(remark);
        dest.writeString(userType);
        dest.writeString(discount);
        dest.writeString(actualPrice);
        dest.writeString(price);
        dest.writeString(requestedById);
        dest.writeString(agentName);
        dest.writeString(insuranceCompanyName);
        dest.writeString(userId);
        dest.writeString(policyNumber);
        dest.writeString(insuranceType);
        // Dates are sent as epoch milliseconds. A null date is written as -1, and a date at
        // exactly -1 ms also reads back as null.
        dest.writeLong(validTillDate != null ? validTillDate.getTime() : -1);
        dest.writeString(requestedBy);
        dest.writeLong(effectiveFromDate != null ? effectiveFromDate.getTime() : -1);
        dest.writeString(policyImageUrl);
        dest.writeString(policyFilePath);
        dest.writeString(vehicleNumber);
    }
}
