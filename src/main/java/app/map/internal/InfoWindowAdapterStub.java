package app.map.internal;

import android.os.Parcel;
import android.view.View;

import app.map.InfoWindowAdapterWrapper;
import app.map.model.Marker;

/**
 * Binder stub for the info window adapter; only transaction codes 1 and 2 are handled.
 */
public abstract class InfoWindowAdapterStub extends d.h.a.c.j.k.d_2 implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    public final boolean r(int i, Parcel in, Parcel out, int i2) {
        // Code 1 asks for the whole info window, code 2 for only its contents; any other code
        // returns false so the base class can handle it.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            // The adapter may return a null view; it is wrapped and written back either way.
            View infoContents = ((InfoWindowAdapterWrapper) this).adapter.getInfoContents(new Marker(d.h.a.c.j.k.p.s(in.readStrongBinder())));
            d.h.a.c.h.d_2 contentsWrapper = new d.h.a.c.h.d_2(infoContents);
            // The no-exception header must be written before the result, or the caller misreads
            // the reply.
            out.writeNoException();
            d.h.a.c.j.k.e_2.b(out, contentsWrapper);
            return true;
        }
        View infoWindow = ((InfoWindowAdapterWrapper) this).adapter.getInfoWindow(new Marker(d.h.a.c.j.k.p.s(in.readStrongBinder())));
        d.h.a.c.h.d_2 windowWrapper = new d.h.a.c.h.d_2(infoWindow);
        out.writeNoException();
        d.h.a.c.j.k.e_2.b(out, windowWrapper);
        return true;
    }
}
