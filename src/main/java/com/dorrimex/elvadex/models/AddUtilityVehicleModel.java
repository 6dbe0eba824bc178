/*
 * Holds the fields of a utility vehicle record (owner, registration, insurance, permit, fitness,
 * fuel and cost values, plus two lists of document models) as a data-binding observable that Gson
 * can map and Android can parcel. Most string and id setters call notifyPropertyChanged with a
 * fixed integer id so that bound observers are told of the change. The date, user-id, requester
 * and vehicle-type setters and both list setters store their value without notifying.
 * writeToParcel and the Parcel constructor must walk the fields in exactly the same order, because
 * a Parcel is read back by position; dates travel as epoch milliseconds, with -1 standing for
 * null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class AddUtilityVehicleModel extends BaseObservable implements Parcelable {

    /**
     * Ids and the feature type use boxed types (Long, Integer), so an unset value stays null
     * instead of turning into 0; writeToParcel carries these with writeValue for the same reason.
     */
    private Long vehicleId = null;
    private String userId = null;
    private String userType = null;
    private String ownerName = null;
    private String vehicleBrandName = null;

    private String modelNumber = null;
    private String registrationNumber = null;
    private String chassisNumber = null;
    /**
     * Wheel count, capacities and cost are kept as raw strings, so this class does no numeric
     * parsing or range checking on them.
     */
    private String numberOfWheels = null;
    private String permitType = null;
    private String insuranceNumber = null;
    private String insuranceCompany = null;
    private Long elvadexVehicleId = null;
    /**
     * Dates are held as mutable java.util.Date objects, and the getters hand out the same
     * instance, so changing a returned Date changes this model.
     */
    private Date insuranceValidTill = null;

    private Date permitValidTill = null;
    private Date vehicleFitnessValidTill = null;
    private String registrationIp = null;
    private String registrationUserAgent = null;

    /**
     * Gson reads and writes this field under the key given here rather than under the field name,
     * so renaming the Java field does not change the JSON.
     */
    @SerializedName("fuelTankCapacityFrist")
    private String fuelTankCapacityFirst = null;
    private String fuelTankCapacitySecond = null;
    private String oilCapacity = null;

    private Date pucExpDate = null;
    private Date roadTaxExpDate = null;
    private String costPerKm = null;
    /**
     * Starts as an empty list, so a caller can add to getUtilityDocumentModels without a null
     * check until setUtilityDocumentModels replaces it, possibly with null.
     */
    @SerializedName("documentDTOList")
    private ArrayList<UtilityDocumentModel> utilityDocumentModels = new ArrayList<>();

    /**
     * Kept apart from utilityDocumentModels and mapped from its own JSON key; both lists hold
     * UtilityDocumentModel and are parceled one right after the other.
     */
    @SerializedName("documentResponseDTOList")
    private ArrayList<UtilityDocumentModel> utilityVehicleDocumentResponseModels = new ArrayList<>();

    private Integer featureType = null;
    private String requestedBy = null;
    private String requestedById = null;

    /**
     * Has no explicit initializer, but as an object field it still starts as null like the others.
     */
    private Date rcDate;
    private String vehicleType = null;

    /**
     * Used when a model is built field by field; every field keeps its declared default.
     */
    public AddUtilityVehicleModel() {
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public Integer getFeatureType() {
        return featureType;
    }

    public String getFuelTankCapacityFirst() {
        return fuelTankCapacityFirst;
    }

    public String getFuelTankCapacitySecond() {
        return fuelTankCapacitySecond;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public Date getInsuranceValidTill() {
        return insuranceValidTill;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getNumberOfWheels() {
        return numberOfWheels;
    }

    public String getOilCapacity() {
        return oilCapacity;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPermitType() {
        return permitType;
    }

    public Date getPermitValidTill() {
        return permitValidTill;
    }

    public Date getPucExpDate() {
        return pucExpDate;
    }

    public Date getRcDate() {
        return rcDate;
    }

    public String getRegistrationIp() {
        return registrationIp;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getRegistrationUserAgent() {
        return registrationUserAgent;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public Date getRoadTaxExpDate() {
        return roadTaxExpDate;
    }

    public Long getElvadexVehicleId() {
        return elvadexVehicleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the live list, not a copy, so anything a caller adds is parceled and serialized with
     * this model.
     */
    public ArrayList<UtilityDocumentModel> getUtilityDocumentModels() {
        return utilityDocumentModels;
    }

    public ArrayList<UtilityDocumentModel> getUtilityVehicleDocumentResponseModels() {
        return utilityVehicleDocumentResponseModels;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public Date getVehicleFitnessValidTill() {
        return vehicleFitnessValidTill;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Stores the value and then notifies observers registered for id 25. The other notifying
     * setters follow the same pattern, each with its own fixed id, and changing an id changes
     * which observers are called.
     */
    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
        notifyPropertyChanged(25);

    }

    public void setCostPerKm(String costPerKm) {
        this.costPerKm = costPerKm;
        notifyPropertyChanged(28);

    }

    public void setFeatureType(Integer featureType) {
        this.featureType = featureType;
        notifyPropertyChanged(50);

    }

    public void setFuelTankCapacityFirst(String fuelTankCapacityFirst) {
        this.fuelTankCapacityFirst = fuelTankCapacityFirst;
        notifyPropertyChanged(59);

    }

    public void setFuelTankCapacitySecond(String fuelTankCapacitySecond) {
        this.fuelTankCapacitySecond = fuelTankCapacitySecond;
        notifyPropertyChanged(60);

    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
        notifyPropertyChanged(66);

    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
        notifyPropertyChanged(68);

    }

    /**
     * Raises no change notification. The same is true of the other date setters, setUserId, both
     * requester setters, setVehicleType and both list setters.
     */
    public void setInsuranceValidTill(Date insuranceValidTill) {
        this.insuranceValidTill = insuranceValidTill;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
        notifyPropertyChanged(100);

    }

    public void setNumberOfWheels(String numberOfWheels) {
        this.numberOfWheels = numberOfWheels;
        notifyPropertyChanged(104);

    }

    public void setOilCapacity(String oilCapacity) {
        this.oilCapacity = oilCapacity;
        notifyPropertyChanged(105);

    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        notifyPropertyChanged(114);

    }

    public void setPermitType(String permitType) {
        this.permitType = permitType;
        notifyPropertyChanged(117);

    }

    public void setPermitValidTill(Date permitValidTill) {
        this.permitValidTill = permitValidTill;
    }

    public void setPucExpDate(Date pucExpDate) {
        this.pucExpDate = pucExpDate;
    }

    public void setRcDate(Date rcDate) {
        this.rcDate = rcDate;
    }

    public void setRegistrationIp(String registrationIp) {
        this.registrationIp = registrationIp;
        notifyPropertyChanged(126);

    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
        notifyPropertyChanged(127);

    }

    public void setRegistrationUserAgent(String registrationUserAgent) {
        this.registrationUserAgent = registrationUserAgent;
        notifyPropertyChanged(128);

    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setRoadTaxExpDate(Date roadTaxExpDate) {
        this.roadTaxExpDate = roadTaxExpDate;
    }

    public void setElvadexVehicleId(Long elvadexVehicleId) {
        this.elvadexVehicleId = elvadexVehicleId;
        notifyPropertyChanged(152);

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        notifyPropertyChanged(158);

    }

    /**
     * Replaces the list reference outright, so the caller's list becomes this model's list, and no
     * notification is raised.
     */
    public void setUtilityDocumentModels(ArrayList<UtilityDocumentModel> utilityDocumentModels) {
        this.utilityDocumentModels = utilityDocumentModels;
    }

    public void setUtilityVehicleDocumentResponseModels(ArrayList<UtilityDocumentModel> utilityVehicleDocumentResponseModels) {
        this.utilityVehicleDocumentResponseModels = utilityVehicleDocumentResponseModels;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
        notifyPropertyChanged(160);

    }

    public void setVehicleFitnessValidTill(Date vehicleFitnessValidTill) {
        this.vehicleFitnessValidTill = vehicleFitnessValidTill;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
        notifyPropertyChanged(169);

    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order. Boxed numbers go through writeValue, which records a
     * type tag so that null survives, and writeString carries null as well. Dates are flattened
     * with getTime(), using -1 as the null marker: a Date of 1000 ms is written as 1000, and an
     * absent date as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.vehicleId);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.ownerName);
        dest.writeString(this.vehicleBrandName);
        dest.writeString(this.modelNumber);
        dest.writeString(this.registrationNumber);
        dest.writeString(this.chassisNumber);
        dest.writeString(this.numberOfWheels);
        dest.writeString(this.permitType);
        dest.writeString(this.insuranceNumber);
        dest.writeString(this.insuranceCompany);
        dest.writeValue(this.elvadexVehicleId);
        dest.writeLong(this.insuranceValidTill != null ? this.insuranceValidTill.getTime() : -1);
        dest.writeLong(this.permitValidTill != null ? this.permitValidTill.getTime() : -1);
        dest.writeLong(this.vehicleFitnessValidTill != null ? this.vehicleFitnessValidTill.getTime() : -1);
        dest.writeString(this.registrationIp);
        dest.writeString(this.registrationUserAgent);
        dest.writeString(this.fuelTankCapacityFirst);
        dest.writeString(this.fuelTankCapacitySecond);
        dest.writeString(this.oilCapacity);
        dest.writeLong(this.pucExpDate != null ? this.pucExpDate.getTime() : -1);
        dest.writeLong(this.roadTaxExpDate != null ? this.roadTaxExpDate.getTime() : -1);
        dest.writeString(this.costPerKm);
        // writeTypedList writes the list size and then each element's own writeToParcel output; a
        // null list is written as a size of -1.
        dest.writeTypedList(this.utilityDocumentModels);
        dest.writeTypedList(this.utilityVehicleDocumentResponseModels);
        dest.writeValue(this.featureType);
        dest.writeString(this.requestedBy);
        dest.writeString(this.requestedById);
        dest.writeLong(this.rcDate != null ? this.rcDate.getTime() : -1);
        dest.writeString(this.vehicleType);
    }

    /**
     * Rebuilds a model by reading in exactly the order writeToParcel wrote. Adding, removing or
     * reordering a field in only one of the two methods shifts every later read.
     */
    public AddUtilityVehicleModel(Parcel in) {
        // readValue uses the class loader to resolve the tagged value. The cast matches the Long
        // written by writeValue and gives null when null was written.
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = in.readString();
        this.userType = in.readString();
        this.ownerName = in.readString();
        this.vehicleBrandName = in.readString();
        this.modelNumber = in.readString();
        this.registrationNumber = in.readString();
        this.chassisNumber = in.readString();
        this.numberOfWheels = in.readString();
        this.permitType = in.readString();
        this.insuranceNumber = in.readString();
        this.insuranceCompany = in.readString();
        this.elvadexVehicleId = (Long) in.readValue(Long.class.getClassLoader());
        // A stored -1 becomes null. A Date set to exactly -1 ms (one millisecond before the epoch)
        // therefore also comes back as null.
        long tmpInsuranceValidTill = in.readLong();
        this.insuranceValidTill = tmpInsuranceValidTill == -1 ? null : new Date(tmpInsuranceValidTill);
        long tmpPermitValidTill = in.readLong();
        this.permitValidTill = tmpPermitValidTill == -1 ? null : new Date(tmpPermitValidTill);
        long tmpVehicleFitnessValidTill = in.readLong();
        this.vehicleFitnessValidTill = tmpVehicleFitnessValidTill == -1 ? null : new Date(tmpVehicleFitnessValidTill);
        this.registrationIp = in.readString();
        this.registrationUserAgent = in.readString();
        this.fuelTankCapacityFirst = in.readString();
        this.fuelTankCapacitySecond = in.readString();
        this.oilCapacity = in.readString();
        long tmpPucExpDate = in.readLong();
        this.pucExpDate = tmpPucExpDate == -1 ? null : new Date(tmpPucExpDate);
        long tmpRoadTaxExpDate = in.readLong();
        this.roadTaxExpDate = tmpRoadTaxExpDate == -1 ? null : new Date(tmpRoadTaxExpDate);
        this.costPerKm = in.readString();
        // Each list is rebuilt through UtilityDocumentModel.CREATOR, giving a new ArrayList, or
        // null when the size was written as -1.
        this.utilityDocumentModels = in.createTypedArrayList(UtilityDocumentModel.CREATOR);
        this.utilityVehicleDocumentResponseModels = in.createTypedArrayList(UtilityDocumentModel.CREATOR);
        this.featureType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.requestedBy = in.readString();
        this.requestedById = in.readString();
        long tmpRcDate = in.readLong();
        this.rcDate = tmpRcDate == -1 ? null : new Date(tmpRcDate);
        this.vehicleType = in.readString();
    }

    /**
     * Android's Parcel machinery finds this field by the name CREATOR and uses it to unparcel the
     * class, for example when the model is carried in an Intent or Bundle.
     */
    public static final Parcelable.Creator<AddUtilityVehicleModel> CREATOR = new Parcelable.Creator<AddUtilityVehicleModel>() {
        @Override
        public AddUtilityVehicleModel createFromParcel(Parcel source) {
            return new AddUtilityVehicleModel(source);
        }

        @Override
        public AddUtilityVehicleModel[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null, as the Creator
            // contract requires.
            return new AddUtilityVehicleModel[size];
        }
    };
}
