/*
 * Forwards polyline clicks. Code 1 converts the incoming binder with zzaa.zzi, wraps it in a
 * Polyline, and calls the listener held by OnPolylineClickListenerAdapter; other codes return
 * false.
 */
package app.map.internal;

import android.os.Parcel;

import app.map.OnPolylineClickListenerAdapter;
import app.map.model.Polyline;
import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzz;

public abstract class OnPolylineClickListenerStub extends zzb implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        zzz polylineDelegate = zzaa.zzi(parcel.readStrongBinder());
        ((OnPolylineClickListenerAdapter) this).listener.onPolylineClick(new Polyline(polylineDelegate));
        // Unlike the marker stub, no result value follows the exception header here.
        parcel2.writeNoException();
        return true;
    }
}
