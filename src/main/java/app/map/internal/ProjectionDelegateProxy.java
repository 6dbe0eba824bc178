package app.map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.model.VisibleRegion;

/**
 * Proxy for the remote projection; code 3 returns the visible region.
 */
public final class ProjectionDelegateProxy extends d.h.a.c.j.k.a_2 implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel reply = s(3, r());
        // The region is read as a parcelable and may be null.
        VisibleRegion visibleRegion = d.h.a.c.j.k.e_2.a(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
