/*
 * Confirms deletion of one fuel entry from a dialog button. It dismisses the dialog, shows the
 * presenter's progress indicator, and asks the presenter's service to delete by the entry's fuel
 * detail id. DeleteEntryCallback receives the presenter and entry to handle the reply.
 */
package app.fuel;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import app.fuel.add.DeleteEntryCallback;
import app.fuel.add.FuelEntriesPresenter;

public class DeleteEntryClickListener implements DialogInterface.OnClickListener {

    public final FuelEntryDetailsModel entry;
    public final FuelEntriesFragment fragment;

    public DeleteEntryClickListener(FuelEntriesFragment fuelEntriesFragment, FuelEntryDetailsModel entry) {
        this.fragment = fuelEntriesFragment;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The presenter is read at click time, so the fragment must already have built it in
        // onCreateView.
        FuelEntriesPresenter presenter = fragment.presenter;
        presenter.view.showProgressIndicator();
        presenter.service.deleteFuelEntry(entry.getFuelDetailId(), new DeleteEntryCallback(presenter, entry));
    }
}
