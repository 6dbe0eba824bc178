/*
 * Lets the user place measuring markers by tapping the map, while fewer than two exist. Each
 * accepted tap adds a marker to the fragment's shared pointMarkers list, shows a hint after the
 * first, and recomputes the distance subtitle.
 */
package app.monitor;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;


public class AddPointOnMapClickListener implements GoogleMap.OnMapClickListener {

    public final TrackVehicleFragment fragment;

    public AddPointOnMapClickListener(TrackVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // Taps are accepted only while zero or one marker exists, so at most two markers are ever
        // added here; later taps do nothing.
        if (fragment.pointMarkers.size() <= 1) {
            MarkerOptions marker = new MarkerOptions().position(latLng);
            fragment.pointMarkers.add(fragment.map.addMarker(marker));

            // Display tip to add the second marker
            if (fragment.pointMarkers.size() == 1) {
                fragment.showMessage(fragment.getString(R.string.add_marker_for_next_point), MDToast.TYPE_INFO);
            }

            // Update distance part
            fragment.updateDistance();
        }
    }
}
