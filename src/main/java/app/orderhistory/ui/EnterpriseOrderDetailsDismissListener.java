/*
 * Dismisses only the dialog it is attached to, whichever button was pressed. The enterprise order
 * details activity is kept in a field, but onClick does not read it.
 */
package app.orderhistory.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.orderhistory.EnterpriseUserOrderDetailsActivity;

/**
 * OK of the "unable to download" invoice dialog on the enterprise order details screen: closes the dialog,
 * the screen stays.
 */
public class EnterpriseOrderDetailsDismissListener implements DialogInterface.OnClickListener {

    public final EnterpriseUserOrderDetailsActivity activity;

    public EnterpriseOrderDetailsDismissListener(EnterpriseUserOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
