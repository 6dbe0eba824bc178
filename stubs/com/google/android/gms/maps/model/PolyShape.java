/*
 * Stand-in for com.google.android.gms.maps (play-services-maps), as told in Polygon.java: not part of the
 * library's API, the package-private base of the stand-in Polygon and Polyline. Own code.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** What Polygon and Polyline keep alike: their points, whether they show, and removal from the map. */
abstract class PolyShape {

    private final List<? extends PolyShape> drawnOn;
    private final List<LatLng> points;
    private boolean visible = true;

    PolyShape(List<LatLng> points, List<? extends PolyShape> drawnOn) {
        this.drawnOn = drawnOn;
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        drawnOn.remove(this);
    }
}
