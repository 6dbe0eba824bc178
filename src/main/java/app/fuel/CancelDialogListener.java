/*
 * Dialog button listener that only dismisses its dialog; the fragment passed to the constructor is
 * not kept.
 */
package app.fuel;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(FuelEntriesFragment fuelEntriesFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
