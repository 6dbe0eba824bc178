/*
 * Dialog click handler that closes the dialog and sends the user to this app's system details
 * page. The page is started for a result, so the fragment is called back with request code 300
 * when the user returns.
 */
package image.picker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Handles the "Grant" button of the picker's permission dialog: opens the app's settings page; on
 * return (request code 300) the picker asks for the permissions again.
 */
public class GrantPermissionListener implements DialogInterface.OnClickListener {
    /**
     * The fragment that owns the dialog: its context gives the package name, and it receives the
     * activity result.
     */
    public final ImagePickerFragment fragment;

    public GrantPermissionListener(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        fragment.startActivityForResult(intent, 300);
    }
}
