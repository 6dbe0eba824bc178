/*
 * Turns incoming map-click transactions into onMapClick calls. Code 1 reads a LatLng with
 * LatLng.CREATOR and hands it to the listener held by MapClickAdapter, and any other code returns
 * false.
 */
package app.map.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.map.MapClickAdapter;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMapClickListenerStub extends zzb implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        LatLng latLng = zzc.zza(parcel, LatLng.CREATOR);
        ((MapClickAdapter) this).listener.onMapClick(latLng);
        // This header is written only after the listener returns, so an exception thrown by the
        // listener skips it.
        parcel2.writeNoException();
        return true;
    }
}
