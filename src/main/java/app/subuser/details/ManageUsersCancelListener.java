/*
 * Dialog button handler that only dismisses its dialog; the fragment passed in is not kept.
 */
package app.subuser.details;

import android.content.DialogInterface;

public class ManageUsersCancelListener implements DialogInterface.OnClickListener {

    public ManageUsersCancelListener(ManageUsersFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
