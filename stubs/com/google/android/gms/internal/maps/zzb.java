/*
 * Stand-in for the binder plumbing of Google Play services maps (com.google.android.gms:play-services-maps,
 * package com.google.android.gms.internal.maps): that AAR is left out of the build because the app runs
 * against the map stand-in in com.google.android.gms.maps (the real map needs Google Play services, which
 * Robolectric does not have). The app's own IPC classes in app/map/internal are built on these. Own code, only
 * the members the app calls.
 * zzb: base of a service-side stub: checks the interface token and hands the call to dispatchTransaction.
 */
package com.google.android.gms.internal.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {

    protected zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles call {@code code}; returns false for a code this interface does not have. */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
