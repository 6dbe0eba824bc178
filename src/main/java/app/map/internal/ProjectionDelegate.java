/*
 * Declares the remote projection call that returns the map's VisibleRegion.
 */
package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.map.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    VisibleRegion getVisibleRegion() throws RemoteException;
}
