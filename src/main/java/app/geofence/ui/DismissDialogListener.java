/*
 * Dialog button handler that only dismisses the dialog; the fragment given to the constructor is
 * not kept.
 */
package app.geofence.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(FenceListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
