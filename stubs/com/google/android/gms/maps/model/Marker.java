/*
 * Stand-in for com.google.android.gms.maps (Google Play services maps, com.google.android.gms:play-services-maps):
 * the registry serves the AAR, but its map needs Google Play services at run time, which Robolectric does not
 * have, so the map never becomes ready there. The stand-in map is a renderer that keeps what it is given
 * (markers, lines, polygons, circles, camera) for the screen and for tests to see. Own code, only the members
 * the app calls.
 * Marker: a marker drawn on the map; it keeps what it was given, and removing it takes it off the map.
 * Showing its info window renders the window through the map's InfoWindowAdapter, one window at a time.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Marker {

    private final List<Marker> drawnOn;
    private final GoogleMap.InfoWindowAdapter[] adapter;
    private LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private Object tag;
    private float rotation;
    private boolean visible = true;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float infoWindowAnchorU = 0.5f;
    private float infoWindowAnchorV = 0f;
    private View infoWindow;
    private boolean infoWindowShown;

    /**
     * A marker drawn from {@code options} on the map whose markers are {@code drawnOn}; {@code adapter}
     * holds that map's info window adapter (its single element may be null).
     */
    public Marker(MarkerOptions options, List<Marker> drawnOn, GoogleMap.InfoWindowAdapter[] adapter) {
        if (options.position == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        this.drawnOn = drawnOn;
        this.adapter = adapter;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    /** The point of the image (fractions of its width and height) that sits on the position. */
    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /** The point of the image (fractions of its width and height) where the info window is attached. */
    public void setInfoWindowAnchor(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    /** Shows this marker's info window, made by the map's InfoWindowAdapter, and closes any other. */
    public void showInfoWindow() {
        if (!drawnOn.contains(this) || !visible) {
            return;
        }
        for (Marker other : drawnOn) {
            if (other != this) {
                other.hideInfoWindow();
            }
        }
        GoogleMap.InfoWindowAdapter windows = adapter[0];
        View view = null;
        if (windows != null) {
            view = windows.getInfoWindow(this);
            if (view == null) {
                view = windows.getInfoContents(this);
            }
        }
        infoWindow = view;
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The view the InfoWindowAdapter made for the open info window, or null (then the title is shown). */
    public View getInfoWindow() {
        return infoWindow;
    }

    public void remove() {
        hideInfoWindow();
        drawnOn.remove(this);
    }
}
