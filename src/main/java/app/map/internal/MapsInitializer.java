/*
 * Declares the remote entry point for the maps code. initialize takes a wrapped context and an int
 * version, and the other methods hand out the descriptor, camera update and fragment delegates.
 */
package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zze;

public interface MapsInitializer extends IInterface {
    void initialize(IObjectWrapper context, int mapsPlatformvVersion) throws RemoteException;

    zze getBitmapDescriptorFactory() throws RemoteException;

    CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(IObjectWrapper context) throws RemoteException;
}
