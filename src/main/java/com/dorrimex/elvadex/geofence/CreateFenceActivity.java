/*
 * Edits one geo fence on a Google map and saves it through the fence API. The shape lives in two
 * fields: center for a circle and points for a polygon's corners. Map taps, the clear button and a
 * loaded fence change them, and drawFence clears the map and redraws from them, so every change
 * calls it. Drawing waits for onMapReady, which loads an existing fence, shows a playback point,
 * or follows the first location fix. saveFence checks the inputs, builds the model for the chosen
 * shape, and returns it on success.
 */
package com.dorrimex.elvadex.geofence;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddCircularFenceModel;
import com.dorrimex.elvadex.models.AddFenceModel;
import com.dorrimex.elvadex.models.AddPolygonFenceModel;
import com.dorrimex.elvadex.models.CoordinatesModel;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.callbacks.BooleanCallbackWithErrorBody;
import app.api.callbacks.FenceCallback;
import app.api.callbacks.FenceFetcher;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.geofence.ui.FenceAnimationListener;
import app.geofence.ui.FenceResolutionFailureListener;
import app.geofence.ui.FenceSaveSuccessListener;

/**
 * Draws and saves a circular (fence type 0) or polygon (type 1) geo fence on the map. Opened for a
 * new fence from the fence list and from playback (extra "playbackLatLng": the new circle's
 * centre), and for an existing fence from its row (extra "fenceId"), always with request code 100.
 * A map tap sets the circle's centre or adds a polygon corner. A successful save returns RESULT_OK
 * with the extras "fenceModel", "circularFenceModel" and "polygonFenceModel" that playback draws.
 */
