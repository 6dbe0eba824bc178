/*
 * Negative-button handler for the details screen's delete confirmation. The fragment passed in is
 * not kept, and a click only dismisses the dialog.
 */
package app.insurance.ui;

import android.content.DialogInterface;

/**
 * "No" button of the details screen's delete confirmation; it only closes the dialog.
 */
public class DismissInsuranceDetailsListener implements DialogInterface.OnClickListener {

    public DismissInsuranceDetailsListener(InsuranceDetailsFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
