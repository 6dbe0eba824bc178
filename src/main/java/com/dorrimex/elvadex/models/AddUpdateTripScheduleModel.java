/*
 * Carries a trip schedule in a Parcel between Android components. It holds a time string, a list
 * of integers for trip days, and start and end values stored both as Date and as String. The
 * getters and setters hand field references straight through. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class AddUpdateTripScheduleModel implements Parcelable {

    private String tripTime;
    /**
     * Boxed Integers, because Parcel.writeList and readList handle objects. The setter stores the
     * caller's list and the getter returns that same list, so changes made through either
     * reference show in the model.
     */
    private ArrayList<Integer> tripDays;
    private Date startTripTime;
    private String endTime;
    private String startTime;
    private Date endTripTime;

    public AddUpdateTripScheduleModel() {
    }

    public AddUpdateTripScheduleModel(Parcel in) {
        tripTime = in.readString();
        // A fresh list is created before readList fills it. So after unparcelling tripDays is
        // never null, although the no-argument constructor leaves it null.
        tripDays = new ArrayList<>();
        in.readList(tripDays, Integer.class.getClassLoader());
        long tmpStartTripTime = in.readLong();
        // -1 marks a null Date. Any other value is epoch milliseconds; for example, 0 becomes the
        // start of the Unix epoch.
        startTripTime = tmpStartTripTime == -1 ? null : new Date(tmpStartTripTime);
        endTime = in.readString();
        startTime = in.readString();
        long tmpEndTripTime = in.readLong();
        endTripTime = tmpEndTripTime == -1 ? null : new Date(tmpEndTripTime);
    }

    public static final Creator<AddUpdateTripScheduleModel> CREATOR = new Creator<AddUpdateTripScheduleModel>() {
        @Override
        public AddUpdateTripScheduleModel createFromParcel(Parcel in) {
            return new AddUpdateTripScheduleModel(in);
        }

        @Override
        public AddUpdateTripScheduleModel[] newArray(int size) {
            return new AddUpdateTripScheduleModel[size];
        }
    };

    public String getEndTime() {
        return endTime;
    }

    public Date getEndTripTime() {
        return endTripTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Date getStartTripTime() {
        return startTripTime;
    }

    public ArrayList<Integer> getTripDays() {
        return tripDays;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTripTime(Date endTripTime) {
        this.endTripTime = endTripTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTripTime(Date startTripTime) {
        this.startTripTime = startTripTime;
    }

    public void setTripDays(ArrayList<Integer> tripDays) {
        this.tripDays = tripDays;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    /**
     * Returns 0 because the schedule holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Date and String fields are interleaved: tripTime, tripDays, the start Date, endTime,
     * startTime, then the end Date. The constructor must read them in exactly this sequence, or
     * the longs and strings are read as each other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripTime);
        dest.writeList(tripDays);
        // A null Date is written as -1 so the reader can restore null.
        dest.writeLong(startTripTime != null ? startTripTime.getTime() : -1);
        dest.writeString(endTime);
        dest.writeString(startTime);
        dest.writeLong(endTripTime != null ? endTripTime.getTime() : -1);
    }
}
