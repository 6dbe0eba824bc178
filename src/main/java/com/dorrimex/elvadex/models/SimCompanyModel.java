/*
 * Holds one SIM company, an id and a name, that can go into a Parcel either alone or nested inside
 * a SimPlanModel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SimCompanyModel implements Parcelable {

    private int simCompanyId;
    private String simCompanyName;

    /**
     * Starts with id -1 and an empty name rather than 0 and null.
     */
    public SimCompanyModel() {
        this.simCompanyId = -1;
        this.simCompanyName = "";
    }

    public int getSimCompanyId() {
        return simCompanyId;
    }

    public String getSimCompanyName() {
        return simCompanyName;
    }

    public void setSimCompanyId(int simCompanyId) {
        this.simCompanyId = simCompanyId;
    }

    public void setSimCompanyName(String simCompanyName) {
        this.simCompanyName = simCompanyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the name. The Parcel constructor reads them in this order, so
        // both sides must change together.
        dest.writeInt(this.simCompanyId);
        dest.writeString(this.simCompanyName);
    }

    public SimCompanyModel(Parcel in) {
        this.simCompanyId = in.readInt();
        this.simCompanyName = in.readString();
    }

    public static final Parcelable.Creator<SimCompanyModel> CREATOR = new Parcelable.Creator<SimCompanyModel>() {
        @Override
        public SimCompanyModel createFromParcel(Parcel source) {
            return new SimCompanyModel(source);
        }

        @Override
        public SimCompanyModel[] newArray(int size) {
            return new SimCompanyModel[size];
        }
    };
}
