/*
 * Shows a modal dialog for an expired subscription with a renew-now and a renew-later button.
 * Renew now opens one of two renewal screens, picked by the asset-tracker flag, and does not call
 * the callback. Renew later calls the callback and then closes the dialog.
 */
package app.export;

import android.app.Activity;
import android.content.Intent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.vehicle.renewal.ExpiredSubscriptionAssetTrackerActivity;
import com.dorrimex.elvadex.vehicle.renewal.ExpiredSubscriptionVehiclesActivity;
import androidx.appcompat.app.AlertDialog;

public class ExpiredSubscriptionDialog {

    public Activity activity;
    public boolean isAssetTracker;

    public ExpiredSubscriptionDialog(Activity activity, boolean isAssetTracker) {
        this.activity = activity;
        this.isAssetTracker = isAssetTracker;
    }

    public void showExpiredDialog(String message, final RenewCallback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.renew_now, (dialog, which) -> {
            dialog.dismiss();
            Intent intent;
            // True opens the asset tracker renewal screen; false opens the vehicles renewal
            // screen.
            if (isAssetTracker) {
                intent = new Intent(activity, ExpiredSubscriptionAssetTrackerActivity.class);
            } else {
                intent = new Intent(activity, ExpiredSubscriptionVehiclesActivity.class);
            }
            activity.startActivity(intent);
        });
        // The callback runs before dismissal, so it is only reached through this button.
        builder.setNegativeButton(R.string.renew_later, (dialog, which) -> {
            callback.onRenewLater();
            dialog.dismiss();
        });
        // not cancelable
        builder.setCancelable(false);
        // With cancelling off, back and outside taps do not close it; the user must pick a button.
        builder.show();
    }

    public interface RenewCallback {
        void onRenewLater();
    }
}
