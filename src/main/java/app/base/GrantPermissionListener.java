/*
 * Sends the user from a permission dialog to this app's system settings page, closing the dialog
 * first. The settings screen is started for a result, so the owning activity is called back when
 * the user returns.
 */
package app.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Handles the "Grant" button: opens the app's settings page, where the permission can be
 * granted; on return (request code 500) the activity asks for it again.
 */
public class GrantPermissionListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public GrantPermissionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before leaving, so the dialog is already gone when the user comes back from
        // settings.
        dialog.dismiss();
        // A package: URI carrying this app's package name makes the settings screen open on this
        // app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 500);
    }
}
