/*
 * Supplies custom info-window views for markers over binder. Each transaction reads a marker
 * binder, wraps it in a Marker, asks the adapter held by InfoWindowAdapterWrapper for a View, and
 * returns that View inside an ObjectWrapper. Code 1 asks for the whole window and code 2 for the
 * contents only; other codes return false.
 */
package app.map.internal;

import android.os.Parcel;
import android.view.View;

import app.map.InfoWindowAdapterWrapper;
import app.map.model.Marker;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzu;

public abstract class InfoWindowAdapterStub extends zzb implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel in, Parcel out, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            View infoContents = ((InfoWindowAdapterWrapper) this).adapter.getInfoContents(new Marker(zzu.zzg(in.readStrongBinder())));
            ObjectWrapper contentsWrapper = (ObjectWrapper) ObjectWrapper.wrap(infoContents);
            out.writeNoException();
            zzc.zza(out, contentsWrapper);
            return true;
        }
        View infoWindow = ((InfoWindowAdapterWrapper) this).adapter.getInfoWindow(new Marker(zzu.zzg(in.readStrongBinder())));
        ObjectWrapper windowWrapper = (ObjectWrapper) ObjectWrapper.wrap(infoWindow);
        // The exception header is written before the wrapper because the caller reads the two in
        // that order.
        out.writeNoException();
        zzc.zza(out, windowWrapper);
        return true;
    }
}
