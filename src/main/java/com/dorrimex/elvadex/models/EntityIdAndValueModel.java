/*
 * Pairs a numeric id with display text and an optional info message, and is Parcelable for passing
 * between components. Equality goes by id alone and toString returns the text. Lists that search
 * with equals therefore match by id, and anything rendering through toString shows the text.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityIdAndValueModel implements Parcelable {
    private long entityId;
    private String entityValue;
    /**
     * Neither non-Parcel constructor sets this, so it stays null until setInfoMessage is called.
     */
    private String infoMessage;

    /**
     * -1 and "" mark an unset id and value.
     */
    public EntityIdAndValueModel(){
        entityId = -1;
        entityValue = "";
    }

    public EntityIdAndValueModel(long entityId, String entityValue){
        this.entityId = entityId;
        this.entityValue = entityValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getEntityValue() {
        return entityValue;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityValue(String entityValue) {
        this.entityValue = entityValue;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    /**
     * Writes id, value, then message; the Parcel constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(entityId);
        dest.writeString(entityValue);
        dest.writeString(infoMessage);
    }

    public static final Parcelable.Creator<EntityIdAndValueModel> CREATOR = new Parcelable.Creator<EntityIdAndValueModel>() {
        @Override
        public EntityIdAndValueModel createFromParcel(Parcel parcel) {
            return new EntityIdAndValueModel(parcel);
        }

        @Override
        public EntityIdAndValueModel[] newArray(int size) {
            return new EntityIdAndValueModel[size];
        }
    };

    public EntityIdAndValueModel(Parcel parcel){
        entityId = parcel.readLong();
        entityValue = parcel.readString();
        infoMessage = parcel.readString();
    }

    /**
     * Compares only entityId, ignoring value and message. Models (5, "A") and (5, "B") are equal,
     * while (5, "A") and (6, "A") are not.
     */
    @Override
    public boolean equals(Object object) {
        EntityIdAndValueModel model = (EntityIdAndValueModel) object;
        return model != null && model.getEntityId() == entityId;
    }

    /**
     * Returns the raw value, so a model built with a null value yields null here.
     */
    @Override
    public String toString() {
        return entityValue;
    }

}
