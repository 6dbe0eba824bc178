/*
 * Declares the remote factory calls that turn a CameraPosition, or a LatLngBounds plus three ints,
 * into a wrapped camera update object; each call may throw RemoteException.
 */
package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException;
}
