package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import app.export.StringUtils;

import java.util.Date;

/**
 * A fuel entry for data binding: the litre, price and cost setters tell bound views about each
 * change, and the litre and price setters recompute cost.
 */
public class FuelEntryDetailsModel extends BaseObservable implements Parcelable {
    public static final Creator<FuelEntryDetailsModel> CREATOR = new Creator<FuelEntryDetailsModel>() {
        @Override
        public FuelEntryDetailsModel createFromParcel(Parcel source) {
            return new FuelEntryDetailsModel(source);
        }

        @Override
        public FuelEntryDetailsModel[] newArray(int size) {
            return new FuelEntryDetailsModel[size];
        }
    };
    private Long fuelDetailId;
    private String totalLitre;
    private String fuelTankCapacity;
    private long vehicleId;
    private String pricePerLitre;
    private Long driverId;
    private Date fuelFilledDate;
    private String odometerReading;
    private String fuelFilledType;
    private String cost;
    private String userId;
    private String userType;
    private String odometerImageUrl;
    private String billImageUrl;
    private String requestedBy;
    private String requestedById;
    private String vehicleNumber;
    private String driverName;

    /**
     * fuelFilledType defaults to "1" and vehicleId to -1; every other field starts null.
     */
    public FuelEntryDetailsModel() {
        this.fuelDetailId = null;
        this.totalLitre = null;
        this.fuelTankCapacity = null;
        this.vehicleId = -1;
        this.pricePerLitre = null;
        this.driverId = null;
        this.fuelFilledDate = null;
        this.odometerReading = null;
        this.fuelFilledType = "1";
        this.cost = null;
        this.userId = null;
        this.userType = null;
        this.odometerImageUrl = null;
        this.billImageUrl = null;
        this.requestedBy = null;
        this.requestedById = null;
        this.vehicleNumber = null;
        this.driverName = null;
    }

