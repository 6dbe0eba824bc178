/*
 * Holds the map click listener that OnMapClickListenerStub reaches by casting itself to this
 * class, then calls with each clicked LatLng.
 */
package app.map;

import app.map.internal.OnMapClickListenerStub;

public final class MapClickAdapter extends OnMapClickListenerStub {
    public final GoogleMap.OnMapClickListener listener;

    public MapClickAdapter(GoogleMap.OnMapClickListener listener) {
        this.listener = listener;
    }

}
