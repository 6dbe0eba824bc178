/*
 * Represents one suggested automated trip: dates, route, vehicle, planned and actual distance, and
 * cost, each as display strings and as numbers. It passes between Android components as a
 * Parcelable. Identity rests on tripId alone, so collections treat two suggestions with the same
 * id as one even if other fields differ. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, with the three dates stored as epoch milliseconds and -1 for null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor

public class AutomatedTripSuggestionModel implements Parcelable {
    private String tripId;
    private Date tripDate;
    private String routeName;
    private Integer vehicleId;
    private String vehicleName;
    private Date fromDate;
    private Date toDate;
    private String distance;
    private String actualDistance;
    private Double distanceDouble;
    private Double actualDistanceDouble;
    private String costPerKm;
    private String cost;
    private Double costInDouble;

    /**
     * Builds a partly filled suggestion from id, vehicle name and distance string, leaving every
     * other field null.
     */
    public AutomatedTripSuggestionModel(String tripId, String vehicleName, String distance) {
        this.tripId = tripId;
        this.vehicleName = vehicleName;
        this.distance = distance;
    }

    // Equality and hash are based on the trip id only
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutomatedTripSuggestionModel)) {
            return false;
        }
        AutomatedTripSuggestionModel that = (AutomatedTripSuggestionModel) o;
        // tripId must be non-null here and in hashCode, since both call methods on it directly.
        return tripId.equals(that.tripId);
    }

    @Override
    public int hashCode() {
        return tripId.hashCode();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each date is a readLong followed by a -1 check: a stored -1 gives null, and any other value,
     * e.g. 60000, gives a Date one minute after the epoch.
     */
    public AutomatedTripSuggestionModel(Parcel in) {
        tripId = in.readString();
        long tmpTripDate = in.readLong();
        tripDate = tmpTripDate == -1 ? null : new Date(tmpTripDate);
        routeName = in.readString();
        vehicleId = (Integer) in.readValue(Integer.class.getClassLoader());
        vehicleName = in.readString();
        long tmpFromDate = in.readLong();
        fromDate = tmpFromDate == -1 ? null : new Date(tmpFromDate);
        long tmpToDate = in.readLong();
        toDate = tmpToDate == -1 ? null : new Date(tmpToDate);
        distance = in.readString();
        actualDistance = in.readString();
        distanceDouble = (Double) in.readValue(Double.class.getClassLoader());
        actualDistanceDouble = (Double) in.readValue(Double.class.getClassLoader());
        costPerKm = in.readString();
        cost = in.readString();
        costInDouble = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripId);
        // writeLong cannot carry null, so -1 marks a missing date and the Parcel constructor maps
        // it back to null.
        dest.writeLong(tripDate != null ? tripDate.getTime() : -1L);
        dest.writeString(routeName);
        dest.writeValue(vehicleId);
        dest.writeString(vehicleName);
        dest.writeLong(fromDate != null ? fromDate.getTime() : -1L);
        dest.writeLong(toDate != null ? toDate.getTime() : -1L);
        dest.writeString(distance);
        dest.writeString(actualDistance);
        dest.writeValue(distanceDouble);
        dest.writeValue(actualDistanceDouble);
        dest.writeString(costPerKm);
        dest.writeString(cost);
        dest.writeValue(costInDouble);
    }

    public static final Creator<AutomatedTripSuggestionModel> CREATOR = new Creator<AutomatedTripSuggestionModel>() {
        @Override
        public AutomatedTripSuggestionModel createFromParcel(Parcel in) {
            return new AutomatedTripSuggestionModel(in);
        }

        @Override
        public AutomatedTripSuggestionModel[] newArray(int size) {
            return new AutomatedTripSuggestionModel[size];
        }
    };
}
