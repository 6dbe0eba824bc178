/*
 * Dialog button listener whose click only dismisses the dialog it belongs to and does nothing
 * else.
 */
package app.driver.ui;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(UtilityDriversFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
