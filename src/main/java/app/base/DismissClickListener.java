/*
 * Dialog button listener whose click only dismisses the dialog, whichever button was pressed.
 */
package app.base;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(BaseActivity baseFragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
