/*
 * Confirms a geofence status change from a dialog by sending an update request built from the
 * fence and the presenter's current user. The progress indicator is shown first, and the
 * asynchronous reply goes through a ConfirmationCallback wrapping a FenceStatusCallback that holds
 * the same fence model.
 */
package app.geofence.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.FenceListModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.ConfirmationCallback;
import app.api.callbacks.FenceFetcher;
import app.fence.manage.FenceStatusCallback;
import app.fence.manage.ManageFenceViewModel;

import java.util.HashMap;

public class FenceStatusToggleListener implements DialogInterface.OnClickListener {
    public final FenceListFragment fragment;
    public final FenceListModel fenceModel;

    public FenceStatusToggleListener(FenceListFragment fragment, FenceListModel fenceModel) {
        this.fragment = fragment;
        this.fenceModel = fenceModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ManageFenceViewModel presenter = fragment.presenter;
        presenter.view.showProgressIndicator();
        FenceFetcher fetcher = presenter.fenceRepository;
        UserModel user = presenter.user;
        FenceStatusCallback callback = new FenceStatusCallback(presenter, fenceModel);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uId", user.getUserId());
        map.put("fenceId", fenceModel.getFenceId());
        // Sends the opposite of the current status: a fence with isStatus true is sent false, and
        // the reverse.
        map.put("status", !fenceModel.isStatus());
        map.put("fenceName", fenceModel.getFenceName());
        // The user id fills both uId and requestedById, with the user type as requestedBy.
        map.put("requestedBy", user.getUserType());
        map.put("requestedById", user.getUserId());
        fetcher.geoFenceApi.updateFenceStatus(map).enqueue(new ConfirmationCallback(fetcher, callback));
    }
}
