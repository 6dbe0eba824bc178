/*
 * Holds a vehicle maintenance bill: ids, bill number and image link, odometer, date, tax and total
 * amounts, a list of task details and a party record, plus requester and user fields. It extends
 * BaseObservable so data binding can observe it, though among the setters only setTotalAmount
 * raises a change notice. As a Parcelable it is flattened by writeToParcel and rebuilt through
 * CREATOR and the Parcel constructor, which must read fields in the order they were written. The
 * nested task list and party model travel through their own Parcelable implementations.
 * @SerializedName maps the list and the party model to the JSON keys "maintenanceTaskDetails" and
 * "partyDetails".
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Date;

public class AddMaintenanceDetailsModel extends BaseObservable implements Parcelable {

    private Long maintenanceId=null;
    private Long vehicleId=null;
    private String billNumber=null;
    private String odometerReading=null;
    private String billImageUrl=null;
    private Date maintenanceDate=null;
    private String taxAmount=null;
    private Long partyId=null;
    private Long driverId=null;
    private String totalAmount=null;
    @SerializedName("maintenanceTaskDetails")
    private ArrayList<MaintenanceTaskDetailsModel> maintenanceTaskDetailsModels = new ArrayList<>();
    /**
     * Declares two fields on one line, and both start null.
     */
    private String userId=null,userType=null;
    private String requestedById=null;
    private String requestedBy=null;
    @SerializedName("partyDetails")
    private MaintenancePartyModel maintenancePartyModel=new MaintenancePartyModel();
    /**
     * The only field without an explicit initializer; as a reference field it still defaults to
     * null.
     */
    private String driverName;

    public String getBillImageUrl() {
        return billImageUrl;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Date getMaintenanceDate() {
        return maintenanceDate;
    }

    public Long getMaintenanceId() {
        return maintenanceId;
    }

    public MaintenancePartyModel getMaintenancePartyModel() {
        return maintenancePartyModel;
    }

    public ArrayList<MaintenanceTaskDetailsModel> getMaintenanceTaskDetailsModels() {
        return maintenanceTaskDetailsModels;
    }

    public String getOdometerReading() {
        return odometerReading;
    }

    public Long getPartyId() {
        return partyId;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setBillImageUrl(String billImageUrl) {
        this.billImageUrl = billImageUrl;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMaintenanceDate(Date maintenanceDate) {
        this.maintenanceDate = maintenanceDate;
    }

    public void setMaintenanceId(Long maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public void setMaintenancePartyModel(MaintenancePartyModel maintenancePartyModel) {
        this.maintenancePartyModel = maintenancePartyModel;
    }

    public void setMaintenanceTaskDetailsModels(ArrayList<MaintenanceTaskDetailsModel> maintenanceTaskDetailsModels) {
        this.maintenanceTaskDetailsModels = maintenanceTaskDetailsModels;
    }

    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        // Tells bound views that the property with binding id 150 changed, so they refresh; no
        // other setter in this class notifies.
        notifyPropertyChanged(150);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public AddMaintenanceDetailsModel() {
    }

    /**
     * Reads in writeToParcel's order, which puts driverName right after driverId rather than where
     * the field is declared. Keep both methods aligned when adding or moving fields.
     */
    public AddMaintenanceDetailsModel(Parcel in) {
        maintenanceId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        billNumber = in.readString();
        odometerReading = in.readString();
        billImageUrl = in.readString();
        long tmpMaintenanceDate = in.readLong();
        // The -1 written for a null date maps back to null; any other long becomes a Date that
        // many milliseconds after the epoch.
        maintenanceDate = tmpMaintenanceDate == -1 ? null : new Date(tmpMaintenanceDate);
        taxAmount = in.readString();
        partyId = (Long) in.readValue(Long.class.getClassLoader());
        driverId = (Long) in.readValue(Long.class.getClassLoader());
        driverName = in.readString();
        totalAmount = in.readString();
        // Builds a new ArrayList through MaintenanceTaskDetailsModel.CREATOR, so the element type
        // must be Parcelable and the list written by writeTypedList must sit at this same
        // position.
        maintenanceTaskDetailsModels = in.createTypedArrayList(MaintenanceTaskDetailsModel.CREATOR);
        userId = in.readString();
        userType = in.readString();
        requestedById = in.readString();
        requestedBy = in.readString();
        // Passes MaintenancePartyModel's class loader so the Parcel can find that class's CREATOR
        // when rebuilding the nested object.
        maintenancePartyModel = in.readParcelable(MaintenancePartyModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maintenanceId);
        dest.writeValue(vehicleId);
        dest.writeString(billNumber);
        dest.writeString(odometerReading);
        dest.writeString(billImageUrl);
        // Writes the date as epoch milliseconds, or -1 when it is null.
        dest.writeLong(maintenanceDate != null ? maintenanceDate.getTime() : -1L);
        dest.writeString(taxAmount);
        dest.writeValue(partyId);
        dest.writeValue(driverId);
        dest.writeString(driverName);
        dest.writeString(totalAmount);
        // Writes the element count followed by each element, which the constructor's
        // createTypedArrayList reads back.
        dest.writeTypedList(maintenanceTaskDetailsModels);
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeString(requestedById);
        dest.writeString(requestedBy);
        // Writes the nested party model together with its class name so readParcelable can
        // reconstruct it; flags are passed through unchanged.
        dest.writeParcelable(maintenancePartyModel, flags);
    }

    /**
     * Android finds this static field by name to rebuild instances, and createFromParcel calls the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AddMaintenanceDetailsModel> CREATOR = new Parcelable.Creator<AddMaintenanceDetailsModel>() {
        @Override
        public AddMaintenanceDetailsModel createFromParcel(Parcel source) {
            return new AddMaintenanceDetailsModel(source);
        }

        @Override
        public AddMaintenanceDetailsModel[] newArray(int size) {
            return new AddMaintenanceDetailsModel[size];
        }
    };
}
