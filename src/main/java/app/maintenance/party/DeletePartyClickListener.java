/*
 * Runs when the delete confirmation is clicked. It dismisses the dialog, shows progress through
 * the list presenter's view, and sends a delete request that carries the party id under
 * "entityId". The response goes to a DeletePartyResponseCallback, which wraps a
 * DeleteMaintenancePartyCallback built from the presenter and the party.
 */
package app.maintenance.party;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.api.callbacks.DeletePartyResponseCallback;
import app.api.callbacks.MaintenancePartyClient;
import app.maintenance.party2.DeleteMaintenancePartyCallback;
import app.maintenance.party2.ViewMaintenancePartiesPresenter;

import java.util.HashMap;

public class DeletePartyClickListener implements DialogInterface.OnClickListener {

    public final MaintenancePartyListFragment fragment;
    public final MaintenancePartyModel party;

    public DeletePartyClickListener(MaintenancePartyListFragment fragment, MaintenancePartyModel party) {
        this.fragment = fragment;
        this.party = party;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ViewMaintenancePartiesPresenter presenter = fragment.presenter;
        presenter.view.showProgressIndicator();
        MaintenancePartyClient client = presenter.repository;
        // getPartyId is unboxed to a long here, so a party with a null id would throw a
        // NullPointerException before any request is sent.
        long partyId = party.getPartyId();
        DeleteMaintenancePartyCallback callback = new DeleteMaintenancePartyCallback(presenter, party);
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", partyId);
        // The request uses the presenter's repository client, so the result reaches the same
        // presenter that showed the progress.
        client.maintenancePartyApi.deleteMaintenancePartyDetails(params).enqueue(new DeletePartyResponseCallback(client, callback));
    }
}
