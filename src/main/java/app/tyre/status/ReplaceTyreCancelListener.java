/*
 * Dialog button handler that only dismisses the dialog; it ignores the fragment passed to its
 * constructor.
 */
package app.tyre.status;

import android.content.DialogInterface;

public class ReplaceTyreCancelListener implements DialogInterface.OnClickListener {
    public ReplaceTyreCancelListener(TyreReplaceExchangeFragment fragment) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
