/*
 * Holds one SIM plan: its id, name and price, and the SimCompanyModel it belongs to, which Gson
 * reads from the simCompany key. The plan writes its company into the same Parcel as a nested
 * Parcelable and reads it back with that class's loader.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SimPlanModel implements Parcelable {

    private int simPlanId;
    private String simPlanName;
    private float simPlanPrice;
    @SerializedName("simCompany")
    private SimCompanyModel simCompanyModel;

    /**
     * Sets -1 for the id and the price and creates a fresh SimCompanyModel. getSimCompanyModel
     * therefore returns an object until setSimCompanyModel replaces it.
     */
    public SimPlanModel() {
        this.simPlanId = -1;
        this.simPlanName = "";
        this.simPlanPrice = -1f;
        this.simCompanyModel = new SimCompanyModel();
    }

    public SimCompanyModel getSimCompanyModel() {
        return simCompanyModel;
    }

    public int getSimPlanId() {
        return simPlanId;
    }

    public String getSimPlanName() {
        return simPlanName;
    }

    public float getSimPlanPrice() {
        return simPlanPrice;
    }

    public void setSimCompanyModel(SimCompanyModel simCompanyModel) {
        this.simCompanyModel = simCompanyModel;
    }

    public void setSimPlanId(int simPlanId) {
        this.simPlanId = simPlanId;
    }

    public void setSimPlanName(String simPlanName) {
        this.simPlanName = simPlanName;
    }

    public void setSimPlanPrice(float simPlanPrice) {
        this.simPlanPrice = simPlanPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.simPlanId);
        dest.writeString(this.simPlanName);
        dest.writeFloat(this.simPlanPrice);
        // writeParcelable records the class name before the company's fields and passes flags
        // down. A null company is written as a null marker and reads back as null.
        dest.writeParcelable(this.simCompanyModel, flags);
    }

    public SimPlanModel(Parcel in) {
        this.simPlanId = in.readInt();
        this.simPlanName = in.readString();
        this.simPlanPrice = in.readFloat();
        // Reads the nested company last, matching its position in writeToParcel.
        this.simCompanyModel = in.readParcelable(SimCompanyModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SimPlanModel> CREATOR = new Parcelable.Creator<SimPlanModel>() {
        @Override
        public SimPlanModel createFromParcel(Parcel source) {
            return new SimPlanModel(source);
        }

        @Override
        public SimPlanModel[] newArray(int size) {
            return new SimPlanModel[size];
        }
    };

}
