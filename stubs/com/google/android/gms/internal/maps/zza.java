/*
 * Stand-in for the binder plumbing of Google Play services maps (com.google.android.gms:play-services-maps,
 * package com.google.android.gms.internal.maps): that AAR is left out of the build because the app runs
 * against the map stand-in in com.google.android.gms.maps (the real map needs Google Play services, which
 * Robolectric does not have). The app's own IPC classes in app/map/internal are built on these. Own code, only
 * the members the app calls.
 * zza: base of a client-side proxy: writes the interface token and sends transactions to the binder.
 */
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel that starts with this interface's token. */
    protected final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends {@code data} as transaction {@code code}, recycles it and returns the checked reply (the caller recycles it). */
    protected final Parcel zza(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends {@code data} as transaction {@code code} and checks the reply, which holds no result. */
    protected final void zzb(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
