/*
 * Handles the list's dismiss button: it just closes the dialog and ignores the fragment passed in.
 */
package app.maintenance.reminder;

import android.content.DialogInterface;

public class ListDismissListener implements DialogInterface.OnClickListener {

    public ListDismissListener(ViewRemindersFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
