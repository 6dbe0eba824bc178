/*
 * Stand-in for the binder plumbing of Google Play services maps (com.google.android.gms:play-services-maps,
 * package com.google.android.gms.internal.maps): that AAR is left out of the build because the app runs
 * against the map stand-in in com.google.android.gms.maps (the real map needs Google Play services, which
 * Robolectric does not have). The app's own IPC classes in app/map/internal are built on these. Own code, only
 * the members the app calls.
 * zzx: the service side of the polygon delegate zzw; zzh turns a binder into zzw.
 */
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzx extends zzb implements zzw {

    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

    public zzx() {
        super(DESCRIPTOR);
    }

    /** The polygon behind {@code binder}: the object itself in this process, else a proxy to it. */
    public static zzw zzh(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzw) {
            return (zzw) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzw {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
