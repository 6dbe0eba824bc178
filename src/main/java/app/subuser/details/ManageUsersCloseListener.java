/*
 * Dialog button handler whose click dismisses the dialog and nothing else; its fragment argument
 * goes unused.
 */
package app.subuser.details;

import android.content.DialogInterface;

public class ManageUsersCloseListener implements DialogInterface.OnClickListener {

    public ManageUsersCloseListener(ManageUsersFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
