/*
 * Client-side proxy that forwards each fragment lifecycle call to the remote map fragment over the
 * wrapped IBinder. Arguments are written into the parcel from zza() in declaration order and sent
 * with a fixed code. Most calls go through zzb and read nothing back, while onCreateView and
 * onSaveInstanceState use zza and read their results from the reply parcel.
 */
package app.map.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class MapFragmentDelegateProxy extends zza implements MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, inflater);
        zzc.zza(data, container);
        zzc.zza(data, savedInstanceState);
        Parcel reply = zza(4, data);
        // The result arrives as a strong binder and is turned back into an IObjectWrapper before
        // the reply is recycled.
        IObjectWrapper asBinder = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asBinder;
    }

    @Override
    public final void onPause() throws RemoteException {
        // Lifecycle calls without arguments send an empty parcel and read nothing back.
        zzb(6, zza());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        zzb(7, zza());
    }

    @Override
    public final void onStop() throws RemoteException {
        zzb(16, zza());
    }

    @Override
    public final void onStart() throws RemoteException {
        zzb(15, zza());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzb(8, zza());
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, saveInstanceState);
        Parcel reply = zza(10, data);
        // A nonzero flag makes the returned bundle data be read into the caller's own
        // saveInstanceState object, while a zero flag leaves that object as it was.
        if (reply.readInt() != 0) {
            saveInstanceState.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        zzb(9, zza());
    }

    @Override
    public final void onResume() throws RemoteException {
        zzb(5, zza());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, bundle);
        zzb(3, data);
    }

    @Override
    public final void onInflate(IObjectWrapper inflater, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException {
        Parcel data = zza();
        zzc.zza(data, inflater);
        zzc.zza(data, options);
        zzc.zza(data, savedInstanceState);
        zzb(2, data);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) throws RemoteException {
        Parcel data = zza();
        // The callback is written into the parcel so that the remote side can call it with the
        // ready map.
        zzc.zza(data, callback);
        zzb(12, data);
    }
}
