/*
 * Holds one automated trip report row (trip, route, vehicle, period, distances and costs as both
 * display strings and numbers) plus paging and suggestion-list state, and carries it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must walk the
 * fields in exactly the same order, since a Parcel has no field names, so a new field has to go at
 * the same position in both. equals and hashCode rest on tripId alone. The RecyclerView reference
 * and the load-more listener are held only in memory and never parceled.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ObservableBoolean;

import app.alarm.listeners.DismissListener;

import java.util.ArrayList;
import java.util.Date;

public class AdvancedAutomatedTripReportModel implements Parcelable {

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
     * Written to the parcel as one byte, 1 for true and 0 for false, and read back with any
     * non-zero byte meaning true.
     */
    private boolean isSuggestionListAvailable;
    /**
     * Parceled with writeTypedList and rebuilt through the suggestion model's CREATOR, so its
     * elements must be Parcelable of that type.
     */
    private ArrayList<AutomatedTripSuggestionModel> suggestionModelArrayList;
    /**
     * Not written to the parcel, so after unparceling it is null until set again.
     */
    private DismissListener onLoadMoreClickedListener;
    /**
     * Starts at 1 with the no-argument constructor, while the five-argument constructor leaves it
     * at 0.
     */
    private int pageNo;
    private ObservableBoolean isShowSuggestions;

    public ObservableBoolean getIsShowSuggestions() {
        return isShowSuggestions;
    }

    public void setIsShowSuggestions(ObservableBoolean isShowSuggestions) {
        this.isShowSuggestions = isShowSuggestions;
    }

    public DismissListener getOnLoadMoreClickedListener() {
        return onLoadMoreClickedListener;
    }

    public void setOnLoadMoreClickedListener(DismissListener onLoadMoreClickedListener) {
        this.onLoadMoreClickedListener = onLoadMoreClickedListener;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public boolean isSuggestionListAvailable() {
        return isSuggestionListAvailable;
    }

    public void setSuggestionListAvailable(boolean suggestionListAvailable) {
        isSuggestionListAvailable = suggestionListAvailable;
    }

    public ArrayList<AutomatedTripSuggestionModel> getSuggestionModelArrayList() {
        return suggestionModelArrayList;
    }

    public void setSuggestionModelArrayList(ArrayList<AutomatedTripSuggestionModel> suggestionModelArrayList) {
        this.suggestionModelArrayList = suggestionModelArrayList;
    }

    /**
     * Prepares both observable flags, an empty suggestion list and page 1, so bindings can read
     * them at once.
     */
    public AdvancedAutomatedTripReportModel() {
        isShowSuggestions = new ObservableBoolean();
        suggestionModelArrayList = new ArrayList<>();
        pageNo = 1;
        this.ivLeftObs = new ObservableBoolean(false);
        this.ivRightObs = new ObservableBoolean(false);
    }

    /**
     * Sets only the id, names, distance and list. The observable flags stay null and pageNo stays
     * 0 here, unlike the no-argument constructor.
     */
    public AdvancedAutomatedTripReportModel(String tripId, String routeName, String vehicleName, String distance, ArrayList<AutomatedTripSuggestionModel> suggestionModelArrayList) {
        this.tripId = tripId;
        this.routeName = routeName;
        this.vehicleName = vehicleName;
        this.distance = distance;
        this.suggestionModelArrayList = suggestionModelArrayList;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public Date getTripDate() {
        return tripDate;
    }

    public void setTripDate(Date tripDate) {
        this.tripDate = tripDate;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(String actualDistance) {
        this.actualDistance = actualDistance;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public void setCostPerKm(String costPerKm) {
        this.costPerKm = costPerKm;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    @Override
    public int hashCode() {
        // Hashes tripId alone to match equals, so tripId must be set before the model is put in a
        // hash-based collection.
        return this.tripId.hashCode();
    }

    @Override
    public boolean equals(Object object) {

        // Two models with the same tripId are equal whatever their dates, costs or suggestion
        // state, so a set would keep only one report per tripId.
        if (this == object) return true;
        if (!(object instanceof AdvancedAutomatedTripReportModel))
            return false;

        AdvancedAutomatedTripReportModel advancedAutomatedTripReportModel = (AdvancedAutomatedTripReportModel) object;

        return tripId.equals(advancedAutomatedTripReportModel.tripId);
    }


    /**
     * Reads in exactly the order writeToParcel writes. Dates come back from a long where -1 means
     * null: a written -1L gives null, and a written 1000 gives new Date(1000).
     */
    public AdvancedAutomatedTripReportModel(Parcel in) {
        tripId = in.readString();
        long tmpTripDate = in.readLong();
        tripDate = tmpTripDate == -1 ? null : new Date(tmpTripDate);
        routeName = in.readString();
        // readValue pairs with writeValue, which tags the type, so a null Integer or Double
        // survives the round trip.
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
        suggestionModelArrayList = in.createTypedArrayList(AutomatedTripSuggestionModel.CREATOR);
        pageNo = in.readInt();
        // The ObservableBoolean flags come back as new objects holding only their value, so
        // callbacks registered on the originals are not carried over.
        isShowSuggestions = in.readParcelable(ObservableBoolean.class.getClassLoader());
        isSuggestionListAvailable = in.readByte() != 0;
        ivLeftObs = in.readParcelable(ObservableBoolean.class.getClassLoader());
        ivRightObs = in.readParcelable(ObservableBoolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripId);
        // A null date is written as -1L so every date still takes its fixed long slot in the
        // stream.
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
        dest.writeTypedList(suggestionModelArrayList);
        dest.writeInt(pageNo);
        dest.writeParcelable(isShowSuggestions, flags);
        dest.writeByte((byte) (isSuggestionListAvailable ? 1 : 0));
        dest.writeParcelable(ivLeftObs, flags);
        dest.writeParcelable(ivRightObs, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AdvancedAutomatedTripReportModel> CREATOR = new Parcelable.Creator<AdvancedAutomatedTripReportModel>() {
        @Override
        public AdvancedAutomatedTripReportModel createFromParcel(Parcel in) {
            return new AdvancedAutomatedTripReportModel(in);
        }

        @Override
        public AdvancedAutomatedTripReportModel[] newArray(int size) {
            return new AdvancedAutomatedTripReportModel[size];
        }
    };

    /**
     * Public and also exposed by getters. The no-argument constructor starts both at false.
     */
    public ObservableBoolean ivLeftObs;
    public ObservableBoolean ivRightObs;

    public ObservableBoolean getIvLeftObs() {
        return ivLeftObs;
    }

    public void setIvLeftObs(ObservableBoolean ivLeftObs) {
        this.ivLeftObs = ivLeftObs;
    }

    public ObservableBoolean getIvRightObs() {
        return ivRightObs;
    }

    public void setIvRightObs(ObservableBoolean ivRightObs) {
        this.ivRightObs = ivRightObs;
    }

    /**
     * Marked transient so Java serialization and Gson's defaults skip it, and it is left out of
     * the parcel as well.
     */
    private transient RecyclerView recyclerView;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
