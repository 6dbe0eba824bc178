/*
 * Stand-in for the binder plumbing of Google Play services maps (com.google.android.gms:play-services-maps,
 * package com.google.android.gms.internal.maps): that AAR is left out of the build because the app runs
 * against the map stand-in in com.google.android.gms.maps (the real map needs Google Play services, which
 * Robolectric does not have). The app's own IPC classes in app/map/internal are built on these. Own code, only
 * the members the app calls.
 * zzc: reads and writes the values of map calls in a parcel (a parcelable behind a presence flag, a binder).
 */
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class zzc {

    private zzc() {
    }

    /** The parcelable written by zza(Parcel, Parcelable), or null. */
    public static <T extends Parcelable> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes {@code value} after a flag that tells whether it is there. */
    public static void zza(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void zza(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
