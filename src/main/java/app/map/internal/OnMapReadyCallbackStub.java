/*
 * Delivers the ready map. Code 1 reads the map delegate binder, wraps it in a GoogleMap, and calls
 * onMapReady on the callback held by OnMapReadyCallbackAdapter; other codes return false.
 */
package app.map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.map.GoogleMap;
import app.map.OnMapReadyCallbackAdapter;
import com.google.android.gms.internal.maps.zzb;

public abstract class OnMapReadyCallbackStub extends zzb implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        GoogleMapDelegate asBinder;
        // A null binder still produces a GoogleMap, built on a null delegate.
        if (binder == null) {
            asBinder = null;
        } else {
            // queryLocalInterface returns the object itself when the delegate lives in this
            // process, and that object is then used directly; otherwise calls go through a
            // GoogleMapDelegateProxy over the binder.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            asBinder = iInterface instanceof GoogleMapDelegate
                    ? (GoogleMapDelegate) iInterface
                    : new GoogleMapDelegateProxy(binder);
        }
        ((OnMapReadyCallbackAdapter) this).callback.onMapReady(new GoogleMap(asBinder));
        parcel2.writeNoException();
        return true;
    }
}
