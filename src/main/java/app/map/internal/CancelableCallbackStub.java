/*
 * Receives camera-animation callback transactions and routes them to the StateChangeListener held
 * by GoogleMap.CancelableCallbackAdapter; the casts only work when this object is that subclass.
 * Code 1 schedules the playback fragment's update runnable and shows hidden views, code 2 only
 * dereferences the target, and any other code returns false.
 */
package app.map.internal;

import android.os.Parcel;
import android.view.View;

import app.map.GoogleMap;
import app.monitor.PlaybackFragment;
import app.monitor.StateChangeListener;
import com.google.android.gms.internal.maps.zzb;

public abstract class CancelableCallbackStub extends zzb implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            ((StateChangeListener) ((GoogleMap.CancelableCallbackAdapter) this).target).getClass();
        } else {
            StateChangeListener listener = (StateChangeListener) ((GoogleMap.CancelableCallbackAdapter) this).target;
            PlaybackFragment fragment = listener.fragment;
            // The runnable is posted to the fragment's handler rather than run inline, so the
            // update runs later on that handler's thread.
            fragment.handler.post(fragment.updateRunnable);
            // Reveal the views once the camera animation has finished
            if (listener.fragment.mapView.getVisibility() == View.GONE) {
                listener.fragment.mapView.setVisibility(View.VISIBLE);
                listener.fragment.overlayView.setVisibility(View.VISIBLE);
            }
        }
        // Both handled codes end with an empty exception header, which tells the caller that the
        // call succeeded.
        parcel2.writeNoException();
        return true;
    }
}