    /**
     * 
     * @param fuelDetailId
     * @param fuelTankCapacity
     * 
     */
    public FuelEntryDetailsModel(Long fuelDetailId, String fuelTankCapacity) {
        super();
        this.fuelDetailId = fuelDetailId;
        this.fuelTankCapacity = fuelTankCapacity;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    public FuelEntryDetailsModel(Parcel in) {
        // readValue keeps a null Long as null, which readLong could not.
        this.fuelDetailId = (Long) in.readValue(Long.class.getClassLoader());
        this.totalLitre = in.readString();
        this.fuelTankCapacity = in.readString();
        this.vehicleId = in.readLong();
        this.pricePerLitre = in.readString();
        this.driverId = (Long) in.readValue(Long.class.getClassLoader());
        this.fuelFilledDate = (Date) in.readValue(Date.class.getClassLoader());
        this.odometerReading = in.readString();
        this.fuelFilledType = in.readString();
        this.cost = in.readString();
        this.vehicleNumber = in.readString();
        this.driverName = in.readString();
        this.odometerImageUrl = in.readString();
        this.billImageUrl = in.readString();
        this.userId = in.readString();
        this.userType = in.readString();
        this.requestedBy = in.readString();
        this.requestedById = in.readString();
    }

    /**
     * @return the fuelDetailId
     */
    public Long getFuelDetailId() {
        return fuelDetailId;
    }

    /**
     * @param fuelDetailId the fuelDetailId to set
     */
    public void setFuelDetailId(Long fuelDetailId) {
        this.fuelDetailId = fuelDetailId;
    }

    /**
     * @return the totalLitre
     */
    public String getTotalLitre() {
        return totalLitre;
    }

    /**
     * @param totalLitre the totalLitre to set
     */
    public void setTotalLitre(String totalLitre) {
        this.totalLitre = totalLitre;
        // Tells bound views that totalLitre changed, using a generated binding id.
        notifyPropertyChanged(151);
        // Cost is derived only when both price and litres are non-empty; for example price "100"
        // and litres "2.5" give cost "250.0".
        if (StringUtils.isNotEmpty(this.pricePerLitre) && StringUtils.isNotEmpty(this.totalLitre)) {
            // Text that is not a number leaves the cost unchanged.
            try {
                Double priceValue = Double.parseDouble(this.pricePerLitre);
                Double litreValue = Double.parseDouble(this.totalLitre);
                Double totalCostDouble = priceValue * litreValue;
                this.setCost(String.valueOf(totalCostDouble));
            } catch (NumberFormatException e) {
                this.setCost(this.cost);
            }
        } else {
            // Keeps the current cost but still sends its change notice, so bound views refresh.
            this.setCost(this.cost);
        }
    }

    /**
     * @return the fuelTankCapacity
     */
    public String getFuelTankCapacity() {
        return fuelTankCapacity;
    }

    /**
     * @param fuelTankCapacity the fuelTankCapacity to set
     */
    public void setFuelTankCapacity(String fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    /**
     * @return the vehicleId
     */
    public long getVehicleId() {
        return vehicleId;
    }

    /**
     * @param vehicleId the vehicleId to set
     */
    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * @return the vehicleNumber
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * @param vehicleNumber the vehicleNumber to set
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * @return the pricePerLitre
     */
    public String getPricePerLitre() {
        return pricePerLitre;
    }

    /**
     * @param pricePerLitre the pricePerLitre to set
     */
    public void setPricePerLitre(String pricePerLitre) {
        this.pricePerLitre = pricePerLitre;
        // Tells bound views that pricePerLitre changed; the cost rule below matches setTotalLitre.
        notifyPropertyChanged(122);
        if (StringUtils.isNotEmpty(this.pricePerLitre) && StringUtils.isNotEmpty(this.totalLitre)) {
            try {
                Double priceValue = Double.parseDouble(this.pricePerLitre);
                Double litreValue = Double.parseDouble(this.totalLitre);
                Double totalCostDouble = priceValue * litreValue;
                this.setCost(String.valueOf(totalCostDouble));
            } catch (NumberFormatException e) {
                this.setCost(this.cost);
            }
        } else {
            this.setCost(this.cost);
        }
    }

    /**
     * @return the driverId
     */
    public Long getDriverId() {
        return driverId;
    }

    /**
     * @param driverId the driverId to set
     */
    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * @return the driverName
     */
    public String getDriverName() {
        return driverName;
    }

    /**
     * @param driverName the driverName to set
     */
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * @return the fuelFilledDate
     */
    public Date getFuelFilledDate() {
        return fuelFilledDate;
    }

    /**
     * @param fuelFilledDate the fuelFilledDate to set
     */
    public void setFuelFilledDate(Date fuelFilledDate) {
        this.fuelFilledDate = fuelFilledDate;
    }

    /**
     * @return the odometerReading
     */
    public String getOdometerReading() {
        return odometerReading;
    }

    /**
     * @param odometerReading the odometerReading to set
     */
    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }

    /**
     * @return the fuelFilledType
     */
    public String getFuelFilledType() {
        return fuelFilledType;
    }

    /**
     * @param fuelFilledType the fuelFilledType to set
     */
    public void setFuelFilledType(String fuelFilledType) {
        this.fuelFilledType = fuelFilledType;
    }

    /**
     * @return the cost
     */
    public String getCost() {
        return cost;
    }

    /**
     * @param cost the cost to set
     */
    public void setCost(String cost) {
        this.cost = cost;
        // Every cost change, including the recomputed one, sends this notice to bound views.
        notifyPropertyChanged(27);
    }

    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return the userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType the userType to set
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @return the odometerImageUrl
     */
    public String getOdometerImageUrl() {
        return odometerImageUrl;
    }

    /**
     * @param odometerImageUrl the odometerImageUrl to set
     */
    public void setOdometerImageUrl(String odometerImageUrl) {
        this.odometerImageUrl = odometerImageUrl;
    }

    /**
     * @return the billImageUrl
     */
    public String getBillImageUrl() {
        return billImageUrl;
    }

    /**
     * @param billImageUrl the billImageUrl to set
     */
    public void setBillImageUrl(String billImageUrl) {
        this.billImageUrl = billImageUrl;
    }

    /**
     * @return the requestedBy
     */
    public String getRequestedBy() {
        return requestedBy;
    }

    /**
     * @param requestedBy the requestedBy to set
     */
    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    /**
     * @return the requestedById
     */
    public String getRequestedById() {
        return requestedById;
    }

    /**
     * @param requestedById the requestedById to set
     */
    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null fuelDetailId, driverId and fuelFilledDate pass through; the
        // constructor reads them back with readValue.
        dest.writeValue(this.fuelDetailId);
        dest.writeString(this.totalLitre);
        dest.writeString(this.fuelTankCapacity);
        dest.writeLong(this.vehicleId);
        dest.writeString(this.pricePerLitre);
        dest.writeValue(this.driverId);
        dest.writeValue(this.fuelFilledDate);
        dest.writeString(this.odometerReading);
        dest.writeString(this.fuelFilledType);
        dest.writeString(this.cost);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.driverName);
        dest.writeString(this.odometerImageUrl);
        dest.writeString(this.billImageUrl);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.requestedBy);
        dest.writeString(this.requestedById);
    }
}
