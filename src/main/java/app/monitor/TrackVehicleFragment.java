/*
 * Shows one vehicle or asset tracker on a Google map, with a bottom sheet of details and battery
 * status. onCreateView reads the arguments, builds the presenter and layout binding, requests the
 * map asynchronously and starts loading fence models. onMapReady then loads either the tracker or
 * the vehicle location, depending on which argument was present. updateVehiclePosition reads
 * vehicleLocation, so setVehicleLocation has to run before it. The geofence, polyline and marker
 * lists are shown or hidden together by the checkbox, and pointMarkers feeds the distance
 * subtitle. onDestroyView stops the presenter's pending refresh and disposes its subscriptions.
 */
package app.monitor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.SphericalUtil;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssetTrackerModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.models.VehicleLocationModel;

import app.base.BaseFragment;
import app.monitor.viewmodel.TrackVehiclePresenter;
import app.ui.binding.VehicleLocationBinding2;
import app.export.ProgressDialogController;
import app.media.icons.VehicleIconMap;
import ui.map.BearingCalculator;
import ui.map.LatLngAnimatorListener;
import ui.map.MapCameraTarget;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

/**
 * Shows the live location of a vehicle or asset tracker on a map.
 */
public class TrackVehicleFragment extends BaseFragment implements OnMapReadyCallback, TrackVehiclePresenter.TrackVehicleView, View.OnClickListener, GoogleMap.OnMarkerClickListener, CompoundButton.OnCheckedChangeListener {

    public VehicleIconMap iconMapper;
    public VehicleDetailsModel vehicleDetails;
    public GoogleMap map;
    public BottomSheetBehavior bottomSheet;
    public TrackVehiclePresenter presenter;
    public VehicleLocationModel vehicleLocation;
    public AssetTrackerModel assetTracker;
    public VehicleLocationBinding2 binding;
    public ProgressDialogController progressHelper;
    /**
     * Zoom used when centring on the vehicle; starts at 15 and is re-read from the camera whenever
     * an existing vehicle marker is recreated.
     */
    public float zoomLevel;
    /**
     * Length in kilometres of each segment between consecutive point markers, rebuilt from scratch
     * by updateDistance.
     */
    public ArrayList<Double> distances;
    /**
     * Sum of distances in kilometres, also reset on every updateDistance call.
     */
    public double totalDistance;
    public LatLng startPoint, endPoint;
    public ArrayList<Marker> pointMarkers;
    public ArrayList<Marker> markers;
    public ArrayList<Polygon> polylines;
    public ArrayList<Circle> geofences;
    /**
     * Loop cursors reused by the visibility toggles; after a loop they hold whichever element was
     * visited last.
     */
    public Polygon currentPolyline;
    public Circle currentGeofence;
    public Marker selectedMarker;

    public Marker vehicleMarker;
    /**
     * Drawable resource chosen by iconMapper from the iconId argument and used for the vehicle
     * marker.
     */
    public int markerIconRes;

