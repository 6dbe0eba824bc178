/*
 * Holds one job card's report details, including travel figures, work status and two dates, and
 * makes them Parcelable for passing between Android components. writeToParcel and the Parcel
 * constructor handle the ten fields in one shared order, sending each date as a long where -1
 * marks null. CREATOR is how Android rebuilds instances from that data.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class JobCardReportModel implements Parcelable {
    private Long jobId;
    private String jobCardId;
    private Date jobDate ;
    /**
     * Travel time and distance are strings, so this class does no unit conversion or numeric
     * checks.
     */
    private String travelTime;
    private String travelDistance;
    private Date workDoneDate ;
    private String workStatus;
    private String remark;
    private String vehicleNumber;
    private String driverName;

    /**
     * Sets only the id, vehicle number and driver name. The dates and other fields stay null,
     * which writeToParcel encodes as -1 or as null strings.
     */
    public JobCardReportModel(Long jobId, String vehicleNumber, String driverName) {
        this.jobId = jobId;
        this.vehicleNumber = vehicleNumber;
        this.driverName = driverName;
    }

    public JobCardReportModel() {
    }

    public String getDriverName() {
        return driverName;
    }

    public String getJobCardId() {
        return jobCardId;
    }

    public Date getJobDate() {
        return jobDate;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public Date getWorkDoneDate() {
        return workDoneDate;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setJobCardId(String jobCardId) {
        this.jobCardId = jobCardId;
    }

    public void setJobDate(Date jobDate) {
        this.jobDate = jobDate;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setWorkDoneDate(Date workDoneDate) {
        this.workDoneDate = workDoneDate;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * The read order must match writeToParcel field for field: jobId, jobCardId, jobDate,
     * travelTime, travelDistance, workDoneDate, workStatus, remark, vehicleNumber, driverName.
     */
    public JobCardReportModel(Parcel in) {
        jobId = ((Long) in.readValue((Long.class.getClassLoader())));
        jobCardId = in.readString();
        long tmpEcomDate = in.readLong();
        jobDate = tmpEcomDate == -1 ? null : new Date(tmpEcomDate);
        travelTime = in.readString();
        travelDistance = in.readString();
        // The same temporary is reused for the second date. It must be read here, after
        // travelDistance and before workStatus, because that is where writeToParcel put
        // workDoneDate.
        tmpEcomDate = in.readLong();
        // A stored -1 gives a null workDoneDate. Any other value becomes a Date at that many
        // milliseconds from the epoch.
        workDoneDate = tmpEcomDate == -1 ? null : new Date(tmpEcomDate);
        workStatus = in.readString();
        remark = in.readString();
        vehicleNumber = in.readString();
        driverName = in.readString();
    }

    public static final Creator<JobCardReportModel> CREATOR = new Creator<JobCardReportModel>() {
        @Override
        public JobCardReportModel createFromParcel(Parcel in) {
            return new JobCardReportModel(in);
        }

        @Override
        public JobCardReportModel[] newArray(int size) {
            return new JobCardReportModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(jobId);
        dest.writeString(jobCardId);
        dest.writeLong(jobDate != null ? jobDate.getTime() : -1);
        dest.writeString(travelTime);
        dest.writeString(travelDistance);
        // workDoneDate is written between travelDistance and workStatus, so moving this line
        // requires moving the matching readLong in the constructor.
        dest.writeLong(workDoneDate != null ? workDoneDate.getTime() : -1);
        dest.writeString(workStatus);
        dest.writeString(remark);
        dest.writeString(vehicleNumber);
        dest.writeString(driverName);
    }
}
