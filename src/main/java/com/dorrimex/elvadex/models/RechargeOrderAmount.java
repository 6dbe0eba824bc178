/*
 * Wraps a single entity id, which is -1 until set, so it can be passed between Android components
 * as a Parcel. The parcel layout is just that one long, written by writeToParcel and read back by
 * the Parcel constructor.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeOrderAmount implements Parcelable {
    private long entityId;

    public RechargeOrderAmount(){
        entityId = -1;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public static final Creator<RechargeOrderAmount> CREATOR = new Creator<RechargeOrderAmount>() {
        @Override
        public RechargeOrderAmount createFromParcel(Parcel in) {
            return new RechargeOrderAmount(in);
        }

        @Override
        public RechargeOrderAmount[] newArray(int size) {
            return new RechargeOrderAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Eight bytes per object; any added field needs a matching read in the Parcel constructor.
        parcel.writeLong(entityId);
    }

    public RechargeOrderAmount(Parcel in) {
        entityId = in.readLong();
    }

}
