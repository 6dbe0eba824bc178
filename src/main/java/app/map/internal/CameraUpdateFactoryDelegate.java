package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Remote factory for camera updates; each call returns an opaque handle that is passed to the
 * map's camera methods.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    d.h.a.c.h.b_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    d.h.a.c.h.b_2 newLatLngBounds(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException;
}
