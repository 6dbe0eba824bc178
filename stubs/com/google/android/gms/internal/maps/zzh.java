/*
 * Stand-in for the binder plumbing of Google Play services maps (com.google.android.gms:play-services-maps,
 * package com.google.android.gms.internal.maps): that AAR is left out of the build because the app runs
 * against the map stand-in in com.google.android.gms.maps (the real map needs Google Play services, which
 * Robolectric does not have). The app's own IPC classes in app/map/internal are built on these. Own code, only
 * the members the app calls.
 * zzh: the remote circle (com.google.android.gms.maps.model.internal.ICircleDelegate); the app calls none of its operations.
 */
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzh extends IInterface {
}
