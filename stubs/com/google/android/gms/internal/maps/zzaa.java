/*
 * Stand-in for the binder plumbing of Google Play services maps (com.google.android.gms:play-services-maps,
 * package com.google.android.gms.internal.maps): that AAR is left out of the build because the app runs
 * against the map stand-in in com.google.android.gms.maps (the real map needs Google Play services, which
 * Robolectric does not have). The app's own IPC classes in app/map/internal are built on these. Own code, only
 * the members the app calls.
 * zzaa: the service side of the polyline delegate zzz; zzi turns a binder into zzz.
 */
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzaa extends zzb implements zzz {

    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    public zzaa() {
        super(DESCRIPTOR);
    }

    /** The polyline behind {@code binder}: the object itself in this process, else a proxy to it. */
    public static zzz zzi(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzz) {
            return (zzz) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzz {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
