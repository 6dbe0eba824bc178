package app.map.internal;

import android.os.Parcel;

import app.map.OnPolylineClickListenerAdapter;
import app.map.model.Polyline;

/**
 * Binder stub that wraps the clicked polyline's delegate and passes it to the listener.
 */
public abstract class OnPolylineClickListenerStub extends d.h.a.c.j.k.d_2 implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    public final boolean r(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        d.h.a.c.j.k.u polylineDelegate = d.h.a.c.j.k.b_2.s(parcel.readStrongBinder());
        ((OnPolylineClickListenerAdapter) this).listener.onPolylineClick(new Polyline(polylineDelegate));
        // The reply carries no result beyond the no-exception header.
        parcel2.writeNoException();
        return true;
    }
}
