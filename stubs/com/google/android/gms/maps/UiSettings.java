/*
 * Stand-in for com.google.android.gms.maps (Google Play services maps, com.google.android.gms:play-services-maps):
 * the registry serves the AAR, but its map needs Google Play services at run time, which Robolectric does not
 * have, so the map never becomes ready there. The stand-in map is a renderer that keeps what it is given
 * (markers, lines, polygons, circles, camera) for the screen and for tests to see. Own code, only the members
 * the app calls.
 * UiSettings: the map's on-screen controls the app switches.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
