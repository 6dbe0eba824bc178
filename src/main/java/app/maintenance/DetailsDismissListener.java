/*
 * Dialog button handler that only dismisses the dialog; the fragment passed to its constructor is
 * not kept.
 */
package app.maintenance;

import android.content.DialogInterface;

public class DetailsDismissListener implements DialogInterface.OnClickListener {

    public DetailsDismissListener(MaintenanceDetailsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
