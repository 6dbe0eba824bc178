/*
 * Dialog button listener that only dismisses its dialog; the fragment passed to its constructor is
 * not kept.
 */
package app.talnonex.ui;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {


    public CancelDialogListener(AdvancedAutomatedTripReportFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
