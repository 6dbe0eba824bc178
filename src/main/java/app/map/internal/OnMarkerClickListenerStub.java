/*
 * Forwards marker clicks. Code 1 converts the incoming binder with zzu.zzg, wraps it in a Marker,
 * and calls the listener held by OnMarkerClickListenerAdapter; other codes return false.
 */
package app.map.internal;

import android.os.Parcel;

import app.map.OnMarkerClickListenerAdapter;
import app.map.model.Marker;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

public abstract class OnMarkerClickListenerStub extends zzb implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        zzt markerDelegate = zzu.zzg(parcel.readStrongBinder());
        boolean onMarkerClick = ((OnMarkerClickListenerAdapter) this).listener.onMarkerClick(new Marker(markerDelegate));
        parcel2.writeNoException();
        // The listener's boolean goes back as an int after the exception header, with true sent as
        // 1 and false as 0.
        parcel2.writeInt(onMarkerClick ? 1 : 0);
        return true;
    }
}
