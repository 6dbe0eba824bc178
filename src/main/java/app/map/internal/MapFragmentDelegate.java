package app.map.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Lifecycle calls forwarded to the remote fragment, which expects them in the host fragment's
 * order.
 */
public interface MapFragmentDelegate extends IInterface {
    d.h.a.c.h.b_2 onCreateView(d.h.a.c.h.b_2 inflater, d.h.a.c.h.b_2 container, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void getMapAsync(OnMapReadyCallback mapReadyCb) throws RemoteException;

    void onInflate(d.h.a.c.h.b_2 inflater, GoogleMapOptions options, Bundle savedInstanceState)
            throws RemoteException;

    /**
     * The bundle passed in may be filled by the remote side.
     */
    void onSaveInstanceState(Bundle saveInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
