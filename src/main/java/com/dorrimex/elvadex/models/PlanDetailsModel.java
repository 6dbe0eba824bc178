/*
 * Carries a subscription plan's pricing for a device and its service, along with the vehicle and
 * order it applies to, and passes it between Android components as a Parcel. Most prices, taxes,
 * discounts and totals are kept as strings, while taxableAmountPrice, taxedAmountPrice and
 * totalPrice are doubles. The class does no arithmetic of its own. writeToParcel and the Parcel
 * constructor follow one fixed order that differs from the declaration order, so both must be
 * edited together. clone returns a field-by-field copy.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanDetailsModel implements Parcelable, Cloneable {
    /**
     * These initializers are the defaults for a plan built empty: -1 for planId, validity and
     * entityType, and empty strings for the text fields that follow.
     */
    private long planId = -1;
    private String planName = "";
    private String deviceModel = "";
    private String devicePrice = "";
    private String deviceTaxPrice = "";
    private String deviceTaxPercentage = "";

    private String servicePrice = "";
    private String serviceTaxPrice = "";
    private String serviceTaxPercentage = "";
    private String taxedAmount = "";

    private int validity = -1;
    private String feature = "";
    private int entityType = -1;
    private String deviceTotal = "", deviceDiscount = "";
    private String serviceTotal = "", serviceDiscount = "";
    private String taxableTotal = "", taxTotal = "";
    /**
     * Unlike the fields above, these have no initializer. vehicleNumber, orderType, totalAmount,
     * deviceDetailsId and the Long ids start as null, and the doubles start at 0.0.
     */
    private String vehicleNumber, orderType;
    private String totalAmount;
    /**
     * Numeric counterparts stored as doubles beside the string amounts; nothing in this class
     * keeps the two forms in step.
     */
    private double taxableAmountPrice,taxedAmountPrice;
    private double totalPrice;

    /**
     * Boxed so it can be null; writeValue and readValue below keep that null across a Parcel.
     */
    private Long vehicleId;

    private String deviceDetailsId;

    /**
     * Boxed like vehicleId, for the same null-preserving Parcel round trip.
     */
    private Long modelId;

    public String getDeviceDetailsId() {
        return deviceDetailsId;
    }

    public void setDeviceDetailsId(String deviceDetailsId) {
        this.deviceDetailsId = deviceDetailsId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public double getTaxedAmountPrice() {
        return taxedAmountPrice;
    }

    public void setTaxedAmountPrice(double taxedAmountPrice) {
        this.taxedAmountPrice = taxedAmountPrice;
    }

    public double getTaxableAmountPrice() {
        return taxableAmountPrice;
    }

    public void setTaxableAmountPrice(double taxableAmountPrice) {
        this.taxableAmountPrice = taxableAmountPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Builds an empty plan to be filled through setters; all starting values come from the field
     * initializers.
     */
    public PlanDetailsModel() {

    }

    public long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDevicePrice() {
        return devicePrice;
    }

    public String getDeviceTaxPrice() {
        return deviceTaxPrice;
    }

    public String getDeviceTaxPercentage() {
        return deviceTaxPercentage;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServiceTaxPrice() {
        return serviceTaxPrice;
    }

    public String getServiceTaxPercentage() {
        return serviceTaxPercentage;
    }

    public String getTaxedAmount() {
        return taxedAmount;
    }

    public int getValidity() {
        return validity;
    }

    public String getFeature() {
        return feature;
    }

    public int getEntityType() {
        return entityType;
    }

    public String getDeviceTotal() {
        return deviceTotal;
    }

    public String getDeviceDiscount() {
        return deviceDiscount;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public String getServiceDiscount() {
        return serviceDiscount;
    }

    public String getTaxableTotal() {
        return taxableTotal;
    }

    public String getTaxTotal() {
        return taxTotal;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDevicePrice(String devicePrice) {
        this.devicePrice = devicePrice;
    }

    public void setDeviceTaxPrice(String deviceTaxPrice) {
        this.deviceTaxPrice = deviceTaxPrice;
    }

    public void setDeviceTaxPercentage(String deviceTaxPercentage) {
        this.deviceTaxPercentage = deviceTaxPercentage;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceTaxPrice(String serviceTaxPrice) {
        this.serviceTaxPrice = serviceTaxPrice;
    }

    public void setServiceTaxPercentage(String serviceTaxPercentage) {
        this.serviceTaxPercentage = serviceTaxPercentage;
    }

    public void setTaxedAmount(String taxedAmount) {
        this.taxedAmount = taxedAmount;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setDeviceTotal(String deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    public void setDeviceDiscount(String deviceDiscount) {
        this.deviceDiscount = deviceDiscount;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public void setServiceDiscount(String serviceDiscount) {
        this.serviceDiscount = serviceDiscount;
    }

    public void setTaxableTotal(String taxableTotal) {
        this.taxableTotal = taxableTotal;
    }

    public void setTaxTotal(String taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * Object.clone copies each field's value, so the copy shares the same String and Long
     * instances and gets its own primitives. Declaring Cloneable is what lets super.clone succeed
     * instead of throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 values in a fixed order: planId, the device strings, the service strings,
     * taxedAmount, totalAmount, taxableTotal, taxTotal, validity, feature, entityType,
     * vehicleNumber, orderType, the three doubles, then vehicleId, deviceDetailsId and modelId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.planId);
        // writeString accepts null, so text fields that start as null pass through and come back
        // as null.
        dest.writeString(this.planName);
        dest.writeString(this.deviceModel);
        dest.writeString(this.devicePrice);
        dest.writeString(this.deviceTaxPrice);
        dest.writeString(this.deviceTaxPercentage);
        dest.writeString(this.deviceTotal);
        dest.writeString(this.deviceDiscount);
        dest.writeString(this.servicePrice);
        dest.writeString(this.serviceTaxPrice);
        dest.writeString(this.serviceTaxPercentage);
        dest.writeString(this.serviceTotal);
        dest.writeString(this.serviceDiscount);
        dest.writeString(this.taxedAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.taxableTotal);
        dest.writeString(this.taxTotal);
        dest.writeInt(this.validity);
        dest.writeString(this.feature);
        dest.writeInt(this.entityType);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.orderType);
        dest.writeDouble(this.taxableAmountPrice);
        dest.writeDouble(this.taxedAmountPrice);
        dest.writeDouble(this.totalPrice);
        // writeValue records a type tag before the value, so a null vehicleId is written as a null
        // marker. writeLong would instead fail while unboxing null.
        dest.writeValue(this.vehicleId);
        dest.writeString(this.deviceDetailsId);
        dest.writeValue(this.modelId);

    }

    /**
     * Lets Android rebuild plans, and arrays of them, from a Parcel; Android finds it through this
     * exact public static field name.
     */
    public static final Parcelable.Creator<PlanDetailsModel> CREATOR = new Parcelable.Creator<PlanDetailsModel>() {
        @Override
        public PlanDetailsModel createFromParcel(Parcel source) {
            return new PlanDetailsModel(source);
        }

        @Override
        public PlanDetailsModel[] newArray(int size) {
            return new PlanDetailsModel[size];
        }
    };

    /**
     * Reads the 28 values in exactly the order writeToParcel wrote them. The reads carry no field
     * names, so one swapped or missing read shifts every value after it; for example, taxableTotal
     * would receive the totalAmount string.
     */
    public PlanDetailsModel(Parcel source) {
        this.planId = source.readLong();
        this.planName = source.readString();
        this.deviceModel = source.readString();
        this.devicePrice = source.readString();
        this.deviceTaxPrice = source.readString();
        this.deviceTaxPercentage = source.readString();
        this.deviceTotal = source.readString();
        this.deviceDiscount = source.readString();
        this.servicePrice = source.readString();
        this.serviceTaxPrice = source.readString();
        this.serviceTaxPercentage = source.readString();
        this.serviceTotal = source.readString();
        this.serviceDiscount = source.readString();
        this.taxedAmount = source.readString();
        this.totalAmount = source.readString();
        this.taxableTotal = source.readString();
        this.taxTotal = source.readString();
        this.validity = source.readInt();
        this.feature = source.readString();
        this.entityType = source.readInt();
        this.vehicleNumber = source.readString();
        this.orderType = source.readString();
        this.taxableAmountPrice = source.readDouble();
        this.taxedAmountPrice = source.readDouble();
        this.totalPrice = source.readDouble();
        // readValue returns the boxed Long, or null when a null was written, so the cast keeps a
        // missing id as null. The Long class loader is enough because Long is a platform type.
        this.vehicleId = (Long) source.readValue(Long.class.getClassLoader());
        this.deviceDetailsId = source.readString();
        this.modelId = (Long) source.readValue(Long.class.getClassLoader());
    }
}
