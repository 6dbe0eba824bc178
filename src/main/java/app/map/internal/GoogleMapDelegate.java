package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import app.map.model.CircleOptions;
import app.map.model.MarkerOptions;
import app.map.model.MarkerOptionsInternal;
import app.map.model.PolygonOptions;
import app.map.model.PolylineOptions;

/**
 * Remote map operations, each mapped to a transaction by its proxy.
 */
public interface GoogleMapDelegate extends IInterface {
    void clear() throws RemoteException;

    void animateCamera(d.h.a.c.h.b_2 cameraUpdate) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException;

    /**
     * The callback is told when the animation ends or is cancelled.
     */
    void animateCameraWithCallback(d.h.a.c.h.b_2 cameraUpdate, int duration, CancelableCallback callback)
            throws RemoteException;

    ProjectionDelegate getProjection() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(d.h.a.c.h.b_2 cameraUpdate) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException;

    void setOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) throws RemoteException;

    d.h.a.c.j.k.i_2 addCircle(CircleOptions circleOptions) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener)
            throws RemoteException;

    /**
     * Despite its name, this takes marker options and returns a marker-side handle.
     */
    d.h.a.c.j.k.o addGroundOverlay(MarkerOptions markerOptions) throws RemoteException;

    d.h.a.c.j.k.l_2 addMarker(MarkerOptionsInternal markerOptionsInternal) throws RemoteException;

    d.h.a.c.j.k.r addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    /**
     * Despite its name, this takes polyline options and returns a polyline handle.
     */
    d.h.a.c.j.k.u addTileOverlay(PolylineOptions polylineOptions) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener)
            throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    int getMapType() throws RemoteException;
}
