/*
 * Negative-button handler of BaseActivity's storage-permission dialog: it dismisses the dialog and
 * broadcasts a denied result through the activity.
 */
package app.base;

import android.content.DialogInterface;

public class PermissionDenyListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final String permissionAction;

    public PermissionDenyListener(BaseActivity activity, String permissionAction) {
        this.activity = activity;
        this.permissionAction = permissionAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cleared before broadcasting because sendPermissionBroadcast copies this flag into the
        // intent extra.
        activity.permissionGranted = false;
        activity.sendPermissionBroadcast(permissionAction);
    }

}
