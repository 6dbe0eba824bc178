/*
 * Stand-in for com.google.android.gms.maps (Google Play services maps, com.google.android.gms:play-services-maps):
 * the registry serves the AAR, but its map needs Google Play services at run time, which Robolectric does not
 * have, so the map never becomes ready there. The stand-in map is a renderer that keeps what it is given
 * (markers, lines, polygons, circles, camera) for the screen and for tests to see. Own code, only the members
 * the app calls.
 * BitmapDescriptor: which image a marker shows: a drawable resource, or the default pin in a hue.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    /** The drawable resource id, or 0 for the default pin. */
    final int resourceId;
    /** The default pin's hue in degrees; unused for a resource. */
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    @Override
    public String toString() {
        return resourceId != 0 ? "BitmapDescriptor{resource=0x" + Integer.toHexString(resourceId) + "}" : "BitmapDescriptor{hue=" + hue + "}";
    }
}
