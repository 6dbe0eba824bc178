/*
 * Handles the reply to a fence request for a PlaybackPresenter. On success it stores the returned
 * fence list on the presenter and then starts the vehicle trip playback load. On an HTTP error it
 * stops the progress indicator and shows the access-denied dialog for 403, or the no-internet
 * dialog for any other code.
 */
package app.monitor.viewmodel;

import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.base.BaseFragment;
import app.monitor.PlaybackFragment;

import java.util.ArrayList;

public class FenceListCallback extends ResultCallback {
    public final PlaybackPresenter presenter;

    public FenceListCallback(PlaybackPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int responseCode) {
        presenter.view.hideProgressIndicator();
        if (responseCode == 403) {
            ((BaseFragment) presenter.view).showAccessDeniedDialog();
        } else {
            ((PlaybackFragment) presenter.view).showNoInternetDialog(true);
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<ArrayList<FenceModel>> fenceApiResponse = (ApiResponse<ArrayList<FenceModel>>) data;
        presenter.view.hideProgressIndicator();
        presenter.fences = fenceApiResponse.result;
        presenter.loadVehicleTripPlayback();
    }
}
