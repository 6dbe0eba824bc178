/*
 * Negative-button handler for a list row's delete confirmation. The fragment passed in is not
 * kept, and a click only dismisses the dialog.
 */
package app.insurance.ui;

import android.content.DialogInterface;

/**
 * "No" button of the list row's delete confirmation; it only closes the dialog.
 */
public class DismissInsuranceListListener implements DialogInterface.OnClickListener {

    public DismissInsuranceListListener(InsuranceListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
