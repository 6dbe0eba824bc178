/*
 * Stand-in for com.google.android.gms.maps (Google Play services maps, com.google.android.gms:play-services-maps):
 * the registry serves the AAR, but its map needs Google Play services at run time, which Robolectric does not
 * have, so the map never becomes ready there. Own code, only the members the app calls.
 * GoogleMapOptions: the options a map is created with; the app sets none, it only passes them on in a parcel.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    public GoogleMapOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and createFromParcel reads nothing; the Maps SDK's class parcels every
     * option it holds.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
