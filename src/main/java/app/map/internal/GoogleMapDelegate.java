/*
 * Declares the remote map operations that the app calls on a map instance. These cover camera
 * moves and animations, overlay and shape creation, listener registration, the map type, and
 * access to the projection and UI settings delegates. Every method may throw RemoteException, so
 * callers must handle a failed cross-process call.
 */
package app.map.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import app.map.model.CircleOptions;
import app.map.model.MarkerOptions;
import app.map.model.MarkerOptionsInternal;
import app.map.model.PolygonOptions;
import app.map.model.PolylineOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.internal.maps.zzz;

public interface GoogleMapDelegate extends IInterface {
    void clear() throws RemoteException;

    void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException;

    /**
     * The callback gets the animation outcome through CancelableCallbackStub, which reveals the
     * map views on code 1.
     */
    void animateCameraWithCallback(IObjectWrapper cameraUpdate, int duration, CancelableCallback callback)
            throws RemoteException;

    ProjectionDelegate getProjection() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * The listeners passed here are binder stubs such as MapClickAdapter, and the remote side
     * calls back into their dispatchTransaction with the event data.
     */
    void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException;

    void setOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) throws RemoteException;

    zzh addCircle(CircleOptions circleOptions) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener)
            throws RemoteException;

    zzt addGroundOverlay(MarkerOptions markerOptions) throws RemoteException;

    zzk addMarker(MarkerOptionsInternal markerOptionsInternal) throws RemoteException;

    zzw addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    zzz addTileOverlay(PolylineOptions polylineOptions) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener)
            throws RemoteException;

    /**
     * The map type travels as a plain int, and getMapType reads it back the same way.
     */
    void setMapType(int mapType) throws RemoteException;

    int getMapType() throws RemoteException;
}
