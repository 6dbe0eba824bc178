package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Entry point for the maps service; initialize takes a wrapped context and an int version.
 */
public interface MapsInitializer extends IInterface {
    void initialize(d.h.a.c.h.b_2 context, int mapsPlatformvVersion) throws RemoteException;

    d.h.a.c.j.k.f_2 getBitmapDescriptorFactory() throws RemoteException;

    CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    /**
     * The context is passed as an opaque wrapper handle.
     */
    MapFragmentDelegate newMapFragmentDelegate(d.h.a.c.h.b_2 context) throws RemoteException;
}
