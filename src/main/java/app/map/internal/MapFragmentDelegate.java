/*
 * Declares the remote fragment delegate that hosts the map view. It mirrors the fragment lifecycle
 * (inflate, create, create view, start, resume, pause, stop, destroy view, destroy, low memory,
 * save state), and getMapAsync delivers the map later through an OnMapReadyCallback.
 */
package app.map.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    /**
     * The inflater and container go over as wrapped objects, and the result comes back wrapped as
     * well.
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void getMapAsync(OnMapReadyCallback mapReadyCb) throws RemoteException;

    void onInflate(IObjectWrapper inflater, GoogleMapOptions options, Bundle savedInstanceState)
            throws RemoteException;

    void onSaveInstanceState(Bundle saveInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
