package ui.map;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;

/**
 * Computes a 0 to 360 degree bearing by quadrant from flat latitude and longitude differences.
 */
public class BearingCalculator {

    public ValueAnimator animator;

    /**
     * Calculates the bearing between two points by argument.
     *
     * @param startPos LatLng coordinates where the marker is located currently.
     * @param endPos   LatLng coordinates where the marker has to reach.
     * @return Float value for the bearing to be used to rotate the marker.
     */
    public static float calculateBearing(LatLng startPos, LatLng endPos) {

        // Stays -1 only if no branch matches, which happens when a coordinate is NaN.
        float bearing = -1;

        double lat = Math.abs(startPos.latitude - endPos.latitude);
        double lng = Math.abs(startPos.longitude - endPos.longitude);

        if (startPos.latitude < endPos.latitude && startPos.longitude < endPos.longitude) {
            bearing = (float) Math.toDegrees(Math.atan(lng / lat));
        } else if (startPos.latitude >= endPos.latitude && startPos.longitude < endPos.longitude) {
            // Start south-east and above the end: 180 minus the angle, e.g. equal differences give
            // 135.
            bearing = (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        } else if (startPos.latitude >= endPos.latitude && startPos.longitude >= endPos.longitude) {
            // Equal points land here with 0/0, which yields NaN.
            bearing = (float) (180 + Math.toDegrees(Math.atan(lng / lat)));
        } else if (startPos.latitude < endPos.latitude && startPos.longitude >= endPos.longitude) {
            // Northwest quadrant: 360 minus the angle, e.g. equal differences give 315.
            bearing = (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270.0);
        }
        return bearing;
    }

}
