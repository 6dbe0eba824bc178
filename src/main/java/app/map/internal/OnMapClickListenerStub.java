package app.map.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.map.MapClickAdapter;

/**
 * Binder stub that turns transaction code 1 into a call on the adapter's listener.
 */
public abstract class OnMapClickListenerStub extends d.h.a.c.j.k.d_2 implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean r(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Unknown codes return false so the base class can try them.
        if (i != 1) {
            return false;
        }
        // The click position is read as a parcelable and may be null.
        LatLng latLng = d.h.a.c.j.k.e_2.a(parcel, LatLng.CREATOR);
        ((MapClickAdapter) this).listener.onMapClick(latLng);
        parcel2.writeNoException();
        return true;
    }
}
