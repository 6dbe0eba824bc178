/*
 * Dialog button handler for LocationSharingFragment that closes the dialog, whichever button was
 * pressed.
 */
package app.monitor;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(LocationSharingFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
