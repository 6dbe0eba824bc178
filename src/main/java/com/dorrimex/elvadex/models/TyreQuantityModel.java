/*
 * Holds one tyre quantity option, made of a numeric id, a display value and an image URL, and
 * passes it between components as a Parcelable. Equality uses only entityId and toString returns
 * entityValue. It extends BaseObservable, but none of its setters notify observers.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class TyreQuantityModel extends BaseObservable implements Parcelable {

    /**
     * entityId is a primitive long, so it defaults to 0 and is never null.
     */
    private long entityId;
    private String entityValue;
    private String tyreImageUrl;

    public TyreQuantityModel() {
    }

    /**
     * Reads entityId, entityValue and tyreImageUrl in the order writeToParcel writes them.
     */
    public TyreQuantityModel(Parcel in) {
        entityId = in.readLong();
        entityValue = in.readString();
        tyreImageUrl = in.readString();
    }

    public static final Creator<TyreQuantityModel> CREATOR = new Creator<TyreQuantityModel>() {
        @Override
        public TyreQuantityModel createFromParcel(Parcel in) {
            return new TyreQuantityModel(in);
        }

        @Override
        public TyreQuantityModel[] newArray(int size) {
            return new TyreQuantityModel[size];
        }
    };

    public long getEntityId() {
        return entityId;
    }

    public String getEntityValue() {
        return entityValue;
    }

    public String getTyreImageUrl() {
        return tyreImageUrl;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityValue(String entityValue) {
        this.entityValue = entityValue;
    }

    public void setTyreImageUrl(String tyreImageUrl) {
        this.tyreImageUrl = tyreImageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        TyreQuantityModel tyreQuantityModel = (TyreQuantityModel) obj;
        if (tyreQuantityModel == null) return false;
        // Two options with id 4 and values A and B are equal, because the value and image URL are
        // ignored.
        if (tyreQuantityModel.getEntityId() == entityId) return true;
        else return false;
    }

    @Override
    public String toString() {
        // Returns entityValue, which is null for an instance made by the empty constructor and
        // never filled.
        return this.entityValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primitive id goes out with writeLong and is read back with readLong, so no null case
        // arises.
        dest.writeLong(entityId);
        dest.writeString(entityValue);
        dest.writeString(tyreImageUrl);
    }
}
