/*
 * Holds one route as a data-binding observable that Gson can fill and that can travel in a Parcel;
 * the JSON keys rId, uId and rName map to the id, user and name fields. Only setDistance,
 * setRouteName and setTripType notify observers, so bound views refresh for those three while the
 * other setters change their field silently. writeToParcel and the Parcel constructor must keep
 * the same field order, because Parcel data carries no field names.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RouteModel extends BaseObservable implements Parcelable {

    /**
     * The default constructor makes both lists empty. The getters return the live list, so a
     * caller that adds items changes this route directly.
     */
    private ArrayList<TalnoNexModel> talnoNexModels;
    private ArrayList<FenceModel> tripTalnoNex;
    @SerializedName("rId")
    private String routeId;
    @SerializedName("uId")
    private String userId;
    @SerializedName("rName")
    private String routeName;
    private String distance;
    private String totalEstTime;
    private String requestedById;
    private String requestedBy;
    private String movementTypeText;
    private int tripType;
    private int movementType;

    /**
     * Leaves both lists empty rather than null. movementType, movementTypeText and totalEstTime
     * keep the Java defaults of 0 and null.
     */
    public RouteModel() {
        routeId = null;
        userId = null;
        routeName = null;
        tripType = 0;
        distance = null;
        talnoNexModels = new ArrayList<>();
        tripTalnoNex = new ArrayList<>();
        requestedById = null;
        requestedBy = null;
    }

    public String getDistance() {
        return distance;
    }

    public int getMovementType() {
        return movementType;
    }

    public String getMovementTypeText() {
        return movementTypeText;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public ArrayList<TalnoNexModel> getTalnoNexModels() {
        return talnoNexModels;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getTotalEstTime() {
        return totalEstTime;
    }

    public ArrayList<FenceModel> getTripTalnoNex() {
        return tripTalnoNex;
    }

    public int getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
        // Passes a fixed binding property id, and views bound to that id refresh; setRouteName and
        // setTripType do the same with their own ids.
        notifyPropertyChanged(40);
    }

    public void setMovementType(int movementType) {
        this.movementType = movementType;
    }

    public void setMovementTypeText(String movementTypeText) {
        this.movementTypeText = movementTypeText;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setTalnoNexModels(ArrayList<TalnoNexModel> talnoNexModels) {
        this.talnoNexModels = talnoNexModels;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
        notifyPropertyChanged(135);
    }

    public void setTotalEstTime(String totalEstTime) {
        this.totalEstTime = totalEstTime;
    }

    public void setTripTalnoNex(ArrayList<FenceModel> tripTalnoNex) {
        this.tripTalnoNex = tripTalnoNex;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
        notifyPropertyChanged(155);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is routeId, userId, routeName, tripType, distance, totalEstTime, the two
        // typed lists, the requester pair, then movementType and its text. The Parcel constructor
        // reads in exactly this order, so a new field must be added at the same place in both.
        dest.writeString(this.routeId);
        dest.writeString(this.userId);
        dest.writeString(this.routeName);
        dest.writeInt(this.tripType);
        dest.writeString(this.distance);
        dest.writeString(this.totalEstTime);
        // writeTypedList needs Parcelable element types; the reader rebuilds each element with
        // that type's CREATOR.
        dest.writeTypedList(this.talnoNexModels);
        dest.writeTypedList(this.tripTalnoNex);
        dest.writeString(this.requestedById);
        dest.writeString(this.requestedBy);
        dest.writeInt(this.movementType);
        dest.writeString(this.movementTypeText);
    }

    /**
     * Mirrors writeToParcel field by field. A mismatch would shift every later read onto the wrong
     * bytes.
     */
    public RouteModel(Parcel in) {
        this.routeId = in.readString();
        this.userId = in.readString();
        this.routeName = in.readString();
        this.tripType = in.readInt();
        this.distance = in.readString();
        this.totalEstTime = in.readString();
        this.talnoNexModels = in.createTypedArrayList(TalnoNexModel.CREATOR);
        this.tripTalnoNex = in.createTypedArrayList(FenceModel.CREATOR);
        this.requestedById = in.readString();
        this.requestedBy = in.readString();
        this.movementType = in.readInt();
        this.movementTypeText = in.readString();
    }

    /**
     * Lets Android rebuild routes from a Parcel and allocate RouteModel arrays; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<RouteModel> CREATOR = new Creator<RouteModel>() {
        @Override
        public RouteModel createFromParcel(Parcel source) {
            return new RouteModel(source);
        }

        @Override
        public RouteModel[] newArray(int size) {
            return new RouteModel[size];
        }
    };
}