    /**
     * Holds the current move animator, so that a new position update can cancel one that is still
     * running.
     */
    public BearingCalculator markerAnimator;
    /**
     * A null lastPosition means no position has been handled yet; previousPosition is the start
     * point of the next animation.
     */
    public LatLng lastPosition;
    public LatLng previousPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Any state other than collapsed, including hidden and expanded, switches the sheet to
        // collapsed.
        if (v.getId() == R.id.rlTitle) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows every geofence, polyline and marker; unchecked hides all of them through
        // the clear helpers.
        if (isChecked) {

            // Set geofence displaying to true
            for (int i = 0; i <= geofences.size() - 1; i++) {
                currentGeofence = geofences.get(i);
                currentGeofence.setVisible(true);
            }

            // Set polyline displaying to true
            for (int i = 0; i <= polylines.size() - 1; i++) {
                currentPolyline = polylines.get(i);
                currentPolyline.setVisible(true);
            }

            // Set marker displaying to true
            for (int i = 0; i <= markers.size() - 1; i++) {
                selectedMarker = markers.get(i);
                selectedMarker.setVisible(true);
            }
        } else {
            clearGeofenceSelection();
            clearPolylineSelection();
            clearMarkerSelection();
        }
    }

    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Set the proper title
        getActivity().setTitle(getString(R.string.tab_track_title));

        markerAnimator = new BearingCalculator();

        // Get bundled inputs
        if (getArguments().containsKey("vehicleDetailsModel")) {
            vehicleDetails = (VehicleDetailsModel) getArguments().getSerializable("vehicleDetailsModel");
        } else { // Bundle has asset tracker
            assetTracker = getArguments().getParcelable("assetTrackerModel");
        }
        // getLong returns 0 when iconId is absent, and that value is then boxed into a Long.
        Long iconNumber = getArguments().getLong("iconId");

        iconMapper = new VehicleIconMap();
        markerIconRes = iconMapper.getIconResource(iconNumber);

        progressHelper = new ProgressDialogController(getActivity());
        setHasOptionsMenu(true);

        // Create view
        binding = (VehicleLocationBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_track_vehicle, container, false);
        presenter = new TrackVehiclePresenter(this, this);
        binding.setDetailsHandler(presenter);

        // The lists are created before the map callback and the checkbox listener can run, because
        // both iterate or append to them.
        distances = new ArrayList<>();
        geofences = new ArrayList<>();
        polylines = new ArrayList<>();
        pointMarkers = new ArrayList<>();
        markers = new ArrayList<>();

        iconMapper = new VehicleIconMap();

        // Obtain map handle
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Default zoom for the first camera move onto the vehicle.
        zoomLevel = (float) 15.0;
        // Notified when it is obtained
        mapFragment.getMapAsync(this);

        /****************** Bottom sheet setup **************************/
        TypedValue typedValue = new TypedValue();
        // The display metrics convert the theme's small list item height into pixels for the peek
        // height.
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        getActivity().getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, typedValue, true);
        bottomSheet = BottomSheetBehavior.from(binding.scrollView);
        bottomSheet.setPeekHeight((int) typedValue.getDimension(metrics));
        bottomSheet.setHideable(true);
        // Starts hidden and hideable; setVehicleLocation later makes it non-hideable and expands
        // it.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.toolbar.titleLayout.setOnClickListener(this);
        binding.checkBox.setOnCheckedChangeListener(this);

        // Fence loading starts at once, without waiting for the map to be ready.
        presenter.loadFenceModels();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the queued refreshTask stops further refreshes once the view is gone, and
        // disposing the subscriptions drops results still in flight.
        presenter.handler.removeCallbacks(presenter.refreshTask);
        presenter.disposables.dispose();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default marker behaviour, which centres the camera
        // on the marker and shows its info window.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {
            // Removing before posting leaves exactly one refreshTask queued, run as soon as
            // possible, instead of adding a second copy.
            presenter.handler.removeCallbacks(presenter.refreshTask);
            presenter.handler.post(presenter.refreshTask);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        //-----Set listener for markers
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Show bottom sheet
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        });
        //-----Set listener for map click
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Collapse bottom sheet
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // The choice depends only on whether an assetTrackerModel argument was read in
        // onCreateView.
        if (hasAssetTracker()) {
            presenter.loadAssetTrackerLocation();

        } else {
            presenter.loadVehicleLocation();
        }

        // Replaces the expanding marker listener set above, so marker clicks go to onMarkerClick,
        // which returns false.
        map.setOnMarkerClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "track");
    }

    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    public void clearGeofenceSelection() {
        for (int i = 0; i <= geofences.size() - 1; i++) {
            currentGeofence = geofences.get(i);
            currentGeofence.setVisible(false);
        }
    }


    public void clearMarkerSelection() {
        for (int i = 0; i <= markers.size() - 1; i++) {
            selectedMarker = markers.get(i);
            selectedMarker.setVisible(false);
        }
    }

    public void clearPolylineSelection() {
        for (int i = 0; i <= polylines.size() - 1; i++) {
            currentPolyline = polylines.get(i);
            currentPolyline.setVisible(false);
        }
    }

    /**
     * True only when onCreateView read a non-null assetTrackerModel from the arguments.
     */
    public boolean hasAssetTracker() {
        return assetTracker != null;
    }

    public void updateDistance() {
        totalDistance = 0.0;
        distances.clear();

        // With fewer than two markers there is no segment, so the subtitle is cleared instead.
        if (pointMarkers.size() >= 2) {
            // Visits each consecutive pair of markers; three markers give two segments, (0,1) and
            // (1,2).
            for (int i = 0; i <= pointMarkers.size() - 2; i++) {
                startPoint = pointMarkers.get(i).getPosition();
                endPoint = pointMarkers.get(i + 1).getPosition();
                // SphericalUtil returns metres along the great circle, so dividing by 1000 gives
                // kilometres.
                double distance = (SphericalUtil.computeDistanceBetween(startPoint, endPoint) / 1000);
                distances.add(distance);
                totalDistance += distance;
                // Rewritten on every pass, so the text left showing holds the full total. For
                // example, 1500 m and 750 m give 1.5 + 0.75, shown as "2.25 Km" after the label.
                // The format uses the default locale's decimal separator.
                binding.subtitleText.setText(getString(R.string.location_distance) + String.format("%.2f", totalDistance) + " Km");
            }
        } else {
            binding.subtitleText.setText("");
        }
    }

    /**
     * Update the current vehicle position on map
     *
     * @param position current position of the vehicle
     */
    public void updateVehiclePosition(LatLng position) {

        // First call: the marker is placed directly with no animation, and the camera jumps to it.
        if (lastPosition == null) {  // if it's the first time

            // Both positions are seeded so that the next call animates from this point.
            lastPosition = position;
            previousPosition = position;

            // Add marker to map
            lastPosition = new LatLng(vehicleLocation.getLatitude(), vehicleLocation.getLongitude());
            Location targetLocation = new Location("gps");
            targetLocation.setLatitude(lastPosition.latitude);
            targetLocation.setLongitude(lastPosition.longitude);

            // Nothing is drawn while the fragment has no context.
            if (getContext() != null) {

                // An existing marker is removed, and the user's current zoom is kept for the
                // recentre.
                if (vehicleMarker != null) {

                    // keep the current zoom level
                    vehicleMarker.remove();
                    zoomLevel = map.getCameraPosition().zoom;
                }

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(lastPosition);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIconRes));
                vehicleMarker = map.addMarker(markerOptions);
                vehicleMarker.setRotation(vehicleLocation.getCourse());
                // A centred anchor makes the rotation by course pivot around the middle of the
                // icon.
                vehicleMarker.setAnchor(0.5f, 0.5f);

                double diff = 0.5d;

                double degrees = -(double) vehicleLocation.getCourse();
                degrees = (degrees * Math.PI) / (double) 180;
                // Turns the icon's top-centre point (0.5, 0) around its centre by the course, so
                // the info window sits ahead of the vehicle's heading. Course 0 gives (0.5, 0),
                // the top centre. Course 90 gives radians -π/2, sin -1 and cos 0, so x is 0 and y
                // is 0.5, the left middle.
                double xOffset = diff + diff * Math.sin(degrees);
                double yOffset = -(diff * Math.cos(degrees) - 0.5d);
                vehicleMarker.setInfoWindowAnchor((float) xOffset, (float) yOffset);
                vehicleMarker.showInfoWindow();

                // Move camera to vehicle position
                CameraPosition cameraPosition = new CameraPosition(lastPosition, zoomLevel, 0, 0);
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            }
        } else { // update marker
            previousPosition = lastPosition;
            lastPosition = position;

            // set bearing
            vehicleMarker.setRotation(vehicleLocation.getCourse());

            // Stop the running move animation, if any
            ValueAnimator runningAnimator = markerAnimator.animator;
            // Cancelling first stops two animators from moving the same marker at once.
            if (runningAnimator != null && runningAnimator.isRunning()) {
                markerAnimator.animator.cancel();
            }

            // Animate the marker from the previous to the new position
            if (!lastPosition.equals(previousPosition)) {
                if (vehicleMarker != null) {
                    LatLng target = new LatLng(lastPosition.latitude, lastPosition.longitude);
                    MapCameraTarget.DefaultMapCameraTarget interpolator = new MapCameraTarget.DefaultMapCameraTarget();
                    // Runs a fraction from 0 to 1 linearly over 3 seconds. The listener receives
                    // each frame together with the start and target positions, the marker and the
                    // map.
                    markerAnimator.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    markerAnimator.animator.setDuration(3000L);
                    markerAnimator.animator.setInterpolator(new LinearInterpolator());
                    markerAnimator.animator.addUpdateListener(new LatLngAnimatorListener(markerAnimator, interpolator, previousPosition, target, vehicleMarker, map, lastPosition));
                    markerAnimator.animator.start();
                }
            }
        }
    }

    public void setVehicleLocation(VehicleLocationModel locationModel) {
        // Set location
        this.vehicleLocation = locationModel;
        // Bottom sheet is no longer hideable
        bottomSheet.setHideable(false);
        // Bind the data to the layout
        binding.setVehicleLocation(vehicleLocation);
        binding.setFavorite(hasAssetTracker());

        // The battery icon and text are shown only when an integer percent is available; otherwise
        // both are removed from the layout.
        if (locationModel.getInternalBatteryPercentInt() != null) {
            binding.toolbar.batteryView.setVisibility(View.VISIBLE);
            binding.toolbar.statusText.setVisibility(View.VISIBLE);
            // Unboxes the Integer that was just checked for null.
            int percent = locationModel.getInternalBatteryPercentInt();

            // 20 or below uses the plan_expired colour and 21 or above uses plan_active, so 20
            // shows as low and 21 does not.
            if (percent <= 20) {
                binding.toolbar.batteryView.setColor(ContextCompat.getColor(getContext(),
                        R.color.plan_expired));
            } else {
                binding.toolbar.batteryView.setColor(ContextCompat.getColor(getContext(),
                        R.color.plan_active));
            }
            binding.toolbar.batteryView.setBatteryLevel(percent);

            // The text comes from the separate percent getter, not from the integer above.
            binding.toolbar.statusText.setText(locationModel.getInternalBatteryPercent());
            binding.toolbar.batteryView.setCharging(locationModel.isChargingStatus());
        } else {
            binding.toolbar.batteryView.setVisibility(View.GONE);
            binding.toolbar.statusText.setVisibility(View.GONE);
        }

        // Open bottom sheet
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
