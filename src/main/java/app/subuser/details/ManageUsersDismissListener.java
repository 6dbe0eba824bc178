/*
 * Closes the dialog it is attached to when clicked; the constructor ignores the fragment it
 * receives.
 */
package app.subuser.details;

import android.content.DialogInterface;

public class ManageUsersDismissListener implements DialogInterface.OnClickListener {

    public ManageUsersDismissListener(ManageUsersFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
