package app.map.internal;

import android.os.Parcel;

import app.map.OnPolygonClickListenerAdapter;
import app.map.model.Polygon;

/**
 * Binder stub that wraps the clicked polygon's delegate and passes it to the listener.
 */
public abstract class OnPolygonClickListenerStub extends d.h.a.c.j.k.d_2 implements OnPolygonClickListener {
    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public final boolean r(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        d.h.a.c.j.k.r polygonDelegate = d.h.a.c.j.k.s.s(parcel.readStrongBinder());
        ((OnPolygonClickListenerAdapter) this).listener.onPolygonClick(new Polygon(polygonDelegate));
        // The reply carries no result beyond the no-exception header.
        parcel2.writeNoException();
        return true;
    }
}
