/*
 * Client-side proxy for the camera update factory. Each method writes its arguments into the
 * parcel from zza(), passes that parcel with a fixed code to the inherited zza call, and turns the
 * reply's strong binder back into an IObjectWrapper through IObjectWrapper.Stub.asInterface.
 */
package app.map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class CameraUpdateFactoryDelegateProxy extends zza implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, cameraPosition);
        Parcel reply = zza(7, data);
        IObjectWrapper asBinder = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, and it must not be
        // touched afterwards.
        reply.recycle();
        return asBinder;
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, latLngBounds);
        // The three ints follow the bounds in this order, and the receiver reads parcel values by
        // position, so reordering these writes would shift every value.
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        Parcel reply = zza(11, data);
        IObjectWrapper asBinder = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asBinder;
    }
}
