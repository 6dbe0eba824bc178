/*
 * Dialog button handler that only dismisses the dialog; the fragment passed to its constructor is
 * not kept.
 */
package app.maintenance;

import android.content.DialogInterface;

public class ListDismissListener implements DialogInterface.OnClickListener {

    public ListDismissListener(MaintenanceListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
