/*
 * Dialog button handler that only dismisses the dialog; the fragment passed to its constructor is
 * not kept.
 */
package app.tyre.status;

import android.content.DialogInterface;

public class AssignTyreCancelListener implements DialogInterface.OnClickListener {
    public AssignTyreCancelListener(TyreReplaceExchangeFragment fragment) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
