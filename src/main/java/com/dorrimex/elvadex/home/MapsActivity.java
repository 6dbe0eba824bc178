/*
 * Shows a map marker for a location shared through an App Invite deep link, once the link matches
 * the signed-in user. onCreate sets up the map fragment and an auto-managed API client, then asks
 * for the invitation; its callback either sends a signed-out user to login with the link path, or
 * passes the path to handleDeepLink. A path can also arrive directly as the "dynamicLinkPath"
 * intent extra, which onCreate hands to handleDeepLink. handleDeepLink parses and checks the path,
 * stores the coordinates and only then asks for the map, so onMapReady always uses the parsed
 * latitude and longitude.
 */
package com.dorrimex.elvadex.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.LoginActivity;
import com.dorrimex.elvadex.models.UserModel;

import app.base.BaseActivity;
import app.export.AuthPreferences;

import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valdesekamdem.library.mdtoast.MDToast;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;


public class MapsActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener {

    public SupportMapFragment mapFragment;
    public double latitude;
    public double longitude;
    public boolean invalidUser;
    public AuthPreferences session;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Add a marker at the shared location and move the camera
        LatLng sydney = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(sydney);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_start));
        googleMap.addMarker(markerOptions).showInfoWindow();
        // Zoom 15 with no tilt or bearing, animated over 1000 ms with no completion callback.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(sydney, 15.0f, 0.0f, 0.0f)), 1000, null);
    }

    /**
     * Expects a path split on "/" into at least seven parts: an empty first part from the leading
     * slash, then a segment, user id, user type, latitude, longitude and share duration. With
     * no path, fewer parts or a non-numeric part, an error message is shown and nothing is
     * loaded.
     */
    public final void handleDeepLink(String path) {

        // Example: "/share/42/3/12.5/77.1/3600" splits into "", "share", "42", "3", "12.5", "77.1"
        // and "3600", giving user id 42, type 3 and a duration of 3600.
        String[] data = path == null ? new String[0] : path.split("/");
        int userId;
        int userType;
        long shareDuration;
        try {
            userId = Integer.parseInt(data[2]);
            userType = Integer.parseInt(data[3]);
            latitude = Double.parseDouble(data[4]);
            longitude = Double.parseDouble(data[5]);
            shareDuration = Long.parseLong(data[6]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            showMessage("Something went wrong,Please try again.", MDToast.TYPE_ERROR);
            return;
        }

        UserModel userModel = ((ElvadexApplication) getApplication()).getCurrentUser();
        // Both the link's user id and user type must equal the current user's, read as integers;
        // otherwise no map is requested.
        if (Integer.parseInt(userModel.getUserId()) == userId && Integer.parseInt(userModel.getUserType()) == userType) {
            mapFragment.getMapAsync(MapsActivity.this);

        } else {

            showMessage("Invalid User.", MDToast.TYPE_ERROR);
            // Setting this stops the back press from opening the home screen for a link meant for
            // another user.
            invalidUser = true;
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After a valid or unchecked link, leaving the map opens the home screen.
        if (!invalidUser) {
            Intent intent = new Intent(MapsActivity.this, HomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar colour call exists only from Lollipop on, hence the version check before
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // Injection happens before the invitation request, whose callback reads session.
        component.injectMapsActivity(this);

        // Obtain the SupportMapFragment; the map is requested once a valid deep link is handled.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Build an auto-managed GoogleApiClient for the App Invite API
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .build();

        // The false argument stops the API from launching the deep link itself, so the callback
        // below handles it.
        AppInvite.AppInviteApi.getInvitation(apiClient, this, false)
                .setResultCallback(new ResultCallback() {
                    @Override
                    public void onResult(Result callbackResult) {
                        AppInviteInvitationResult result = (AppInviteInvitationResult) callbackResult;
                        if (result.getStatus().isSuccess()) {
                            // Extract deep link from Intent
                            Intent intent = result.getInvitationIntent();

                            String deepLink = null;

                            if (intent != null) {
                                // The deep link sits in the invitation's referral bundle under
                                // these keys.
                                Bundle extras = intent.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE");
                                if (extras != null) {
                                    deepLink = extras.getString("com.google.android.gms.appinvite.DEEP_LINK");

                                }
                            }

                            // deepLink stays null when the referral bundle is missing, and
                            // no link is then handled.
                            if (deepLink == null) {
                                showMessage("Something went wrong,Please try again.", MDToast.TYPE_ERROR);
                                return;
                            }
                            String path = Uri.parse(deepLink).getPath();

                            // A signed-out user is sent to login with the link path as an extra,
                            // clearing the task, and this activity finishes.
                            if (!session.isLoggedIn()) {
                                finish();
                                Intent loginIntent = new Intent(MapsActivity.this, LoginActivity.class);
                                loginIntent.putExtra("isFromDynamicLink", true);
                                loginIntent.putExtra("dynamicLinkPath", path);
                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                            } else {

                                handleDeepLink(path);
                            }

                        } else {
                            (TextUtils.isEmpty("getInvitation: no deep link found.".toString()) ? "Null Message"
                                    : "getInvitation: no deep link found.").toString();
                            showMessage("Something went wrong,Please try again.", MDToast.TYPE_ERROR);

                        }
                    }
                });

        // A path passed in directly is handled at once, apart from the invitation callback.
        if (getIntent().hasExtra("dynamicLinkPath")) {
            handleDeepLink(getIntent().getStringExtra("dynamicLinkPath"));
        }

    }
}
