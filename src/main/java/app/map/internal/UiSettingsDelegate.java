/*
 * Declares remote switches for the map's compass and its my-location button, each taking a
 * boolean.
 */
package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled(boolean z) throws RemoteException;

    void setMyLocationButtonEnabled(boolean z) throws RemoteException;
}
