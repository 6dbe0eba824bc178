/*
 * Holds one tyre's statistics row: serial number, company, model, position, purchase and assign
 * dates, status, the vehicle number, a serial number, and approximate distance and life values
 * kept as text. It is filled through setters and moves between components as a Parcelable.
 * writeToParcel flattens the fields and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Dates cannot go into a parcel directly, so both travel as epoch
 * milliseconds with -1 marking a null date.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Date;

public class TyreStatisticModel extends BaseObservable implements Parcelable {

    private Long srNo;

    private String tyreCompany;

    private Long tyreCompanyId;

    private String tyreModel;

    private String tyreSerialNumber;

    private String tyrePosition;

    /**
     * A nullable Date; writeToParcel stores it as milliseconds and the Parcel constructor turns it
     * back into a new Date object.
     */
    private Date purchaseDate;

    private String vehicleNumber;
    private Date assignDate;
    private String tyreStatus;
    /**
     * Distance and life are kept as text, not numbers, so no parsing or unit handling happens in
     * this class.
     */
    private String approxGPSKm;
    private String approxTyreLife;

    public TyreStatisticModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is not the declaration order: the strings and dates come first, then srNo,
     * tyreCompanyId and vehicleNumber. The Parcel constructor mirrors this order exactly, and both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tyreCompany);
        dest.writeString(this.tyreModel);
        dest.writeString(this.tyreSerialNumber);
        dest.writeString(this.tyrePosition);
        // A Date is written as getTime in milliseconds, or -1 when it is null. For example, a
        // purchase date at 1000 ms writes 1000 and comes back as new Date(1000), while a missing
        // date writes -1.
        dest.writeLong(this.purchaseDate != null ? this.purchaseDate.getTime() : -1);
        dest.writeLong(this.assignDate != null ? this.assignDate.getTime() : -1);
        dest.writeString(this.tyreStatus);
        dest.writeString(this.approxGPSKm);
        dest.writeString(this.approxTyreLife);
        dest.writeValue(this.srNo);
        dest.writeValue(this.tyreCompanyId);
        dest.writeString(this.vehicleNumber);
    }

    public TyreStatisticModel(Parcel in) {
        this.tyreCompany = in.readString();
        this.tyreModel = in.readString();
        this.tyreSerialNumber = in.readString();
        this.tyrePosition = in.readString();
        long tmpPurchaseDate = in.readLong();
        // -1 maps back to null, so a date that was unset before parceling stays unset after it.
        this.purchaseDate = tmpPurchaseDate == -1 ? null : new Date(tmpPurchaseDate);
        long tmpAssignDate = in.readLong();
        this.assignDate = tmpAssignDate == -1 ? null : new Date(tmpAssignDate);
        this.tyreStatus = in.readString();
        this.approxGPSKm = in.readString();
        this.approxTyreLife = in.readString();
        // srNo and tyreCompanyId are declared first but read late here, matching their late
        // position in writeToParcel; readValue keeps a null Long as null.
        this.srNo = (Long) in.readValue(Long.class.getClassLoader());
        this.tyreCompanyId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
    }

    /**
     * Lets Android create instances and typed arrays from a Parcel through the Parcelable
     * contract.
     */
    public static final Parcelable.Creator<TyreStatisticModel> CREATOR = new Parcelable.Creator<TyreStatisticModel>() {
        @Override
        public TyreStatisticModel createFromParcel(Parcel source) {
            return new TyreStatisticModel(source);
        }

        @Override
        public TyreStatisticModel[] newArray(int size) {
            return new TyreStatisticModel[size];
        }
    };



    public String getApproxGPSKm() {
        return approxGPSKm;
    }

    public String getApproxTyreLife() {
        return approxTyreLife;
    }

    public Date getAssignDate() {
        return assignDate;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public Long getSrNo() {
        return srNo;
    }

    public String getTyreCompany() {
        return tyreCompany;
    }

    public Long getTyreCompanyId() {
        return tyreCompanyId;
    }

    public String getTyreModel() {
        return tyreModel;
    }

    public String getTyrePosition() {
        return tyrePosition;
    }

    public String getTyreSerialNumber() {
        return tyreSerialNumber;
    }

    public String getTyreStatus() {
        return tyreStatus;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setApproxGPSKm(String approxGPSKm) {
        this.approxGPSKm = approxGPSKm;
    }

    public void setApproxTyreLife(String approxTyreLife) {
        this.approxTyreLife = approxTyreLife;
    }

    public void setAssignDate(Date assignDate) {
        this.assignDate = assignDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setSrNo(Long srNo) {
        this.srNo = srNo;
    }

    public void setTyreCompany(String tyreCompany) {
        this.tyreCompany = tyreCompany;
    }

    public void setTyreCompanyId(Long tyreCompanyId) {
        this.tyreCompanyId = tyreCompanyId;
    }

    public void setTyreModel(String tyreModel) {
        this.tyreModel = tyreModel;
    }

    public void setTyrePosition(String tyrePosition) {
        this.tyrePosition = tyrePosition;
    }

    public void setTyreSerialNumber(String tyreSerialNumber) {
        this.tyreSerialNumber = tyreSerialNumber;
    }

    public void setTyreStatus(String tyreStatus) {
        this.tyreStatus = tyreStatus;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
