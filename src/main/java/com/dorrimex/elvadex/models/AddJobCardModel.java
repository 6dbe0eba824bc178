/*
 * Carries one job card's ids, date, description, location, customer contact, requester and status
 * so it can be passed between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence. The two must stay in step, since a Parcel holds no field names and a
 * mismatch shifts every later value. Nullable Long ids go through writeValue/readValue, strings
 * through writeString/readString, and the date as a long of epoch milliseconds.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class AddJobCardModel implements Parcelable {

    /**
     * A Long wrapper rather than a long, so an unset id stays null, which readValue/writeValue
     * carry across a Parcel intact.
     */
    private Long jobId = null;
    private Long driverId = null;
    private Long vehicleId = null;
    private String userId = null;
    private String jobCardId = null;
    private Date jobDate = null;
    private String jobDescription = null;
    private String jobAddress = null;
    /**
     * Latitude is kept as text, as jobLng is, and both pass through the Parcel unparsed.
     */
    private String jobLat = null;
    private String jobLng = null;
    private String customerName = null;
    private String customerMobile = null;
    private String customerEmail = null;
    private String requestedBy = null;
    private String requestedById = null;
    private Long statusId = null;
    private String driverName = null;
    private String vehicleNumber = null;
    private String status = null;


    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public String getJobCardId() {
        return jobCardId;
    }

    public Date getJobDate() {
        return jobDate;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getJobLat() {
        return jobLat;
    }

    public String getJobLng() {
        return jobLng;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getStatus() {
        return status;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getUserId() {
        return userId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public void setJobCardId(String jobCardId) {
        this.jobCardId = jobCardId;
    }

    public void setJobDate(Date jobDate) {
        this.jobDate = jobDate;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setJobLat(String jobLat) {
        this.jobLat = jobLat;
    }

    public void setJobLng(String jobLng) {
        this.jobLng = jobLng;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * An empty constructor for building a card field by field with the setters; every field then
     * starts null.
     */
    public AddJobCardModel() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: three Long ids, then userId and
     * jobCardId, the date, nine strings, statusId, and finally three strings. Adding a field means
     * adding it at the same position in both methods.
     */
    public AddJobCardModel(Parcel in) {
        // readValue returns the boxed value, or null if null was written, so the cast keeps a
        // missing id null instead of turning it into zero.
        jobId = (Long) in.readValue(Long.class.getClassLoader());
        driverId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readString();
        jobCardId = in.readString();
        long tmpJobDate = in.readLong();
        // -1 is what writeToParcel emits for a null jobDate, so it maps back to null. Any other
        // value, such as 86400000, becomes a Date that many milliseconds after the epoch.
        jobDate = tmpJobDate == -1 ? null : new Date(tmpJobDate);
        jobDescription = in.readString();
        jobAddress = in.readString();
        jobLat = in.readString();
        jobLng = in.readString();
        customerName = in.readString();
        customerMobile = in.readString();
        customerEmail = in.readString();
        requestedBy = in.readString();
        requestedById = in.readString();
        statusId = (Long) in.readValue(Long.class.getClassLoader());
        driverName = in.readString();
        vehicleNumber = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout that AddJobCardModel(Parcel) reads, so
        // reordering either side alone scrambles the fields.
        dest.writeValue(jobId);
        dest.writeValue(driverId);
        dest.writeValue(vehicleId);
        dest.writeString(userId);
        dest.writeString(jobCardId);
        // A Date cannot be written directly, so its time in milliseconds is written instead, with
        // -1 when jobDate is null; the constructor reverses this.
        dest.writeLong(jobDate != null ? jobDate.getTime() : -1L);
        dest.writeString(jobDescription);
        dest.writeString(jobAddress);
        dest.writeString(jobLat);
        dest.writeString(jobLng);
        dest.writeString(customerName);
        dest.writeString(customerMobile);
        dest.writeString(customerEmail);
        dest.writeString(requestedBy);
        dest.writeString(requestedById);
        dest.writeValue(statusId);
        dest.writeString(driverName);
        dest.writeString(vehicleNumber);
        dest.writeString(status);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<AddJobCardModel> CREATOR = new Parcelable.Creator<AddJobCardModel>() {
        @Override
        public AddJobCardModel createFromParcel(Parcel source) {
            return new AddJobCardModel(source);
        }

        @Override
        public AddJobCardModel[] newArray(int size) {
            // The framework uses this for typed arrays; the elements start null.
            return new AddJobCardModel[size];
        }
    };
}
