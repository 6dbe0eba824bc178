/*
 * Dismisses only the dialog it is attached to, whichever button was pressed. The order details
 * activity is kept in a field that onClick never reads.
 */
package app.orderhistory.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.orderhistory.OrderDetailsActivity;

/**
 * OK of the "unable to download" invoice dialog on the order details screen: closes the dialog,
 * the screen stays.
 */
public class OrderDetailsDismissListener implements DialogInterface.OnClickListener {

    public final OrderDetailsActivity activity;

    public OrderDetailsDismissListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
