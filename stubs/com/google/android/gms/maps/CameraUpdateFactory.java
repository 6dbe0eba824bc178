/*
 * Stand-in for com.google.android.gms.maps (Google Play services maps, com.google.android.gms:play-services-maps):
 * the registry serves the AAR, but its map needs Google Play services at run time, which Robolectric does not
 * have, so the map never becomes ready there. The stand-in map is a renderer that keeps what it is given
 * (markers, lines, polygons, circles, camera) for the screen and for tests to see. Own code, only the members
 * the app calls.
 * CameraUpdateFactory: makes camera moves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            throw new NullPointerException("CameraPosition must not be null");
        }
        return new CameraUpdate(cameraPosition);
    }
}
