/*
 * Handles a successful location settings check by asking the create-fence activity to start
 * location updates; it carries no other state and ignores the response's contents.
 */
package app.geofence.ui;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dorrimex.elvadex.geofence.CreateFenceActivity;

public class FenceSaveSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    public final CreateFenceActivity activity;

    public FenceSaveSuccessListener(CreateFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.requestLocationUpdates();
    }
}
