/*
 * Replays a vehicle's or tracker's recorded positions on a Google map, one day at a time, and can
 * show the geofences that belong to it. PlaybackPresenter holds the date range, the current day
 * and a per-day cache named playbackByDate; this fragment acts as its view and draws whatever the
 * presenter loads. The playbackTick runnable draws one point per run, moving the vehicle marker,
 * extending the red trail, animating the camera and reposting itself after playbackDelay. When a
 * day's list runs out, tryLoadPlayback moves on to the next day; when no day is left, addEndMarker
 * finishes the replay. The map arrives through onMapReady, which onResume requests, so every
 * drawing path needs map to be set first.
 */
package app.monitor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.rangebar.RangeBar;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddCircularFenceModel;
import com.dorrimex.elvadex.models.AddFenceModel;
import com.dorrimex.elvadex.models.AddPolygonFenceModel;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.CircularFenceModel;
import com.dorrimex.elvadex.models.CoordinatesModel;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.PlaybackModel;
import com.dorrimex.elvadex.models.PolygonFenceCoordinatesModel;
import com.dorrimex.elvadex.models.PolygonFenceModel;
import com.dorrimex.elvadex.models.VehicleLocationModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.alarm.listeners.AlarmListener;
import app.api.callbacks.GeoFenceErrorConsumer;
import app.api.callbacks.GeoFenceResponseConsumer;
import app.api.callbacks.TripService;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.media.icons.VehicleIconMap;
import app.monitor.viewmodel.FenceListCallback;
import app.monitor.viewmodel.PlaybackPresenter;
import app.ui.binding.RangeFilterBinding;
import app.util.time.AppUtils;
import report.datefilter.AlarmDateFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * A single object serves as the presenter's view, the map callback target, the speed bar and range
 * bar listener, and the fence switch listener, so all playback state lives in the fields below.
 */
