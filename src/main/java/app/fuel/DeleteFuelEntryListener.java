/*
 * Dialog button handler that closes the dialog first, then asks the fragment's presenter, read at
 * click time, to delete the fuel entry.
 */
package app.fuel;

import android.content.DialogInterface;

public class DeleteFuelEntryListener implements DialogInterface.OnClickListener {

    public final FuelEntryDetailsFragment fragment;

    public DeleteFuelEntryListener(FuelEntryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.presenter.deleteFuelEntry();
    }
}
