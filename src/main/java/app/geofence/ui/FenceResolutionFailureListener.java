/*
 * Handles a failed location settings check: when the failure is resolvable, starts the system
 * resolution on the activity with request code 1000, so the outcome returns to the activity's
 * onActivityResult with that code. Other exceptions, and a failure to send the resolution intent,
 * are ignored.
 */
package app.geofence.ui;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.dorrimex.elvadex.geofence.CreateFenceActivity;

public class FenceResolutionFailureListener implements OnFailureListener {

    public final CreateFenceActivity activity;

    public FenceResolutionFailureListener(CreateFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {

        if (e instanceof ResolvableApiException) {
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(activity,
                        1000);
            } catch (IntentSender.SendIntentException ex) {
                // Ignore the error.
            }
        }

    }
}
