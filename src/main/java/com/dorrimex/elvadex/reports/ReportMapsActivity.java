/*
 * Displays a map zoomed on one report position taken from the starting intent, plus a second
 * marker when destination coordinates are also given. onCreate stores the extras in fields before
 * requesting the map asynchronously, and onMapReady builds the markers and camera from those
 * fields.
 */
package com.dorrimex.elvadex.reports;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorrimex.elvadex.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class ReportMapsActivity extends BaseActivity implements OnMapReadyCallback {
    public double latitude;
    public double longitude;
    /**
     * These stay 0 unless both destination extras are present. A 0 in either one means no
     * destination marker is drawn.
     */
    public double destinationLatitude;
    public double destinationLongitude;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng markerLatLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(markerLatLng);
        // Hue 210 (azure) marks the start point and hue 0 (red) marks the destination, so the two
        // can be told apart.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(210f));
        googleMap.addMarker(markerOptions).showInfoWindow();
        if (destinationLatitude != 0 && destinationLongitude != 0) {
            LatLng destinationLatLng = new LatLng(destinationLatitude, destinationLongitude);
            MarkerOptions destinationOptions = new MarkerOptions().position(destinationLatLng);
            destinationOptions.icon(BitmapDescriptorFactory.defaultMarker(0f));
            googleMap.addMarker(destinationOptions).showInfoWindow();
        }
        // Zoom 15 with no tilt or bearing, centred on the start marker even when a destination is
        // shown. The move animates over 1000 ms.
        CameraPosition cameraPosition = new CameraPosition(markerLatLng, 15, 0, 0);
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_report_maps);
        // A missing extra becomes 0, which puts the marker at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("latitude", 0d);
        longitude = getIntent().getDoubleExtra("longitude", 0d);
        if(getIntent().hasExtra("latitude_dest") && getIntent().hasExtra("longitude_dest")){
            destinationLatitude = getIntent().getDoubleExtra("latitude_dest", 0d);
            destinationLongitude = getIntent().getDoubleExtra("longitude_dest", 0d);
        }
        // The fragment is looked up in the layout, so setContentView must run before this line.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "stay_report_map");
    }

}
