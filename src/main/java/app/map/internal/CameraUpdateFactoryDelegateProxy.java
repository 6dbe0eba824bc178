package app.map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Proxy for the remote camera update factory; each result is read as a binder handle.
 */
public final class CameraUpdateFactoryDelegateProxy extends d.h.a.c.j.k.a_2 implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final d.h.a.c.h.b_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = r();
        d.h.a.c.j.k.e_2.c(data, cameraPosition);
        // Code 7 builds an update from a full camera position.
        Parcel reply = s(7, data);
        d.h.a.c.h.b_2 asBinder = d.h.a.c.h.b_2.a_2.s(reply.readStrongBinder());
        reply.recycle();
        return asBinder;
    }

    @Override
    public final d.h.a.c.h.b_2 newLatLngBounds(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException {
        Parcel data = r();
        d.h.a.c.j.k.e_2.c(data, latLngBounds);
        // The three ints follow the bounds in this exact order, matching the remote reader.
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        // Code 11 builds a bounds update from the bounds and the three ints.
        Parcel reply = s(11, data);
        d.h.a.c.h.b_2 asBinder = d.h.a.c.h.b_2.a_2.s(reply.readStrongBinder());
        reply.recycle();
        return asBinder;
    }
}