public class PlaybackFragment extends BaseFragment
        implements
        AlarmListener,
        PlaybackPresenter.PlaybackView,
        SeekBar.OnSeekBarChangeListener,
        OnMapReadyCallback,
        GoogleMap.InfoWindowAdapter,
        GoogleMap.OnMarkerClickListener,
        RangeBar.OnRangeBarChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Copied from the "serviceStatus" argument, and only when the screen opens in playback mode.
     */
    public int serviceStatus;
    public PlaybackPresenter presenter;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    public ImageButton playPauseButton;
    public ImageView noDataIcon;
    public SeekBar speedBar;
    public LinearLayout controlsLayout;
    public FloatingActionButton fab;
    public Handler handler;
    /**
     * Index into playbackModel's location list of the next point the tick will draw. It is reset
     * to 0 for each new day and by resetPlayback, and set to the chosen point by onHourSelected.
     */
    public int locationIndex;
    /**
     * The one moving vehicle marker. It is created on the first drawn point and set back to null
     * by resetPlayback, because map.clear removes it from the map.
     */
    public Marker vehicleMarker;
    /**
     * Trail for the day being played. It is rebuilt from trailOptions on every tick, and at the
     * end of the day it is stored in polylinesByDate.
     */
    public Polyline currentTrail;
    /**
     * The day currently being replayed. drawTrail also reads it as the previous day before
     * tryLoadPlayback replaces it.
     */
    public PlaybackModel playbackModel;
    /**
     * Drawable resource id that iconResolver picks for the "iconId" argument; it is used as the
     * vehicle marker icon.
     */
    public int markerIconColor;
    public VehicleIconMap iconResolver;

    // settings
    public int playbackDelay = 1 * 1000;
    /**
     * Stays 0 until the first tick reads the camera zoom. startPlayback treats a non-zero value as
     * meaning a zoom has already been used.
     */
    public float currentZoom = 0f;
    public float defaultZoom = 11;
    /**
     * Set once an end marker is drawn, so a second end marker is not added. resetPlayback and
     * onHourSelected clear it.
     */
    public boolean stayEnded;
    public Marker endMarker;
    public PolylineOptions trailOptions;
    public ArrayList<Marker> stayMarkers;
    /**
     * Finished day trails keyed by presenter.currentDay. They are re-added to the map at each
     * day's end, and onHourSelected removes the entry for a day it replays.
     */
    public HashMap<Date, Polyline> polylinesByDate; // used to remove polylines
    public LinearLayout filterLayout;
    public Marker startMarker;
    public String vehicleNumber;
    /**
     * playing is true while ticks run. paused is true only after addEndMarker has finished the
     * replay, and pausePlayback clears it; togglePlayback uses this to decide whether to resume or
     * to restart from scratch.
     */
    public boolean playing;
    public boolean paused;
    public ProgressDialogController loadingHelper;
    public String tripId;
    public boolean automatedTrip;
    public String distanceTravelled;
    public RangeBar rangeBar;
    public Marker selectedMarker;
    /**
     * One step of the replay: it draws the point at locationIndex and reposts itself, or, once the
     * list is exhausted, caches the day's trail and tries the next day.
     */
    public Runnable playbackTick = new Runnable() {
        @Override
        public void run() {
            // Read into a local once so that the null check and the size check below see the same
            // model.
            PlaybackModel model = playbackModel;
            if (model != null && locationIndex < model.getLocationDetailsList().size()) {

                VehicleLocationModel locationModel = playbackModel.getLocationDetailsList().get(locationIndex);

                LatLng newPosition = new LatLng(locationModel.getLatitude(), locationModel.getLongitude());
                Location newLocation = new Location("");
                newLocation.setLatitude(newPosition.latitude);
                newLocation.setLongitude(newPosition.longitude);

                // The marker is created lazily, so the first point of the first day places it;
                // later ticks only move it.
                if (vehicleMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions().position(newPosition);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIconColor));
                    vehicleMarker = map.addMarker(markerOptions);
                } else {
                    vehicleMarker.setPosition(newPosition);
                }

                // The tag carries the point's data to getInfoWindow and onMarkerClick, so the info
                // window shows this point's speed and time.
                vehicleMarker.setTag(locationModel);

                // rotateMarker places and opens the info window for the new course, and
                // setRotation then turns the icon by the same angle.
                rotateMarker(vehicleMarker, locationModel.getCourse());
                vehicleMarker.setRotation(locationModel.getCourse());

                // A Polyline cannot take new points from the options once added, so the old line
                // is removed and a fresh one is drawn from the growing trailOptions. Without the
                // removal the lines would stack on each tick.
                if (currentTrail != null) {
                    currentTrail.remove();
                }

                // trailOptions is null at the start of a day and after a seek, so a new red,
                // 5-pixel trail begins from the current point.
                if (trailOptions == null) {
                    trailOptions = new PolylineOptions();
                    trailOptions.width(5);
                    trailOptions.color(Color.RED);
                }

                trailOptions.add(newPosition);
                currentTrail = map.addPolyline(trailOptions);

                // A point with a stay time gets a second marker. It is kept in stayMarkers so that
                // onHourSelected can remove it when seeking.
                if (!TextUtils.isEmpty(locationModel.getStayTime())) {
                    // add another marker here for stay
                    MarkerOptions stayOptions = new MarkerOptions().position(newPosition);
                    stayOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_stay));
                    Marker stayMarker = map.addMarker(stayOptions);
                    stayMarker.setTag(locationModel);
                    stayMarkers.add(stayMarker);
                }

                // Reading the camera zoom before each move keeps any zoom the user set during
                // playback.
                currentZoom = map.getCameraPosition().zoom;

                // A pending resetZoom request overrides the user's zoom once with defaultZoom and
                // then clears itself.
                if (resetZoom) {
                    currentZoom = defaultZoom;
                    resetZoom = false;
                }

                CameraPosition cameraPosition = new CameraPosition(newPosition, currentZoom, 0, 0);
                // The index is incremented before the repost, so the next run draws the following
                // point.
                locationIndex++;
                // The animation lasts as long as the delay, so the camera reaches this point as
                // the next tick fires.
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), playbackDelay, null);
                handler.postDelayed(playbackTick, playbackDelay);

            } else if (playbackModel != null && locationIndex >= playbackModel.getLocationDetailsList().size()) {
                polylinesByDate.put(presenter.currentDay, currentTrail);
                currentTrail.remove();
                trailOptions = null;

                // redraw all trails cached till now
                for (Map.Entry<Date, Polyline> entry : polylinesByDate.entrySet()) {
                    PolylineOptions options = new PolylineOptions();
                    options.width(5);
                    options.color(Color.RED);
                    Polyline oldTrail = entry.getValue();
                    List<LatLng> points;
                    points = oldTrail.getPoints();
                    options.addAll(points);
                    entry.setValue(map.addPolyline(options));
                }

                // A false result means the replay has ended or no further day exists, so the
                // vehicle's last position is marked instead.
                if (!tryLoadPlayback()) {
                    addEndMarker();
                }
            }
        }
    };
    /**
     * When true, the next tick uses defaultZoom instead of the camera's zoom and then clears the
     * flag.
     */
    public boolean resetZoom;

    /**
     * Taken from the arguments and true by default. false means the screen shows a trip journey,
     * whose tripId and start and end dates come from the arguments; the flag also decides the
     * filter menu and the retry path for fences.
     */
    public boolean isFromPlayback;
    public MenuItem filterMenuItem;
    public RangeFilterBinding binding;
    /**
     * Restored from and saved to the instance state under "isDateFilterFragmentShown".
     */
    public boolean dateFilterShown;

    public boolean hasFences;
    /**
     * Fence shapes kept so that the fence switch can show or hide them. currentCircle,
     * currentPolygon and fenceMarker hold whichever item was last drawn or last visited by those
     * loops.
     */
    public ArrayList<Polygon> polygons;
    public ArrayList<Circle> circles;

    public Circle currentCircle;
    public Polygon currentPolygon;
    /**
     * Trail drawn by onHourSelected for the points before the seek position; each new seek
     * replaces it.
     */
    public Polyline previousTrail;
    public ArrayList<Marker> fenceMarkers;
    public Marker fenceMarker;
    /**
     * onCreateView sets exactly one of these: vehicleId when the argument is present, otherwise
     * trackerId.
     */
    public Long vehicleId, trackerId;

    /**
     * Filled by addMissingDates with the start of each day that falls between startDate and a
     * processed date.
     */
    public ArrayList<Date> missingDates;

    // To check if selected for Tracker View.
    public boolean isTrackerMode() {
        return trackerId != null;
    }

    @Override
    public void onAlarmTriggered(boolean isToday, Date startDate, Date endDate, VehicleModel searchedVehicle, AlarmTypeModel searchedAlarm) {

        resetPlayback();
        controlsLayout.setVisibility(View.GONE);
        noDataIcon.setVisibility(View.GONE);

        // get data from timestamp in case it's today
        if (isToday) {
            presenter.startDate = AppUtils.getStartOfDay(new Date());
            presenter.endDate = AppUtils.getEndOfDay(new Date());
            hideLoader();
            hideNoDataView();
        } else {
            hideLoader();
            presenter.startDate = startDate;
            presenter.endDate = endDate;
            if (presenter.isStartSameDayAsEnd()) {
                hideNoDataView();
            } else {
                binding.noDataView.setVisibility(View.VISIBLE);
            }
        }

        // currentDay is cleared so that advanceDay works on the new range from no current day, as
        // it does after resetPlayback.
        presenter.currentDay = null;

        // Tracker mode asks for the day's points directly, while vehicle mode first asks the
        // presenter for the distance travelled.
        if (presenter.advanceDay()) {
            if (isTrackerMode())
                presenter.loadSingleDatePlayback();
            else
                presenter.loadDistanceTravelled();
        }

    }

    /**
     * Marks playback as running and moves the camera to the point at locationIndex. The tick is
     * not posted here; the StateChangeListener handed to animateCamera receives the animation's
     * finish or cancel. With an empty or missing model only the flags and the icon change.
     */
    public final void startPlayback() {
        playing = true;
        paused = false;
        updatePlayPauseIcon();

        if (playbackModel != null && playbackModel.getLocationDetailsList().size() > 0) {
            VehicleLocationModel locationModel = playbackModel.getLocationDetailsList().get(locationIndex);
            LatLng position = new LatLng(locationModel.getLatitude(), locationModel.getLongitude());

            // Before any tick has run, currentZoom is 0 and the preset defaultZoom of 11 is used.
            // After that the camera's zoom at this moment becomes the default, so a restart keeps
            // the user's zoom.
            if (currentZoom != 0f) {
                defaultZoom = map.getCameraPosition().zoom;
            }

            CameraPosition initialPosition = new CameraPosition(position, this.defaultZoom, 0, 0);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(initialPosition), playbackDelay, new StateChangeListener(this));
        }
    }

    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    /**
     * Draws one cached day completely as a static red trail with its stay markers. These shapes go
     * into no list, so only map.clear in resetPlayback removes them. Nothing is drawn for a day
     * that has no cache entry.
     */
    public final void showTripForDate(Date date) {
        loadingHelper.show();

        // draw playback trail laid till now
        PlaybackModel cachedData = presenter.playbackByDate.get(date);
        if (cachedData != null) {
            ArrayList<LatLng> latLngList = new ArrayList<>();
            for (int i = 0; i < cachedData.getLocationDetailsList().size(); i++) {
                VehicleLocationModel model = cachedData.getLocationDetailsList().get(i);
                LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());
                latLngList.add(latLng);

                if (!TextUtils.isEmpty(model.getStayTime())) {
                    // add another marker here for stay
                    MarkerOptions stayOptions = new MarkerOptions().position(latLng);
                    stayOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_stay));
                    map.addMarker(stayOptions).setTag(model);
                }
            }
            PolylineOptions options = new PolylineOptions();
            options.addAll(latLngList);
            options.width(5);
            options.color(Color.RED);
            map.addPolyline(options);
        }
        loadingHelper.dismiss();
    }

    /**
     * Walks back one day at a time from the processed date and stops at presenter.startDate,
     * adding the start of each earlier day to missingDates. Example: processed the 5th, startDate
     * the 2nd at 10:00. The end of the 4th is after the start, so the 4th is added. Next the 3rd
     * is added. The end of the 2nd is still after 10:00, and since it formats like startDate, the
     * start of startDate's day is added. The end of the 1st is not after, so the walk stops,
     * giving the 4th, 3rd and 2nd in that order.
     */
    public final void addMissingDates(Date currentProcessedDate) {

        // end of the day before the processed date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentProcessedDate);
        calendar.add(Calendar.DATE, -1);
        Date previous = AppUtils.getEndOfDay(calendar.getTime());

        if (previous.after(presenter.startDate)) {

            String previousDateString = AppUtils.formatDate(previous);
            String startDateString = AppUtils.formatDate(presenter.startDate);

            if (previousDateString.equals(startDateString)) {
                missingDates.add(AppUtils.getStartOfDay(presenter.startDate));
            } else {
                missingDates.add(AppUtils.getStartOfDay(previous));
            }
            addMissingDates(previous);
        }
    }

    /**
     * Hides every circle; an empty list leaves the map unchanged. The loop leaves currentCircle on
     * the last circle, and the onCheckedChanged guard depends on that.
     */
    public void hideCircles() {

        for (int i = 0; i <= circles.size() - 1; i++) {
            currentCircle = circles.get(i);
            currentCircle.setVisible(false);
        }
    }

    /**
     * Hides every fence title marker. The moving vehicle, stay and end markers are not in this
     * list.
     */
    public void hideMarkers() {
        for (int i = 0; i <= fenceMarkers.size() - 1; i++) {
            fenceMarker = fenceMarkers.get(i);

            fenceMarker.setVisible(false);
        }
    }

    public final void hideNoDataView() {
        binding.noDataView.setVisibility(View.GONE);
    }

    /**
     * Hides every polygon and leaves currentPolygon on the last one.
     */
    public void hidePolygons() {

        for (int i = 0; i <= polygons.size() - 1; i++) {
            currentPolygon = polygons.get(i);
            currentPolygon.setVisible(false);
        }

    }

    public final void hideLoader() {
        binding.loaderView.setVisibility(View.GONE);
    }


    @Override
    public void onHourSelected(RangeBar rangeBar, final int hourIndex) {
        // Point 1 is read below, so at least two points are needed; with fewer, the touch is
        // ignored and playback is not even paused.
        if (playbackModel == null || playbackModel.getLocationDetailsList().size() <= 1)
            return;

        // pause, adjust marker, start from index of selected time
        pausePlayback();

        // The day being replayed is taken from point 1's GPS time.
        Date gpsDate = playbackModel.getLocationDetailsList().get(1).getGpsDate();

        Date previousDate = AppUtils.getStartOfDay(presenter.currentDay);
        Date gpsD = AppUtils.getStartOfDay(gpsDate);
        // The hour is only applied when the loaded points belong to presenter.currentDay. On a
        // mismatch the method returns after pausing, so playback stays paused.
        if (!(previousDate.getTime() == gpsD.getTime())) {
            return;
        }

        if (endMarker != null) {
            endMarker.remove();
        }

        // Target time is hourIndex:00:00 on that day.
        Calendar c = Calendar.getInstance();
        c.setTime(gpsDate);
        c.set(Calendar.HOUR_OF_DAY, hourIndex);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        // selectedIndex becomes the last point before the target, or 0 when none is earlier.
        // Example: points at 08:10, 08:50 and 09:20 with hour 9 give a target of 09:00 and
        // selectedIndex 1. When every point is earlier, the last index is chosen.
        int selectedIndex = 0;
        ArrayList<VehicleLocationModel> playbackItemList = playbackModel.getLocationDetailsList();
        for (int i = 0; i < playbackItemList.size(); i++) {
            VehicleLocationModel item = playbackItemList.get(i);
            if (item.getGpsDate().before(c.getTime())) {
                selectedIndex = i;
            } else {
                break;
            }
        }

        // A null trailOptions makes the next tick start a fresh trail at the selected point, drawn
        // over previousTrail.
        trailOptions = null;

        // remove all trails
        handler.removeCallbacks(playbackTick);
        if (currentTrail != null) {
            currentTrail.remove();
        }

        // The stored trail for this day is removed from both the map and the cache, because the
        // rest of the day will be replayed and cached again.
        if (polylinesByDate.containsKey(presenter.currentDay)) {
            Polyline trail = polylinesByDate.get(presenter.currentDay);
            if (trail != null) {
                trail.remove(); // remove trail for selected day, we'll redraw it
            }
            polylinesByDate.remove(presenter.currentDay);
        }

        // Cleared so that reaching the day's end again can place a new end marker; the old one was
        // removed above.
        stayEnded = false;
        for (Marker m : stayMarkers) {
            m.remove();
        }

        stayMarkers.clear();

        ArrayList<LatLng> oldTrail = new ArrayList<>();

        // Points 0 to m inclusive are redrawn as the trail already travelled, with stay markers
        // restored along the way.
        int m = selectedIndex;

        for (int i = 0; i <= m; i++) {
            VehicleLocationModel model = playbackModel.getLocationDetailsList().get(i);
            LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());
            oldTrail.add(latLng);

            if (!TextUtils.isEmpty(model.getStayTime())) {
                MarkerOptions stayOptions = new MarkerOptions().position(latLng);
                stayOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_stay));
                Marker stayMarker = map.addMarker(stayOptions);
                stayMarker.setTag(model);
                stayMarkers.add(stayMarker);
            }

            if (i == m) {
                if (vehicleMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIconColor));
                    vehicleMarker = map.addMarker(markerOptions);
                } else {
                    vehicleMarker.setPosition(latLng);
                    // The icon is set again as well as the position for an existing marker.
                    vehicleMarker.setIcon(BitmapDescriptorFactory.fromResource(markerIconColor));
                }
            }
        }

        if (previousTrail != null) {
            previousTrail.remove();
        }

        // locationIndex is set to m, so the tick posted below draws point m first and grows the
        // new trail from there.
        locationIndex = m;
        PolylineOptions options = new PolylineOptions();
        options.width(5);
        options.color(Color.RED);
        options.addAll(oldTrail);
        previousTrail = map.addPolyline(options);

        // add old positions and old trail here
        handler.post(playbackTick);
        startPlayback();
    }

    /**
     * Stops the ticks but leaves paused false, so togglePlayback later resumes at locationIndex
     * through startPlayback instead of restarting.
     */
    public final void pausePlayback() {
        playing = false;
        paused = false;
        updatePlayPauseIcon();
        handler.removeCallbacks(playbackTick);
    }

    /**
     * Three cases: running pauses; finished (paused set by addEndMarker) clears everything and
     * reloads from a new day chosen by advanceDay; stopped resumes.
     */
    public void togglePlayback() {
        if (playing) {
            pausePlayback();
        } else {
            if (paused) {
                resetPlayback(); // reset, and play new stream
                if (presenter.advanceDay()) {
                    presenter.loadSingleDatePlayback();
                }
            } else {
                startPlayback();
            }
        }
    }

    /**
     * Moves to the presenter's next day. It returns false when the replay has finished or
     * advanceDay refuses, and the caller then places the end marker. On success it draws the
     * previous day as a static trail and then either plays the next day from the cache or asks the
     * presenter to load it.
     */
    public boolean tryLoadPlayback() {

        if (paused) {
            return false;
        }

        Date previousDay = presenter.currentDay;

        if (presenter.advanceDay()) {
            trailOptions = null;
            binding.loaderView.setVisibility(View.VISIBLE);

            // show cached trail for previous data
            if (playing || !paused) {
                if (previousDay != null) {
                    showTripForDate(AppUtils.getStartOfDay((previousDay))); // show cached trail from previousDay
                }
            }

            // load new data from cache
            PlaybackModel cachedData = presenter.playbackByDate.get(presenter.currentDay);
            // The new day always starts at its first point, and the ticks are stopped while it is
            // prepared.
            locationIndex = 0;
            pausePlayback();

            if (cachedData != null) {
                // drawTrail runs before playbackModel is replaced, because it links the previous
                // day's last point (still in playbackModel) to the new day's first point.
                drawTrail(cachedData);
                this.playbackModel = cachedData;
                addStartMarker();
                // pausePlayback has just cleared both flags, so togglePlayback takes the resume
                // branch and calls startPlayback.
                togglePlayback();
            } else {
                presenter.loadSingleDatePlayback(); // load data if not cached
            }

            if (presenter.isCurrentDayEnd()) {
                hideNoDataView();
            }

            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        this.map.setInfoWindowAdapter(this);
        this.map.setOnMarkerClickListener(this);
    }

    /**
     * Removes every replay shape and cached day and returns all flags to their starting values.
     * map.clear also removes fences, which is why hasFences is cleared. The marker references are
     * set to null so the next replay creates new markers instead of moving removed ones.
     */
    public final void resetPlayback() {
        hasFences = false;
        handler.removeCallbacks(playbackTick);
        this.playbackModel = null;
        presenter.playbackByDate.clear();

        if (currentTrail != null) {
            currentTrail.remove();
        }

        trailOptions = null;
        this.currentTrail = null;
        polylinesByDate.clear();
        stayMarkers.clear();

        map.clear();
        stayMarkers.clear();
        locationIndex = 0;
        vehicleMarker = null;
        stayEnded = false;
        startMarker = null;
        playing = false;
        paused = false;
        presenter.currentDay = null;

        updatePlayPauseIcon();
    }

    public void showRetryDialog() {
        // Lets the user reload the current day or give up. Giving up hides the playback controls
        // and the no-data image. Because the dialog is not cancelable, one of the two buttons has
        // to be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.retry_playback_title);
        builder.setMessage(R.string.retry_playback_message);

        builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.loadSingleDatePlayback();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                presenter.hidePlaybackControls();
                controlsLayout.setVisibility(View.GONE);
                noDataIcon.setVisibility(View.GONE);

            }
        });

        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Places the info window anchor on a circle of radius 0.5 around the icon's centre, using the
     * negative of the course. Example: course 0 gives anchor (0.5, 0), the top centre. Course 90
     * gives radians of minus pi/2, so anchorX = 0.5 + 0.5 * -1 = 0 and anchorY = 0.5 - 0 = 0.5,
     * the left middle. After setRotation turns the icon 90 degrees, that left middle point sits at
     * the top. The info window is then opened.
     */
    public final void rotateMarker(final Marker marker, final float direction) {

        double number = (double) direction;
        double radians = -(number * Math.PI / 180);
        double anchorX = 0.5 + (0.5 * Math.sin(radians));
        double anchorY = 0.5 - (0.5 * Math.cos(radians));
        marker.setInfoWindowAnchor((float) anchorX, (float) anchorY);
        marker.showInfoWindow();
    }

    /**
     * Reports a day with no data. After OK, a live (non-cache) response moves on to the next day,
     * or ends the replay with an end marker when no day is left.
     */
    public void showDataUnavailable(Date date, boolean cacheResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.playback_data_not_available_title);
        String STRING = getString(R.string.playback_data_not_available_message, AppUtils.formatDate(date));
        builder.setMessage(STRING);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!cacheResponse) {
                    if (!tryLoadPlayback()) {
                        addEndMarker(); // show entire playback on map
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Shows pause while ticks run and play otherwise, including after the replay has finished.
     */
    public final void updatePlayPauseIcon() {
        if (playing) {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pause));
        } else {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_play));
        }
    }

    /**
     * Offers a retry after a lost connection, or exit, which goes back. A retry for a cached
     * response reloads fences. Playback mode asks the presenter; trip mode either fetches the
     * trip's geofences directly or, while the distance is still unknown, reloads the distance
     * first. Otherwise the fence state is requested again.
     */
    public void showNoInternetDialog(final boolean cacheResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setCancelable(false);
        builder.setTitle(R.string.no_internet_title);
        builder.setMessage(R.string.no_internet_connection);
        builder.setPositiveButton(R.string.btn_try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cacheResponse) {
                    if (isFromPlayback)
                        presenter.loadFences();
                    else {
                        // The request is sent from here because the distance is already known. The
                        // endpoint depends on automatedTrip. The disposable goes into
                        // presenter.disposables, so onDestroyView cancels it.
                        if (StringUtils.isNotEmpty(distanceTravelled)) {
                            // load the geofences of the trip
                            ((PlaybackFragment) presenter.view).loadingHelper.show();
                            TripService tripService = presenter.tripService;
                            boolean automated = ((PlaybackFragment) presenter.view).automatedTrip;
                            String userId = presenter.user.getUserId();
                            String userType = presenter.user.getUserType();
                            String entityId = ((PlaybackFragment) presenter.view).tripId;
                            FenceListCallback callback = new FenceListCallback(presenter);
                            HashMap params = new HashMap();
                            params.put("entityId", entityId);
                            params.put("requestedById", userId);
                            params.put("requestedBy", userType);
                            String path = automated ? "/utility/automatedtrip/getTripGeoFence"
                                    : "/utility/tripDetails/getTripGeoFence";
                            Disposable disposable = tripService.tripApi.getVehicleTripGeoFence(path, params)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new GeoFenceResponseConsumer(tripService, callback),
                                            new GeoFenceErrorConsumer(tripService, callback));
                            presenter.disposables.add(disposable);
                        } else
                            presenter.loadDistanceTravelled();
                    }
                } else {
                    presenter.loadFenceState();
                }
            }
        });
        builder.setNegativeButton(R.string.btn_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        builder.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        VehicleLocationModel model = (VehicleLocationModel) marker.getTag();//DATA SET IN MARKER HERE

        if (model != null) {

            View v = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);

            TextView tvVehicleNo = v.findViewById(R.id.tvVehicleNo);
            TextView tvSpeed = v.findViewById(R.id.tvSpeed);
            ImageView ivSpeed = v.findViewById(R.id.ivSpeed);
            ImageView ivStayTime = v.findViewById(R.id.ivStayTime);
            ImageView ivStayEndDate = v.findViewById(R.id.ivStayEndDate);
            TextView tvDate = v.findViewById(R.id.tvDate);
            TextView tvStayEndDate = v.findViewById(R.id.tvStayEndDate);
            TextView tvStayTime = v.findViewById(R.id.tvStayTime);

            TextView tvDistanceTravelled = v.findViewById(R.id.tvDistanceTravelled);
            ImageView ivDistanceTravelled = v.findViewById(R.id.ivDistanceTravelled);

            // Distance travelled applies only to vehicle mode, so tracker mode hides that row.
            if (isTrackerMode()) {
                tvDistanceTravelled.setVisibility(View.GONE);
                ivDistanceTravelled.setVisibility(View.GONE);
            } else {
                tvDistanceTravelled.setText(distanceTravelled);
            }

            Date date = model.getGpsDate();

            Calendar c = Calendar.getInstance();
            c.setTime(date);

            tvVehicleNo.setText(vehicleNumber);
            tvSpeed.setText(getString(R.string.speed, String.valueOf(model.getSpeed())));
            tvDate.setText(AppUtils.formatDateTime(c.getTime()));

            // set corresponding hour on range bar
            if (locationIndex != 0) {
                rangeBar.setThumbIndex(c.get(Calendar.HOUR_OF_DAY));
            }

            Date stayEndDateModel = model.getStayEndDate();

            if (stayEndDateModel == null) {
                tvStayEndDate.setText("NA");
            } else {
                c.setTime(stayEndDateModel);
                tvStayEndDate.setText(AppUtils.formatDateTime(c.getTime()));
            }

            // A moving point shows its speed; a stay point shows its stay time and end instead of
            // the speed.
            if (TextUtils.isEmpty(model.getStayTime())) {
                tvStayTime.setVisibility(View.GONE);
                ivStayTime.setVisibility(View.GONE);
                tvStayEndDate.setVisibility(View.GONE);
                ivStayEndDate.setVisibility(View.GONE);

                ivSpeed.setVisibility(View.VISIBLE);
                tvSpeed.setVisibility(View.VISIBLE);
            } else {
                ivSpeed.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.GONE);

                tvStayTime.setVisibility(View.VISIBLE);
                ivStayTime.setVisibility(View.VISIBLE);
                tvStayEndDate.setVisibility(View.VISIBLE);
                ivStayEndDate.setVisibility(View.VISIBLE);
                tvStayTime.setText(model.getStayTime());
            }

            return v;

        } else {
            View v = getActivity().getLayoutInflater().inflate(R.layout.layout_custome_geofence_marker_window, null);
            TextView tvGeofenceTitle = v.findViewById(R.id.tvGeofenceTitle);
            tvGeofenceTitle.setText(marker.getTitle());
            return v;
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng = marker.getPosition();
        float zoomLevel = map.getCameraPosition().zoom;
        CameraPosition cameraPosition = new CameraPosition(latLng, zoomLevel, 0, 0);


        if (playing) {
            VehicleLocationModel model = (VehicleLocationModel) marker.getTag();

            if (model != null && StringUtils.isNotEmpty(model.getStayTime())) {
                selectedMarker = marker;
                binding.stayFab.show();
                pausePlayback();
                rotateMarker(marker, model.getCourse());
            } else {
                selectedMarker = null;
                binding.stayFab.hide();
            }
        } else if ((marker.getTag()) != null && (marker.getTag() instanceof VehicleLocationModel)) {
            VehicleLocationModel model = (VehicleLocationModel) marker.getTag();
            rotateMarker(marker, model.getCourse());

            if (StringUtils.isNotEmpty(model.getStayTime())) {
                selectedMarker = marker;
                binding.stayFab.show();
            } else {
                selectedMarker = null;
                binding.stayFab.hide();
            }
        } else {
            marker.showInfoWindow();
            selectedMarker = null;
            binding.stayFab.hide();
        }

        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        return true;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            binding.fenceSwitch.setVisibility(View.VISIBLE);

            AddFenceModel addFenceModel = (AddFenceModel) data.getSerializableExtra("fenceModel");
            AddPolygonFenceModel addPolygonFenceModel = (AddPolygonFenceModel) data.getSerializableExtra("polygonFenceModel");
            AddCircularFenceModel addCircularFenceModel = (AddCircularFenceModel) data.getSerializableExtra("circularFenceModel");

            FenceModel fenceModel = new FenceModel();

            fenceModel.setFenceType(addFenceModel.getFenceType());
            fenceModel.setFenceId(addFenceModel.getFenceId());
            fenceModel.setFenceName(addFenceModel.getFenceName());
            fenceModel.setLocationType(addFenceModel.getLocationType());
            fenceModel.setInsertedBy(addFenceModel.getRequestedBy());
            fenceModel.setInsertedById(addFenceModel.getRequestedById());

            if (fenceModel.getFenceType() == 0) {
                CircularFenceModel circularFenceModel = new CircularFenceModel();
                circularFenceModel.setRadius(addCircularFenceModel.getRadius());
                circularFenceModel.setCoordinatesModel(addCircularFenceModel.getCoordinatesModel());
                fenceModel.setCircularFenceModel(circularFenceModel);
                drawCircularFence(fenceModel);
            } else {
                PolygonFenceModel polygonFenceModel = new PolygonFenceModel();
                polygonFenceModel.setPolygonFenceCoordinatesModel(addPolygonFenceModel.getPolygonFenceCoordinatesModel());
                fenceModel.setPolygonFenceModel(polygonFenceModel);
                drawPolygonFence(fenceModel);
            }

        } else {
            binding.fenceSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Fences are shown again only once at least one circle or one polygon has been
            // drawn, because currentCircle and currentPolygon are set only by drawing.
            if (currentPolygon != null || currentCircle != null) {

                for (int i = 0; i <= circles.size() - 1; i++) {
                    currentCircle = circles.get(i);
                    currentCircle.setVisible(true);
                }

                for (int i = 0; i <= polygons.size() - 1; i++) {
                    currentPolygon = polygons.get(i);
                    currentPolygon.setVisible(true);
                }

                for (int i = 0; i <= fenceMarkers.size() - 1; i++) {
                    fenceMarker = fenceMarkers.get(i);
                    fenceMarker.setVisible(true);
                }
            }
        } else {
            hideCircles();
            hidePolygons();
            hideMarkers();

        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (isFromPlayback) {
            inflater.inflate(R.menu.menu_filter, menu);
            filterMenuItem = menu.findItem(R.id.action_filter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDateFilterFragmentShown", dateFilterShown);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(savedInstanceState != null) {
           dateFilterShown = savedInstanceState.getBoolean("isDateFilterFragmentShown");
        }

        ElvadexApplication elvadexApplication = (ElvadexApplication) getActivity().getApplication();
        getActivity().setTitle(R.string.tab_playback_title);
        binding = (RangeFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_playback1, container, false /* attachToRoot*/);
        this.presenter = new PlaybackPresenter(this, this);

        binding.setPresenter(presenter);

        this.iconResolver = new VehicleIconMap();
        polylinesByDate = new HashMap<>();
        stayMarkers = new ArrayList<>();

        missingDates = new ArrayList<>();

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        playPauseButton = binding.playPauseButton;
        speedBar = binding.speedSeekBar;
        controlsLayout = binding.controlsLayout;
        fab = binding.fab;
        noDataIcon = binding.noDataImage;
        rangeBar = binding.rangeBar;

        filterLayout = binding.filterLayout;

        // Ten steps starting at 0, which matches the starting playbackDelay of 1000 ms.
        speedBar.setProgress(0);
        speedBar.setMax(9);
        handler = new Handler();

        ArrayList<Integer> P = elvadexApplication.pendingIds;
        // The application's pendingIds list decides whether the range bar and the filter layout
        // are shown.
        if (P.contains(2) && !P.contains(3)) {
            rangeBar.setVisibility(View.GONE);
            this.filterLayout.setVisibility(View.GONE);
        }

        this.isFromPlayback = getArguments().getBoolean("isFromPlayback", true);
        Long iconId = getArguments().getLong("iconId", 1L);

        if (getArguments().containsKey("vehicleId"))
            vehicleId = getArguments().getLong("vehicleId");
        else
            trackerId = getArguments().getLong("trackerId");

        vehicleNumber = getArguments().getString("vehicleNumber");
        markerIconColor = iconResolver.getIconResource(iconId);

        loadingHelper = new ProgressDialogController(getActivity());

        if (!this.isFromPlayback) {
            this.tripId = getArguments().getString("tripId");
            // The mere presence of "isAutomatedTrip" marks the trip as automated, whatever the
            // value stored under that key.
            if (getArguments().containsKey("isAutomatedTrip")) {
                this.automatedTrip = true;
            }
            presenter.startDate = (Date) getArguments().getSerializable("startDate");
            presenter.endDate = (Date) getArguments().getSerializable("endDate");
            presenter.advanceDay();
            getActivity().setTitle(R.string.trip_journey);
            String routeName = getArguments().getString("routeName");

            if (StringUtils.isNotEmpty(routeName)) {
                this.binding.tvRouteName.setVisibility(View.VISIBLE);
                this.binding.tvRouteName.setText(routeName);
            }

        } else {
            this.serviceStatus = getArguments().getInt("serviceStatus");
        }

        setHasOptionsMenu(true);
        presenter.loadFenceState();

        circles = new ArrayList<>();
        polygons  = new ArrayList<>();
        fenceMarkers = new ArrayList<>();

        binding.fenceSwitch.setOnCheckedChangeListener(this);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_filter) {

            AlarmDateFilterDialog alarmDateFilterDialog = new AlarmDateFilterDialog();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isVehicleNoRequired", false);
            bundle.putBoolean("isAlarmTypeRequired", false);
            bundle.putBoolean("isTimeRequired", true);

            if (vehicleId != null) {
                bundle.putLong("playbackVehicleId", vehicleId);
            } else {
                bundle.putLong("playbackVehicleId", trackerId);
            }

            alarmDateFilterDialog.setArguments(bundle);
            alarmDateFilterDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            alarmDateFilterDialog.show(getChildFragmentManager(), AlarmDateFilterDialog.class.getName());

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadingHelper.dismiss();
        presenter.disposables.dispose();
        handler.removeCallbacks(playbackTick);
    }

    @Override
    public void onPause() {
        super.onPause();
        speedBar.setOnSeekBarChangeListener(null);
        rangeBar.setOnRangeBarChangeListener(null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        playbackDelay = 1000;
        int part = 100;
        playbackDelay = playbackDelay - (i * part);
    }

    @Override
    public void onResume() {
        super.onResume();

        speedBar.setOnSeekBarChangeListener(this);
        // Asking for the map on every resume means onMapReady may assign map again.
        mapFragment.getMapAsync(this);
        rangeBar.setOnRangeBarChangeListener(this);
    }

    public void showFences(ArrayList<FenceModel> fenceModelList) {

        this.fenceMarkers.clear();
        this.polygons.clear();
        this.circles.clear();

        if (fenceModelList != null && fenceModelList.size() > 0) {
            binding.fenceSwitch.setVisibility(View.VISIBLE);
            binding.fenceSwitch.setChecked(false);
            hasFences = true;

            for (FenceModel fenceModel : fenceModelList) {
                // check if fence type is circular or polygon
                if (fenceModel.getFenceType() == 0) {
                    drawCircularFence(fenceModel);
                } else {
                    drawPolygonFence(fenceModel);
                }
            }
        } else {
            binding.fenceSwitch.setVisibility(View.GONE);
        }
    }


    /**
     * Adds a title marker at the centre and a filled circle of the stored radius. Everything is
     * hidden again straight away, so a new fence appears only after the switch is checked.
     */
    public final void drawCircularFence(FenceModel fenceModel) {
        LatLng circularFenceLatLng = new LatLng(fenceModel.getCircularFenceModel().getCoordinatesModel().getLatitude(),
                fenceModel.getCircularFenceModel().getCoordinatesModel().getLongitude());

        MarkerOptions markerOptions = new MarkerOptions().position(circularFenceLatLng);
        markerOptions.title(fenceModel.getFenceName());
        fenceMarker = map.addMarker(markerOptions);
        fenceMarker.showInfoWindow();

        fenceMarkers.add(fenceMarker);

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(circularFenceLatLng);
        circleOptions.radius(fenceModel.getCircularFenceModel().getRadius());
        circleOptions.strokeColor(Color.RED);
        circleOptions.strokeWidth(1);
        circleOptions.fillColor(ContextCompat.getColor(getContext(), R.color.blueCircle));

        currentCircle = map.addCircle(circleOptions);
        circles.add(currentCircle);
        hideCircles();
        hideMarkers();

    }

    public final void drawPolygonFence(FenceModel fenceModel) {
        // Collects the polygon's points and builds a bounding box, so the title marker can be
        // placed at the box's centre. The fill and stroke match the circles, and the polygon and
        // markers are hidden straight away.
        PolygonFenceCoordinatesModel polygonFenceCoordinatesModel = fenceModel.getPolygonFenceModel().getPolygonFenceCoordinatesModel();
        ArrayList<CoordinatesModel> coordinatesModelList = polygonFenceCoordinatesModel.getCoordinatesModels();

        ArrayList<LatLng> latLngs = new ArrayList<>();

        // data for building the bounding box
        double western = Double.NaN;
        double eastern = Double.NaN;
        double southern = Double.POSITIVE_INFINITY;
        double northern = Double.NEGATIVE_INFINITY;

        for (CoordinatesModel coordinatesModel : coordinatesModelList) {

            LatLng polygonLatLng = new LatLng(coordinatesModel.getLatitude(), coordinatesModel.getLongitude());
            latLngs.add(polygonLatLng);

            southern = Math.min(southern, polygonLatLng.latitude);
            northern = Math.max(northern, polygonLatLng.latitude);
            final double lng = polygonLatLng.longitude;

            if (Double.isNaN(western)) {
                western = lng;
                eastern = lng;
            } else {
                // A west edge greater than the east edge means the box crosses the 180 degree
                // meridian, and containment is then tested on the wrapped range.
                boolean contained =
                        (western <= eastern) ? (western <= lng) && (lng <= eastern)
                                : (western <= lng) || (lng <= eastern);

                // An outside point extends the edge that needs the smaller eastward or westward
                // stretch. Example: first 170, then -175. The west gap is ((170 + 175) + 360) %
                // 360 = 345 and the east gap is ((-175 - 170) + 360) % 360 = 15. So the east edge
                // becomes -175, a 15 degree box across the meridian.
                if (!contained) {
                    if (((western - lng) + 360) % 360
                            < ((lng - eastern) + 360) % 360) {
                        western = lng;
                    } else {
                        eastern = lng;
                    }
                }
            }
        }

        // A fence with no coordinates throws IllegalStateException here, before anything is drawn.
        Preconditions.checkState(!Double.isNaN(western), "no included points");
        LatLngBounds latLngBounds = new LatLngBounds(new LatLng(southern, western), new LatLng(northern, eastern));

        MarkerOptions markerOptions = new MarkerOptions().position(latLngBounds.getCenter());
        markerOptions.title(fenceModel.getFenceName());
        fenceMarker = map.addMarker(markerOptions);
        fenceMarker.showInfoWindow();

        fenceMarkers.add(fenceMarker);

        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.strokeColor(Color.RED);
        polygonOptions.strokeWidth(2);
        polygonOptions.addAll(latLngs);
        polygonOptions.fillColor(ContextCompat.getColor(getContext(), R.color.blueCircle));

        currentPolygon = map.addPolygon(polygonOptions);
        polygons.add(currentPolygon);

        hidePolygons();
        hideMarkers();

    }

    /**
     * Draws the red segment from the last point of the day still held in playbackModel to the
     * first point of cachedData, joining consecutive days. Both lists must be non-empty.
     */
    public void drawTrail(PlaybackModel cachedData) {

        VehicleLocationModel nextModel = playbackModel.getLocationDetailsList().get(playbackModel.getLocationDetailsList().size() - 1);
        VehicleLocationModel currentModel = cachedData.getLocationDetailsList().get(0);
        LatLng startPosition = new LatLng(nextModel.getLatitude(), nextModel.getLongitude());
        LatLng endPosition = new LatLng(currentModel.getLatitude(), currentModel.getLongitude());

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(5);
        polylineOptions.color(Color.RED);
        polylineOptions.addAll(Arrays.asList(startPosition, endPosition)); // connecting points
        map.addPolyline(polylineOptions);
    }

    /**
     * Adds the start flag once per replay, because resetPlayback nulls startMarker. It uses the
     * first point of the first non-null model in playbackByDate's iteration order, and its tag
     * makes the info window show that point's details.
     */
    public void addStartMarker() {
        // create a start marker
        if (startMarker == null) {

            Iterator it = presenter.playbackByDate.entrySet().iterator();
            PlaybackModel pb = null;
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                pb = (PlaybackModel) pair.getValue();
                if (pb != null)
                    break;
            }

            if (pb != null) {
                VehicleLocationModel firstLocation = pb.getLocationDetailsList().get(0);
                LatLng startLatLng = new LatLng(firstLocation.getLatitude(), firstLocation.getLongitude());

                MarkerOptions markerOptions = new MarkerOptions().position(startLatLng);
                markerOptions.title(firstLocation.getVehicleNumber());
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_marker));
                startMarker = map.addMarker(markerOptions);
                startMarker.setTag(firstLocation);
            }
        }
    }

    /**
     * Finishes the replay when a vehicle marker exists and no end has been marked yet. The stop
     * marker is placed at the vehicle's position, and both markers are tagged with the day's last
     * point. paused is set to true so that togglePlayback restarts the whole range and
     * tryLoadPlayback refuses to advance.
     */
    public void addEndMarker() {
        if (vehicleMarker != null && !stayEnded) {
            vehicleMarker.setTag(playbackModel.getLocationDetailsList().get(playbackModel.getLocationDetailsList().size() - 1));
            // add an end marker with a different icon at the vehicle's last position
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(vehicleMarker.getPosition());
            markerOptions.title(vehicleMarker.getTitle());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_stop_marker));
            endMarker = map.addMarker(markerOptions);
            endMarker.setTag(playbackModel.getLocationDetailsList().get(playbackModel.getLocationDetailsList().size() - 1));
            stayEnded = true;
            paused = true;
            playing = false;
            updatePlayPauseIcon();
        }
    }

    /**
     * Only onProgressChanged reacts to the speed bar; the start and end of a touch need no
     * handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
