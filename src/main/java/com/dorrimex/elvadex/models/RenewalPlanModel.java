/*
 * Holds a renewal plan's price breakdown as text: device price, tax price, tax percentage and
 * total, the same four for service, then taxable, taxed and total amounts, plus a numeric
 * totalPrice and validity. The class does no arithmetic, so the parts agree only as far as whoever
 * sets them makes them agree. writeToParcel and the Parcel constructor exchange sixteen values in
 * declaration order, and CREATOR routes unparcelling to that constructor.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RenewalPlanModel implements Parcelable {
    /**
     * The explicit null and 0 initializers equal Java's defaults, so a fresh instance has every
     * text field null and totalPrice at 0.0.
     */
    private Long planId = null;
    private String planName = null;
    private String deviceModel = null;
    /**
     * The device group is four separate strings. Nothing checks that price plus tax price equals
     * the total.
     */
    private String devicePrice = null;
    private String deviceTaxPrice = null;
    private String deviceTaxPercentage = null;
    private String deviceTotal = null;
    /**
     * The service group mirrors the device group field for field and is parcelled right after it.
     */
    private String servicePrice = null;
    private String serviceTaxPrice = null;
    private String serviceTaxPercentage = null;
    private String serviceTotal = null;
    private String taxableAmount = null;
    private String taxedAmount = null;
    private String totalAmount = null;
    /**
     * This is the only primitive amount. It cannot be null, is written with writeDouble so it
     * reads back exactly, and stays 0.0 until setTotalPrice is called. It is kept apart from the
     * string totalAmount.
     */
    private double totalPrice = 0;
    private String validity = null;

    public RenewalPlanModel() {
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDevicePrice() {
        return devicePrice;
    }

    public String getDeviceTaxPercentage() {
        return deviceTaxPercentage;
    }

    public String getDeviceTaxPrice() {
        return deviceTaxPrice;
    }

    public String getDeviceTotal() {
        return deviceTotal;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public String getServiceTaxPrice() {
        return serviceTaxPrice;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public String getTaxableAmount() {
        return taxableAmount;
    }

    public String getTaxedAmount() {
        return taxedAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getValidity() {
        return validity;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDevicePrice(String devicePrice) {
        this.devicePrice = devicePrice;
    }

    public void setDeviceTaxPercentage(String deviceTaxPercentage) {
        this.deviceTaxPercentage = deviceTaxPercentage;
    }

    public void setDeviceTaxPrice(String deviceTaxPrice) {
        this.deviceTaxPrice = deviceTaxPrice;
    }

    public void setDeviceTotal(String deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceTaxPercentage(String serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setServiceTaxPrice(String serviceTaxPrice) {
        this.serviceTaxPrice = serviceTaxPrice;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public void setTaxableAmount(String taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public void setTaxedAmount(String taxedAmount) {
        this.taxedAmount = taxedAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // planId uses writeValue so a null id survives. Every other reference field is a String,
        // and writeString also preserves null.
        dest.writeValue(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.deviceModel);
        dest.writeString(this.devicePrice);
        dest.writeString(this.deviceTaxPrice);
        dest.writeString(this.deviceTaxPercentage);
        dest.writeString(this.deviceTotal);
        dest.writeString(this.servicePrice);
        dest.writeString(this.serviceTaxPrice);
        dest.writeString(this.serviceTaxPercentage);
        dest.writeString(this.serviceTotal);
        dest.writeString(this.taxableAmount);
        dest.writeString(this.taxedAmount);
        dest.writeString(this.totalAmount);
        // totalPrice sits between totalAmount and validity in the stream. The constructor must
        // call readDouble at exactly this position, or the double and the following validity
        // string are misread.
        dest.writeDouble(this.totalPrice);
        dest.writeString(this.validity);
    }

    public RenewalPlanModel(Parcel in) {
        // Each read mirrors the write at the same position, so a new field has to be added to both
        // methods at the same index.
        this.planId = (Long) in.readValue(Long.class.getClassLoader());
        this.planName = in.readString();
        this.deviceModel = in.readString();
        this.devicePrice = in.readString();
        this.deviceTaxPrice = in.readString();
        this.deviceTaxPercentage = in.readString();
        this.deviceTotal = in.readString();
        this.servicePrice = in.readString();
        this.serviceTaxPrice = in.readString();
        this.serviceTaxPercentage = in.readString();
        this.serviceTotal = in.readString();
        this.taxableAmount = in.readString();
        this.taxedAmount = in.readString();
        this.totalAmount = in.readString();
        this.totalPrice = in.readDouble();
        this.validity = in.readString();
    }

    public static final Parcelable.Creator<RenewalPlanModel> CREATOR = new Parcelable.Creator<RenewalPlanModel>() {
        @Override
        public RenewalPlanModel createFromParcel(Parcel source) {return new RenewalPlanModel(source);}

        @Override
        public RenewalPlanModel[] newArray(int size) {return new RenewalPlanModel[size];}
    };
}
