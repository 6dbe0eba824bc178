/*
 * Wraps a single entity string in a Parcelable so it can be passed between Android components. The
 * one field is the parcel's only value, written and read in the same way.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityNotificationModel implements Parcelable {
    private String entity;

    /**
     * Leaves entity null until setEntity is called. A null value is written to the parcel and read
     * back as null.
     */
    public EntityNotificationModel(){}

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entity);
    }

    public static final Parcelable.Creator<EntityNotificationModel> CREATOR = new Parcelable.Creator<EntityNotificationModel>() {
        @Override
        public EntityNotificationModel createFromParcel(Parcel parcel) {
            return new EntityNotificationModel(parcel);
        }

        @Override
        public EntityNotificationModel[] newArray(int size) {
            return new EntityNotificationModel[size];
        }
    };

    public EntityNotificationModel(Parcel parcel){
        entity = parcel.readString();
    }

}
