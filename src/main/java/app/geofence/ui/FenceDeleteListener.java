/*
 * Confirms a geofence deletion from a dialog by sending the fence's id, under the key entity, to
 * the delete call of the presenter's repository. The progress indicator is shown first, and the
 * asynchronous reply goes through a ConfigBooleanCallback that wraps a FenceAddCallback built for
 * the same presenter.
 */
package app.geofence.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.FenceListModel;

import app.api.callbacks.ConfigBooleanCallback;
import app.api.callbacks.FenceFetcher;
import app.fence.manage.FenceAddCallback;
import app.fence.manage.ManageFenceViewModel;

import java.util.HashMap;

public class FenceDeleteListener implements DialogInterface.OnClickListener {
    public final FenceListFragment fragment;
    public final FenceListModel fenceModel;

    public FenceDeleteListener(FenceListFragment fragment, FenceListModel fenceModel) {
        this.fragment = fragment;
        this.fenceModel = fenceModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ManageFenceViewModel presenter = fragment.presenter;
        String fenceId = fenceModel.getFenceId();
        // Shown before the request is queued; the reply is handled later by the callbacks.
        presenter.view.showProgressIndicator();
        FenceFetcher fetcher = presenter.fenceRepository;
        FenceAddCallback callback = new FenceAddCallback(presenter);
        HashMap map = new HashMap();
        map.put("entity", fenceId);
        fetcher.geoFenceApi.deleteGeofence(map).enqueue(new ConfigBooleanCallback(fetcher, callback));
    }
}
