/*
 * Describes one renewal plan: an id, name, price and validity text, a list of feature types, an
 * order type and two flags. Gson or callers fill it through the empty constructor and setters. For
 * Android component passing, writeToParcel writes nine values in a fixed order, and the Parcel
 * constructor reads them back in that order, handing each feature entry to
 * FeatureTypeDetailsModel.CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RenewalPlanDetailModel implements Parcelable {

    /**
     * The boxed Long and Boolean fields can be null, so they use writeValue and readValue, which
     * store a type tag and keep null, instead of primitive writes.
     */
    private Long planId;
    private String planName;
    /**
     * Prices and validity are kept as text exactly as received; nothing here parses or checks
     * them.
     */
    private String planPrice;
    private String renewPrice;
    private String validity;
    /**
     * Gson reads the JSON key featureTypeList into this field, so renaming the Java field does not
     * change the JSON it expects.
     */
    @SerializedName("featureTypeList")
    private ArrayList<FeatureTypeDetailsModel> featureTypeDetailsModels;
    private Boolean isCustomized;
    private String orderType;
    private Boolean isRenew;

    public RenewalPlanDetailModel() {
    }

    /**
     * The accessors for isCustomized and isRenew drop the "is" prefix. The values are Boolean and
     * may be null, so unboxing them straight into a boolean throws.
     */
    public Boolean getCustomized() {
        return isCustomized;
    }

    public ArrayList<FeatureTypeDetailsModel> getFeatureTypeDetailsModels() {
        return featureTypeDetailsModels;
    }

    public String getOrderType() {
        return orderType;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public Boolean getRenew() {
        return isRenew;
    }

    public String getRenewPrice() {
        return renewPrice;
    }

    public String getValidity() {
        return validity;
    }

    public void setCustomized(Boolean customized) {
        isCustomized = customized;
    }

    public void setFeatureTypeDetailsModels(ArrayList<FeatureTypeDetailsModel> featureTypeDetailsModels) {
        this.featureTypeDetailsModels = featureTypeDetailsModels;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public void setRenew(Boolean renew) {
        isRenew = renew;
    }

    public void setRenewPrice(String renewPrice) {
        this.renewPrice = renewPrice;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.planPrice);
        dest.writeString(this.renewPrice);
        dest.writeString(this.validity);
        dest.writeTypedList(this.featureTypeDetailsModels);
        dest.writeValue(this.isCustomized);
        dest.writeString(this.orderType);
        dest.writeValue(this.isRenew);
    }

    public RenewalPlanDetailModel(Parcel in) {
        // The cast matches what writeValue stored, a Long or null. Reading out of order would make
        // this cast fail or assign the wrong field.
        this.planId = (Long) in.readValue(Long.class.getClassLoader());
        this.planName = in.readString();
        this.planPrice = in.readString();
        this.renewPrice = in.readString();
        this.validity = in.readString();
        this.featureTypeDetailsModels = in.createTypedArrayList(FeatureTypeDetailsModel.CREATOR);
        this.isCustomized = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.orderType = in.readString();
        this.isRenew = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RenewalPlanDetailModel> CREATOR = new Parcelable.Creator<RenewalPlanDetailModel>() {
        @Override
        public RenewalPlanDetailModel createFromParcel(Parcel source) {return new RenewalPlanDetailModel(source);}

        @Override
        public RenewalPlanDetailModel[] newArray(int size) {return new RenewalPlanDetailModel[size];}
    };
}
