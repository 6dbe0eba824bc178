/*
 * Only closes the dialog on click; the fragment passed to the constructor is not kept.
 */
package app.maintenance.party;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(MaintenancePartyListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
