/*
 * Holds one priced line (plan, tracker model, quantity, rate, discount, taxable amount, three tax
 * amounts with their percentages, and a total) and carries it between Android components as a
 * Parcel. The no-argument constructor fills every field with -1 or an empty string, and setters
 * then fill values one at a time. No method here computes one amount from another, so totals and
 * tax figures are only as consistent as whatever sets them. writeToParcel and the Parcel
 * constructor form a pair that must list the same eighteen fields in the same order and with the
 * same types.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceWithTaxDistributionModel implements Parcelable {
    private long id;
    private String planName;
    private int planValidity;
    private long gpsModelId;
    private String gpsModelNo;
    private String hsnSacCode;
    private int quantity;
    private double rate;
    private double discountAmount;
    private double taxableAmount;

    /**
     * Each tax pair keeps an amount beside its percent, but nothing here ties them together, so
     * changing a percent leaves its amount as it was.
     */
    private double sgstAmount;
    private double sgstPercent;
    private double cgstAmount;
    private double cgstPercent;
    private double igstAmount;
    private double igstPercent;
    private double total;
    private int entityType;

    /**
     * Every numeric field starts at -1 rather than Java's 0, and every string starts at "" rather
     * than null. On an object built this way, getters never hand a null string to a caller, and a
     * 0 can only come from a setter.
     */
    public PriceWithTaxDistributionModel(){
        id = -1;
        planName = "";
        planValidity = -1;
        gpsModelId = -1;
        gpsModelNo = "";
        hsnSacCode = "";
        quantity = -1;
        rate = -1;
        discountAmount = -1;
        taxableAmount = -1;
        sgstAmount = -1;
        sgstPercent = -1;
        cgstAmount = -1;
        cgstPercent = -1;
        igstAmount = -1;
        igstPercent = -1;
        total = -1;
        entityType = -1;
    }

    public double getCgstAmount() {
        return cgstAmount;
    }

    public double getCgstPercent() {
        return cgstPercent;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getEntityType() {
        return entityType;
    }

    public long getGpsModelId() {
        return gpsModelId;
    }

    public String getGpsModelNo() {
        return gpsModelNo;
    }

    public String getHsnSacCode() {
        return hsnSacCode;
    }

    public long getId() {
        return id;
    }

    public double getIgstAmount() {
        return igstAmount;
    }

    public double getIgstPercent() {
        return igstPercent;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanValidity() {
        return planValidity;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getRate() {
        return rate;
    }

    public double getSgstAmount() {
        return sgstAmount;
    }

    public double getSgstPercent() {
        return sgstPercent;
    }

    public double getTaxableAmount() {
        return taxableAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setCgstAmount(double cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public void setCgstPercent(double cgstPercent) {
        this.cgstPercent = cgstPercent;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setGpsModelId(long gpsModelId) {
        this.gpsModelId = gpsModelId;
    }

    public void setGpsModelNo(String gpsModelNo) {
        this.gpsModelNo = gpsModelNo;
    }

    public void setHsnSacCode(String hsnSacCode) {
        this.hsnSacCode = hsnSacCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIgstAmount(double igstAmount) {
        this.igstAmount = igstAmount;
    }

    public void setIgstPercent(double igstPercent) {
        this.igstPercent = igstPercent;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanValidity(int planValidity) {
        this.planValidity = planValidity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSgstAmount(double sgstAmount) {
        this.sgstAmount = sgstAmount;
    }

    public void setSgstPercent(double sgstPercent) {
        this.sgstPercent = sgstPercent;
    }

    public void setTaxableAmount(double taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Android uses CREATOR to rebuild objects from a Parcel. createFromParcel simply delegates to
     * the Parcel constructor, and newArray supplies an empty typed array of the requested size for
     * bulk reads.
     */
    public static final Creator<PriceWithTaxDistributionModel> CREATOR = new Creator<PriceWithTaxDistributionModel>() {
        @Override
        public PriceWithTaxDistributionModel createFromParcel(Parcel in) {
            return new PriceWithTaxDistributionModel(in);
        }

        @Override
        public PriceWithTaxDistributionModel[] newArray(int size) {
            return new PriceWithTaxDistributionModel[size];
        }
    };

    /**
     * Returning 0 declares no file descriptors among the contents, which fits because only
     * primitives and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order: id, the plan fields, the model fields, quantity and the
     * money values, then entityType. The flags argument is unused because nothing nested is
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(planName);
        parcel.writeInt(planValidity);
        parcel.writeLong(gpsModelId);
        parcel.writeString(gpsModelNo);
        parcel.writeString(hsnSacCode);
        parcel.writeInt(quantity);
        parcel.writeDouble(rate);
        parcel.writeDouble(discountAmount);
        parcel.writeDouble(taxableAmount);
        parcel.writeDouble(sgstAmount);
        parcel.writeDouble(sgstPercent);
        parcel.writeDouble(cgstAmount);
        parcel.writeDouble(cgstPercent);
        parcel.writeDouble(igstAmount);
        parcel.writeDouble(igstPercent);
        parcel.writeDouble(total);
        parcel.writeInt(entityType);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, because a Parcel stores no field names.
     * Swapping two reads, for example rate and discountAmount, would silently exchange their
     * values. A type mismatch, such as readInt for a long, would shift every later field.
     */
    public PriceWithTaxDistributionModel(Parcel in) {
        id = in.readLong();
        planName = in.readString();
        planValidity = in.readInt();
        gpsModelId = in.readLong();
        gpsModelNo = in.readString();
        hsnSacCode = in.readString();
        quantity = in.readInt();
        rate = in.readDouble();
        discountAmount = in.readDouble();
        taxableAmount = in.readDouble();
        sgstAmount = in.readDouble();
        sgstPercent = in.readDouble();
        cgstAmount = in.readDouble();
        cgstPercent = in.readDouble();
        igstAmount = in.readDouble();
        igstPercent = in.readDouble();
        total = in.readDouble();
        entityType = in.readInt();
    }

}
