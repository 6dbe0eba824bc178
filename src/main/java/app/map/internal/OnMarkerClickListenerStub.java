package app.map.internal;

import android.os.Parcel;

import app.map.OnMarkerClickListenerAdapter;
import app.map.model.Marker;

/**
 * Binder stub that forwards marker clicks and returns the listener's boolean result.
 */
public abstract class OnMarkerClickListenerStub extends d.h.a.c.j.k.d_2 implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean r(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        d.h.a.c.j.k.o markerDelegate = d.h.a.c.j.k.p.s(parcel.readStrongBinder());
        boolean onMarkerClick = ((OnMarkerClickListenerAdapter) this).listener.onMarkerClick(new Marker(markerDelegate));
        // The result int must come after the no-exception header.
        parcel2.writeNoException();
        int ignored = d.h.a.c.j.k.e_2.a;
        // The boolean is sent as 1 or 0 and tells the map whether the click was consumed.
        parcel2.writeInt(onMarkerClick ? 1 : 0);
        return true;
    }
}
