/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed.
 */
package report.datefilter;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
