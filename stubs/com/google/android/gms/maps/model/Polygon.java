/*
 * Stand-in for com.google.android.gms.maps (Google Play services maps, com.google.android.gms:play-services-maps):
 * the registry serves the AAR, but its map needs Google Play services at run time, which Robolectric does not
 * have, so the map never becomes ready there. The stand-in map is a renderer that keeps what it is given
 * (markers, lines, polygons, circles, camera) for the screen and for tests to see. Own code, only the members
 * the app calls.
 * Polygon: a polygon drawn on the map; it keeps what it was given, and removing it takes it off the map.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon extends PolyShape {

    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    public Polygon(PolygonOptions options, List<Polygon> drawnOn) {
        super(options.points, drawnOn);
        this.strokeWidth = options.strokeWidth;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
