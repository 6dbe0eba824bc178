package app.map.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Client-side proxy for the remote map fragment; each lifecycle call is sent under a fixed
 * transaction code.
 */
public final class MapFragmentDelegateProxy extends d.h.a.c.j.k.a_2 implements MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final d.h.a.c.h.b_2 onCreateView(d.h.a.c.h.b_2 inflater, d.h.a.c.h.b_2 container, Bundle savedInstanceState) throws RemoteException {
        // Arguments are written in the order the remote side reads them, so keep inflater,
        // container and bundle in this order.
        Parcel data = r();
        d.h.a.c.j.k.e_2.b(data, inflater);
        d.h.a.c.j.k.e_2.b(data, container);
        d.h.a.c.j.k.e_2.c(data, savedInstanceState);
        // Code 4 expects a reply holding a binder for the created view.
        Parcel reply = s(4, data);
        d.h.a.c.h.b_2 asBinder = d.h.a.c.h.b_2.a_2.s(reply.readStrongBinder());
        // The reply parcel is recycled only after the binder has been read from it.
        reply.recycle();
        return asBinder;
    }

    @Override
    public final void onPause() throws RemoteException {
        // Lifecycle calls with no result use u, which reads no reply data.
        u(6, r());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        u(7, r());
    }

    @Override
    public final void onStop() throws RemoteException {
        u(16, r());
    }

    @Override
    public final void onStart() throws RemoteException {
        u(15, r());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        u(8, r());
    }

    @Override
    public final void onSaveInstanceState(Bundle saveInstanceState) throws RemoteException {
        // The remote side may write its state back into the same bundle.
        Parcel data = r();
        d.h.a.c.j.k.e_2.c(data, saveInstanceState);
        Parcel reply = s(10, data);
        // A leading zero int means no bundle came back, so the caller's bundle is left unchanged.
        if (reply.readInt() != 0) {
            saveInstanceState.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        u(9, r());
    }

    @Override
    public final void onResume() throws RemoteException {
        u(5, r());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        // The bundle may be null; the helper writes a marker so the remote side can tell.
        Parcel data = r();
        d.h.a.c.j.k.e_2.c(data, bundle);
        u(3, data);
    }

    @Override
    public final void onInflate(d.h.a.c.h.b_2 inflater, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException {
        Parcel data = r();
        d.h.a.c.j.k.e_2.b(data, inflater);
        d.h.a.c.j.k.e_2.c(data, options);
        d.h.a.c.j.k.e_2.c(data, savedInstanceState);
        u(2, data);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) throws RemoteException {
        Parcel data = r();
        d.h.a.c.j.k.e_2.b(data, callback);
        u(12, data);
    }
}
