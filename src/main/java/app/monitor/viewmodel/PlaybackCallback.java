/*
 * Turns the reply to a single-date playback request, made by
 * PlaybackPresenter.loadSingleDatePlayback, into updates on the playback fragment. Every view
 * access casts presenter.view to PlaybackFragment, so the presenter's view must be that fragment.
 * A reply with location points does one of two things: it shows the expired-subscription dialog
 * when it carries an info message, or it caches the day's model and restarts playback on the map.
 * A null or empty reply also shows that dialog when there is a message; otherwise it marks
 * presenter.currentDay as having no data.
 */
package app.monitor.viewmodel;

import com.dorrimex.elvadex.models.PlaybackModel;

import app.api.handlers.ResultCallback;
import app.base.BaseFragment;
import app.export.ExpiredSubscriptionDialog;
import app.export.StringUtils;
import app.monitor.PlaybackFragment;
import app.monitor.ServiceExpiryAction;
import app.util.time.AppUtils;

public class PlaybackCallback extends ResultCallback {
    public final PlaybackPresenter presenter;

    public PlaybackCallback(PlaybackPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int responseCode) {
        presenter.view.hideProgressIndicator();
        if (responseCode == 403) {
            ((BaseFragment) presenter.view).showAccessDeniedDialog();
        } else {
            ((PlaybackFragment) presenter.view).showRetryDialog();
        }
    }

    @Override
    public void onSuccess(Object data) {
        PlaybackModel playbackModel = (PlaybackModel) data;
        ((PlaybackFragment) presenter.view).loadingHelper.hide();
        if (playbackModel != null &&
                playbackModel.getLocationDetailsList().size() != 0) {
            // An info message takes precedence over the points, so the dialog is shown and nothing
            // is drawn or cached for this day.
            if (StringUtils.isNotEmpty(playbackModel.getInfoMessage())) {
                new ExpiredSubscriptionDialog(((PlaybackFragment) presenter.view).getActivity(),
                    ((PlaybackFragment) presenter.view).isTrackerMode())
                    .showExpiredDialog(playbackModel.getInfoMessage()
                            , new ServiceExpiryAction(((PlaybackFragment) presenter.view)));
            } else {
                // Fences are drawn only when loadFenceState asked for them and the fragment
                // reports that none are shown yet.
                if (presenter.fencesRequested && !((PlaybackFragment) presenter.view).hasFences) {
                    ((PlaybackFragment) presenter.view).showFences(presenter.fences);
                }
                // The key is the start of presenter.currentDay. It is the same whether currentDay
                // holds the range start time on the first day or a day's end time on later days.
                presenter.playbackByDate.put(AppUtils.startOfDay(presenter.currentDay), playbackModel);
                if (((PlaybackFragment) presenter.view).stayMarkers != null)
                    ((PlaybackFragment) presenter.view).stayMarkers.clear();
                ((PlaybackFragment) presenter.view).stayEnded = false;
                // This is checked before the assignment below replaces the model. A trail is drawn
                // only when an earlier model is already on the fragment, so the first loaded day
                // is just assigned.
                if (((PlaybackFragment) presenter.view).playbackModel != null)
                    ((PlaybackFragment) presenter.view).drawTrail(playbackModel);
                ((PlaybackFragment) presenter.view).playbackModel = playbackModel;
                ((PlaybackFragment) presenter.view).addStartMarker();

                ((PlaybackFragment) presenter.view).togglePlayback();
            }
        } else {
            if (playbackModel != null) {
                // Render expiry message
                if (StringUtils.isNotEmpty(playbackModel.getInfoMessage())) {
                    new ExpiredSubscriptionDialog(((PlaybackFragment) presenter.view).getActivity(),
                            ((PlaybackFragment) presenter.view).isTrackerMode()).showExpiredDialog(playbackModel.getInfoMessage()
                            , new ServiceExpiryAction(((PlaybackFragment) presenter.view)));
                    // Returning here keeps the end marker and the data-unavailable state from
                    // being added behind the expiry dialog.
                    return;
                }
            }

            // On the last day of the range the end marker is still placed, even though this day
            // has no points.
            if (presenter.isCurrentDayEnd()) {
                ((PlaybackFragment) presenter.view).addEndMarker();
            }
            ((PlaybackFragment) presenter.view).showDataUnavailable(presenter.currentDay, false);
        }
    }
}