public class CreateFenceActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Set by ActivityInjector.injectCreateFenceActivity.
     */
    public FenceFetcher fenceRepository;
    /**
     * Name, shape and radius inputs; FenceAnimationListener hides them when their slide ends.
     */
    public View controlsLayout;
    public EditText nameEdit;
    public EditText radiusEdit;
    public RadioGroup typeGroup;
    public GoogleMap map;
    public UserModel user;
    public ProgressDialogController loader;
    /**
     * Null for a new fence; it is put into the saved model as it is.
     */
    public String fenceId;
    /**
     * Null until an existing fence loads. For a new fence the status is not set, so the model
     * keeps its own value.
     */
    public Boolean status;
    /**
     * The circle's centre. For a loaded polygon it is the first corner and only aims the camera.
     */
    public LatLng center;
    /**
     * Polygon corners in tap order; the outline is drawn through them in that order.
     */
    public ArrayList<LatLng> points = new ArrayList<>();
    public LocationRequest locationRequest;
    public FusedLocationProviderClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.injectCreateFenceActivity(this);
        setContentView(R.layout.activity_create_fence);
        setTitle(R.string.nav_manage_geo_fence_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        user = ((ElvadexApplication) getApplication()).getCurrentUser();
        loader = new ProgressDialogController(this);
        controlsLayout = findViewById(R.id.llControls);
        nameEdit = findViewById(R.id.etFenceName);
        radiusEdit = findViewById(R.id.etRadius);
        typeGroup = findViewById(R.id.rgFenceType);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a circle needs a radius, so the box hides for a polygon. The data of both
                // shapes survives the switch, and the redraw shows the chosen one.
                radiusEdit.setVisibility(checkedId == R.id.rbCircle ? View.VISIBLE : View.GONE);
                drawFence();
            }
        });
        radiusEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every edit, so the circle follows the radius as it is typed.
                drawFence();
            }
        });
        findViewById(R.id.btnClearFence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both shapes, whichever one is selected.
                center = null;
                points.clear();
                drawFence();
            }
        });
        findViewById(R.id.btnToggleControls).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });
        fenceId = getIntent().getStringExtra("fenceId");
        // Read before the map exists; the circle appears once onMapReady draws it.
        center = getIntent().getParcelableExtra("playbackLatLng");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(this);
        // A fence id wins over a playback point when both are present.
        if (fenceId != null) {
            loadFence();
        } else if (center != null) {
            drawFence();
            // Zoom 15 with no tilt or bearing, as for every camera move here.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 15f, 0f, 0f)));
        } else {
            // Without a point to start from, the map goes to where the user is, once location is on.
            locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000);
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
            LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                    .addOnSuccessListener(this, new FenceSaveSuccessListener(this))
                    .addOnFailureListener(this, new FenceResolutionFailureListener(this));
        }
    }

    /**
     * Moves the map to the first location fix; updates stop after it.
     */
    public void requestLocationUpdates() {
        // Without fine location permission nothing happens and the map stays where it is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Here this is the callback itself, so it unregisters on its first result and the
                // camera moves only once.
                locationClient.removeLocationUpdates(this);
                Location location = locationResult.getLastLocation();
                // getLastLocation can be null, so the camera moves only when there is a fix.
                if (location != null && map != null) {
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 15f, 0f, 0f)));
                }
            }
        }, Looper.getMainLooper());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000: the location settings dialog started by FenceResolutionFailureListener.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap replaces the circle's centre but appends a polygon corner, so corners can only be
        // removed all at once, with the clear button.
        if (isCircle()) {
            center = latLng;
        } else {
            points.add(latLng);
        }
        drawFence();
    }

    public boolean isCircle() {
        return typeGroup.getCheckedRadioButtonId() == R.id.rbCircle;
    }

    public int getRadius() {
        try {
            // "250 " gives 250. Empty text, "12.5" or a number beyond the int range throw and give
            // 0.
            return Integer.parseInt(radiusEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void drawFence() {
        if (map == null) {
            return;
        }
        // Removes every marker and shape, so the map shows only the current state.
        map.clear();
        if (isCircle()) {
            if (center != null) {
                map.addMarker(new MarkerOptions().position(center));
                map.addCircle(new CircleOptions().center(center).radius(getRadius())
                        .strokeColor(ContextCompat.getColor(this, R.color.colorAccent)));
            }
        } else if (points.size() > 0) {
            for (LatLng point : points) {
                map.addMarker(new MarkerOptions().position(point));
            }
            map.addPolygon(new PolygonOptions().addAll(points)
                    .strokeColor(ContextCompat.getColor(this, R.color.colorAccent)));
        }
    }

    /**
     * Slides the inputs out of the way of the map (hidden when the slide ends), or shows them again.
     */
    public void toggleControls() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_anim);
            animation.setAnimationListener(new FenceAnimationListener(this));
            controlsLayout.startAnimation(animation);
        } else {
            // Shown at once, without an animation.
            controlsLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadFence() {
        loader.show();
        HashMap<String, Object> params = new HashMap<>();
        // The API takes a map of request parameters; only the fence id is sent.
        params.put("fenceId", fenceId);
        fenceRepository.geoFenceApi.getFenceDetails(params).enqueue(new FenceCallback(fenceRepository, new ResultCallback<ApiResponse<FenceModel>>() {
            @Override
            public void onHttpError(int httpErrorCode) {
                loader.dismiss();
                showError(httpErrorCode);
            }

            @Override
            public void onSuccess(ApiResponse<FenceModel> response) {
                loader.dismiss();
                if (showErrors(response)) {
                    return;
                }
                // Reached only after showErrors found no error or validation message.
                showFence(response.result);
            }
        }));
    }

    public void showFence(FenceModel fence) {
        nameEdit.setText(fence.getFenceName());
        status = fence.isStatus();
        // Old corners are dropped before the loaded shape is filled in.
        points.clear();
        // Type 0 is a circle; any other type is read as a polygon.
        if (fence.getFenceType() == 0) {
            // check() fires the radio listener, which redraws with the state set so far; the full
            // redraw follows at the end.
            typeGroup.check(R.id.rbCircle);
            CoordinatesModel coordinates = fence.getCircularFenceModel().getCoordinatesModel();
            center = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
            // The radius is cut to an int, so 250.7 shows as "250".
            radiusEdit.setText(String.valueOf((int) fence.getCircularFenceModel().getRadius()));
        } else {
            typeGroup.check(R.id.rbPolygon);
            for (CoordinatesModel coordinates : fence.getPolygonFenceModel().getPolygonFenceCoordinatesModel().getCoordinatesModels()) {
                points.add(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
            }
            // An empty corner list leaves no centre, so the camera does not move.
            center = points.isEmpty() ? null : points.get(0);
        }
        drawFence();
        if (center != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 15f, 0f, 0f)));
        }
    }

    /**
     * Shows the reply's error message or validation messages; true when there was one.
     */
    public boolean showErrors(ApiResponse<?> response) {
        // An error message takes precedence; validations are checked only when there is none.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            return true;
        }
        if (response.errorValidations != null && response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                // One toast per validation message, in the map's iteration order.
                showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
            return true;
        }
        return false;
    }

    public CoordinatesModel toCoordinates(LatLng latLng) {
        CoordinatesModel coordinates = new CoordinatesModel();
        coordinates.setLatitude(latLng.latitude);
        coordinates.setLongitude(latLng.longitude);
        return coordinates;
    }

    public void saveFence() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.enter_fence_name), MDToast.TYPE_ERROR);
            return;
        }
        // Both models are built, but only the chosen shape's one is filled in and sent. The other
        // goes back in the result as constructed, so the caller reads the one that matches the
        // fence type.
        final AddCircularFenceModel circularFence = new AddCircularFenceModel();
        final AddPolygonFenceModel polygonFence = new AddPolygonFenceModel();
        final AddFenceModel fence;
        if (isCircle()) {
            if (center == null) {
                showMessage(getString(R.string.mark_fence_on_map), MDToast.TYPE_ERROR);
                return;
            }
            // getRadius returns 0 for unreadable text, so this also rejects a value that is not a
            // number.
            if (getRadius() <= 0) {
                showMessage(getString(R.string.enter_fence_radius), MDToast.TYPE_ERROR);
                return;
            }
            circularFence.setCoordinatesModel(toCoordinates(center));
            circularFence.setRadius(getRadius());
            circularFence.setFenceType(0);
            fence = circularFence;
        } else {
            // Fewer than three corners do not enclose an area.
            if (points.size() < 3) {
                showMessage(getString(R.string.mark_fence_on_map), MDToast.TYPE_ERROR);
                return;
            }
            ArrayList<CoordinatesModel> coordinates = new ArrayList<>();
            for (LatLng point : points) {
                coordinates.add(toCoordinates(point));
            }
            polygonFence.getPolygonFenceCoordinatesModel().setCoordinatesModels(coordinates);
            polygonFence.setFenceType(1);
            fence = polygonFence;
        }
        fence.setFenceId(fenceId);
        fence.setFenceName(name);
        if (status != null) {
            fence.setStatus(status);
        }
        // User id and user type must be numeric text, or parseInt throws. RequestedBy carries the
        // user type and RequestedById carries the id.
        fence.setUserId(Integer.parseInt(user.getUserId()));
        fence.setRequestedBy(Integer.parseInt(user.getUserType()));
        fence.setRequestedById(Integer.parseInt(user.getUserId()));
        loader.show();
        fenceRepository.geoFenceApi.addOrUpdateGeoFence(fence).enqueue(new BooleanCallbackWithErrorBody(fenceRepository, new ResultCallback<ApiResponse<Boolean>>() {
            @Override
            public void onHttpError(int httpErrorCode) {
                loader.dismiss();
                showError(httpErrorCode);
            }

            @Override
            public void onSuccess(ApiResponse<Boolean> response) {
                loader.dismiss();
                if (showErrors(response)) {
                    return;
                }
                showMessage(getString(R.string.geo_fence_saved), MDToast.TYPE_SUCCESS);
                Intent data = new Intent();
                data.putExtra("fenceModel", fence);
                data.putExtra("circularFenceModel", circularFence);
                data.putExtra("polygonFenceModel", polygonFence);
                // The caller, which opened this screen with request code 100, gets the models only
                // after a save with no error; any error keeps the screen open.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            saveFence();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Leaving by Up sets no result, so the caller gets RESULT_CANCELED.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
