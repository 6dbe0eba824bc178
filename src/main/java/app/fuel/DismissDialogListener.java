/*
 * Dialog button handler that only dismisses the dialog; the fragment given to the constructor is
 * not kept.
 */
package app.fuel;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(FuelEntryDetailsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
