/*
 * Holds one tyre record (ids, company, model, serial number, status, purchase and invoice dates,
 * user fields, tyre life and previous kilometre text) as a data-binding observable bean that can
 * also travel inside an Android Parcel. The getters and setters read and replace single fields.
 * The Parcel constructor and writeToParcel mirror each other and must list the fields in exactly
 * the same order, because a Parcel carries no field names. CREATOR is how Android rebuilds an
 * instance from a Parcel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import androidx.databinding.BaseObservable;

public class AddTyreDetailsModel extends BaseObservable implements Parcelable {

    private String tyreModel;
    private String tyreSerialNumber;
    private String tyreStatus;
    /**
     * Ids are nullable wrapper Longs rather than primitives, so an id can be absent. The Parcel
     * code moves them with writeValue and readValue, which keep that null.
     */
    private Long tyreId;
    private Long tyreCompanyId;
    private String tyreCompany;
    private Long tyreStatusId;
    /**
     * Both dates may be null. In a Parcel each travels as its epoch-millisecond value, with -1
     * standing for null.
     */
    private Date purchaseDate;
    private Date invoiceDate;
    private String userId;
    private String userType;
    /**
     * Tyre life and the previous kilometre reading are kept as text, so this class does no number
     * parsing or range checking on them.
     */
    private String approxTyreLife;
    private String previousKm;
    private Long tyreDetailsId;

    public AddTyreDetailsModel() {
    }

    /**
     * Sets only the id and company name. Every other field stays null until a setter fills it.
     */
    public AddTyreDetailsModel(Long tyreId, String tyreCompany) {
        this.tyreId = tyreId;
        this.tyreCompany = tyreCompany;
    }

    /**
     * Reads in the order writeToParcel wrote: the three ids and strings first, then the status id,
     * both dates, the user and tyre-life strings, and tyreDetailsId last. Adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the object.
     */
    public AddTyreDetailsModel(Parcel in) {
        tyreId = (Long) in.readValue(Long.class.getClassLoader());
        tyreCompanyId = (Long) in.readValue(Long.class.getClassLoader());
        tyreCompany = in.readString();
        tyreModel = in.readString();
        tyreSerialNumber = in.readString();
        tyreStatus = in.readString();
        tyreStatusId = (Long) in.readValue(Long.class.getClassLoader());
        long tmpPurchaseDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date. For example, a stored 1700000000000
        // becomes a Date at that millisecond, while -1 leaves purchaseDate null.
        purchaseDate = tmpPurchaseDate == -1 ? null : new Date(tmpPurchaseDate);
        long tmpInvoiceDate = in.readLong();
        invoiceDate = tmpInvoiceDate == -1 ? null : new Date(tmpInvoiceDate);
        userId = in.readString();
        userType = in.readString();
        approxTyreLife = in.readString();
        previousKm = in.readString();
        tyreDetailsId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays.
     * Both only delegate to the Parcel constructor or to plain array creation.
     */
    public static final Creator<AddTyreDetailsModel> CREATOR = new Creator<AddTyreDetailsModel>() {
        @Override
        public AddTyreDetailsModel createFromParcel(Parcel in) {
            return new AddTyreDetailsModel(in);
        }

        @Override
        public AddTyreDetailsModel[] newArray(int size) {
            return new AddTyreDetailsModel[size];
        }
    };

    public String getApproxTyreLife() {
        return approxTyreLife;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getPreviousKm() {
        return previousKm;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public String getTyreCompany() {
        return tyreCompany;
    }

    public Long getTyreCompanyId() {
        return tyreCompanyId;
    }

    public Long getTyreDetailsId() {
        return tyreDetailsId;
    }

    public Long getTyreId() {
        return tyreId;
    }

    public String getTyreModel() {
        return tyreModel;
    }

    public String getTyreSerialNumber() {
        return tyreSerialNumber;
    }

    public String getTyreStatus() {
        return tyreStatus;
    }

    public Long getTyreStatusId() {
        return tyreStatusId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setApproxTyreLife(String approxTyreLife) {
        this.approxTyreLife = approxTyreLife;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setPreviousKm(String previousKm) {
        this.previousKm = previousKm;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setTyreCompany(String tyreCompany) {
        this.tyreCompany = tyreCompany;
    }

    public void setTyreCompanyId(Long tyreCompanyId) {
        this.tyreCompanyId = tyreCompanyId;
    }

    public void setTyreDetailsId(Long tyreDetailsId) {
        this.tyreDetailsId = tyreDetailsId;
    }

    public void setTyreId(Long tyreId) {
        this.tyreId = tyreId;
    }

    public void setTyreModel(String tyreModel) {
        this.tyreModel = tyreModel;
    }

    public void setTyreSerialNumber(String tyreSerialNumber) {
        this.tyreSerialNumber = tyreSerialNumber;
    }

    public void setTyreStatus(String tyreStatus) {
        this.tyreStatus = tyreStatus;
    }

    public void setTyreStatusId(Long tyreStatusId) {
        this.tyreStatusId = tyreStatusId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the layout that the Parcel constructor reads back. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tyreId);
        dest.writeValue(tyreCompanyId);
        dest.writeString(tyreCompany);
        dest.writeString(tyreModel);
        dest.writeString(tyreSerialNumber);
        dest.writeString(tyreStatus);
        dest.writeValue(tyreStatusId);
        // getTime gives epoch milliseconds. A null date is written as -1 so the reader can restore
        // null.
        dest.writeLong(purchaseDate != null ? purchaseDate.getTime() : -1);
        dest.writeLong(invoiceDate != null ? invoiceDate.getTime() : -1);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(approxTyreLife);
        dest.writeString(previousKm);
        dest.writeValue(tyreDetailsId);
    }
}
