/*
 * Moves a marker and the camera along a straight line from startPosition to endPosition as a
 * ValueAnimator advances. On each frame it interpolates latitude and longitude linearly by the
 * animated fraction, places the marker there, and recentres the camera at the current zoom with
 * bearing and tilt reset to zero. The marker's rotation is computed from startPosition to
 * destination, not from the moving point, so it stays the same on every frame.
 */
package ui.map;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class LatLngAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MapCameraTarget target;
    public final LatLng startPosition;
    public final LatLng endPosition;
    public final Marker mapMover;
    public final GoogleMap googleMap;
    public final LatLng destination;


    public LatLngAnimatorListener(BearingCalculator bearingCalculator,
                           MapCameraTarget target,
                           LatLng startPosition,
                           LatLng endPosition,
                           Marker mapMover,
                           GoogleMap map,
                           LatLng destination) {
        this.target = target;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.mapMover = mapMover;
        this.googleMap = map;
        this.destination = destination;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        try {

            double lat, lng;
            LatLng newPosition;
            float fraction = valueAnimator.getAnimatedFraction();

            //calculate lat
            lat = (endPosition.latitude - startPosition.latitude) * fraction + startPosition.latitude;
            lng = (endPosition.longitude - startPosition.longitude) * fraction + startPosition.longitude;
            newPosition = new LatLng(lat, lng);
            mapMover.setPosition(newPosition);
            float zoom = googleMap.getCameraPosition().zoom;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(newPosition, zoom, 0.0F, 0.0F));
            googleMap.moveCamera(cameraUpdate);
            mapMover.setRotation(BearingCalculator.calculateBearing(startPosition, new LatLng(destination.latitude, destination.longitude)));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
