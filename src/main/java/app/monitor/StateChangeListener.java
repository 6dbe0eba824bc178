/*
 * Starts playback after the opening camera move, by posting the fragment's playbackTick to its
 * handler, and reveals the map view only if it is still GONE.
 */
package app.monitor;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera callback of the playback start: once the camera has reached the first point, the next
 * playback tick is posted and the map is shown if it was still hidden.
 */
public class StateChangeListener implements GoogleMap.CancelableCallback {
    public final PlaybackFragment fragment;

    public StateChangeListener(PlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // post queues the tick on the handler rather than running it inside this callback.
        fragment.handler.post(fragment.playbackTick);
        // Reveal the map once the camera animation has finished
        View mapView = fragment.mapFragment.getView();
        if (mapView != null && mapView.getVisibility() == View.GONE) {
            mapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A cancelled camera move posts no tick and leaves the map as it is, so playback does not
     * start.
     */
    @Override
    public void onCancel() {
    }
}
