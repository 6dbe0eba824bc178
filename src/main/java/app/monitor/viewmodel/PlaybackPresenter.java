/*
 * Drives track playback for a vehicle or tracker over a date range, one day at a time.
 * loadFenceState checks feature access first. In playback mode it then either fetches fences or
 * opens the date filter. Otherwise it loads the trip playback, after the distance travelled unless
 * the fragment is in tracker mode. advanceDay moves the dayStart/dayEnd window that
 * loadSingleDatePlayback and loadVehicleTripPlayback send, so it must run before either. Each
 * network call runs on the io scheduler and reports on the main thread, and its Disposable is
 * collected in disposables. Replies update the view, which every method casts to PlaybackFragment.
 */
package app.monitor.viewmodel;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.PlaybackModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DistanceErrorConsumer;
import app.api.callbacks.DistanceResultConsumer;
import app.api.callbacks.FenceFetcher;
import app.api.callbacks.SingleDatePlaybackErrorConsumer;
import app.api.callbacks.SingleDatePlaybackResultConsumer;
import app.api.callbacks.TripPlaybackErrorConsumer;
import app.api.callbacks.TripPlaybackResultConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.monitor.PlaybackFragment;
import app.util.time.AppUtils;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.databinding.ObservableField;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PlaybackPresenter extends FragmentViewModel {
    /**
     * Sent as the "index" parameter of both playback requests.
     */
    private final static int TIME_NONE = 0;

    public UserModel user;
    /**
     * startDate and endDate bound the whole requested range and are not assigned in this class.
     */
    public Date startDate;
    public Date endDate;
    /**
     * The window for the day being loaded. It starts at startDate on the first day and at midnight
     * afterwards, and ends at the day's end or at endDate.
     */
    public Date dayStart;
    public Date dayEnd;
    /**
     * On the first day this is startDate; after each advanceDay it is the new dayEnd.
     */
    public Date currentDay;
    /**
     * Set by loadFenceState. It tells the playback handlers to draw the fences once points arrive.
     */
    public boolean fencesRequested;

    public ArrayList<FenceModel> fences;
    public ObservableField<String> dateLabels;
    /**
     * Loaded day models keyed by the start of their day, kept in the order they were loaded.
     */
    public LinkedHashMap<Date, PlaybackModel> playbackByDate;

    public CompositeDisposable disposables;
    @Inject public ElvadexApplication app;
    @Inject public TripService tripService;
    @Inject public VehicleService locationService;
    @Inject public FenceFetcher fenceService;

    public PlaybackView view;

    public PlaybackPresenter(Fragment fragment, PlaybackView view) {
        super(fragment);
        // Injection must come first, because app is an injected field and is read on the next
        // lines.
        component.injectPlaybackFragmentViewModel(this);

        this.view = view;
        user = app.getCurrentUser();
        dateLabels = new ObservableField<>();
        playbackByDate = new LinkedHashMap<>();

        disposables = new CompositeDisposable();
    }

    /**
     * Goes to the next date if it exists or returns false once the next day no longer
     * starts before the {@link PlaybackPresenter#endDate}
     */
    public boolean advanceDay() {
        // The first call opens the first window without moving forward and always returns true.
        if (currentDay == null)	{
            dayStart = startDate;
            currentDay = startDate;
            dateLabels.set(AppUtils.formatDate(startDate));

            // When AppUtils.formatDate gives the same text for startDate and endDate, the range
            // fits in one window ending at endDate.
            if (isStartSameDayAsEnd()) this.dayEnd = endDate;
            else this.dayEnd = AppUtils.endOfDay(startDate);

            return true;
        } else {
            // The next day is found by adding one calendar day to dayEnd and truncating to
            // midnight. For example, when dayEnd is the end of the 4th, this gives midnight of the
            // 5th, and the method returns true only if that is before endDate.
            Calendar cal = Calendar.getInstance();
            cal.setTime(dayEnd);
            cal.add(Calendar.DATE, 1);

            Date nextdayStart = cal.getTime();
            nextdayStart = AppUtils.startOfDay(nextdayStart);
            // After the window that ended at endDate itself, the next midnight is past endDate, so
            // the loop stops with false.
            if (nextdayStart.before(endDate)) {
                // This local string shadows the currentDay field, which is why the field is
                // assigned through this below.
                String currentDay = AppUtils.formatDate(nextdayStart);
                String endDateValue = AppUtils.formatDate(endDate);
                dayStart = AppUtils.startOfDay(nextdayStart);
                // The last day's window ends at endDate rather than at the end of that day.
                if (currentDay.equals(endDateValue)) {
                    this.dayEnd = endDate;
                } else this.dayEnd = AppUtils.endOfDay(nextdayStart);

                // Unlike the first day, currentDay now points at the window end, not its start.
                this.currentDay = dayEnd;
                this.dateLabels.set(AppUtils.formatDate(this.currentDay));
                return true;
            } else return false;
        }
    }

    public void loadFenceState() {
        ((PlaybackFragment) view).loadingHelper.show();
        ArrayList<Integer> featureTypes = new ArrayList<>();
        // The single feature type checked for the vehicle or tracker.
        featureTypes.add(3);
        Disposable disposable = locationService.checkElvadexAccess(((PlaybackFragment) view).vehicleId,
                ((PlaybackFragment) view).trackerId, featureTypes,
            new ResultCallback() {
                @Override
                public void onHttpError(int responseCode) {
                    view.hideProgressIndicator();
                    // A 403 shows the access-denied dialog. Any other code shows the no-internet
                    // dialog with false, whereas the other loaders pass true.
                    if (responseCode == 403) {
                        ((BaseFragment) view).showAccessDeniedDialog();
                    } else {
                        ((PlaybackFragment) view).showNoInternetDialog(false);
                    }
                }

                @Override
                public void onSuccess(Object raw) {
                    ApiResponse<Boolean> response = (ApiResponse<Boolean>) raw;
                    ((PlaybackFragment) view).loadingHelper.hide();
                    // Without an error message, the filter and range bar are shown only when
                    // access is TRUE and are otherwise left as they are. With an error message,
                    // they are hidden.
                    if (!StringUtils.isNotEmpty(response.errorMessage)) {
                        if (Boolean.TRUE.equals(response.result)) {
                            ((PlaybackFragment) view).filterLayout.setVisibility(View.VISIBLE);
                            ((PlaybackFragment) view).rangeBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((PlaybackFragment) view).filterLayout.setVisibility(View.GONE);
                        ((PlaybackFragment) view).rangeBar.setVisibility(View.GONE);
                    }

                    if (((PlaybackFragment) view).isFromPlayback) {
                        // Access counts as granted only when there is no error message and the
                        // result is TRUE. Only then are fences fetched, and that fetch opens the
                        // date filter itself.
                        if (!StringUtils.isNotEmpty(response.errorMessage) && Boolean.TRUE.equals(response.result)) {
                            fencesRequested = true;
                            loadFences();
                        } else {
                            fencesRequested = false;

                            // The date filter is opened at most once, guarded by dateFilterShown,
                            // and not after the fragment's state has been saved.
                            if (!((PlaybackFragment) view).dateFilterShown && !((PlaybackFragment) view).isStateSaved()) {
                                ((PlaybackFragment) view).onOptionsItemSelected(((PlaybackFragment) view).filterMenuItem);
                                ((PlaybackFragment) view).dateFilterShown = true;
                            }
                        }
                    } else {
                        // Outside playback mode, fences are requested whatever the access reply
                        // was. Both branches end in loadVehicleTripPlayback, because
                        // loadSingleDatePlayback delegates there while isFromPlayback is false.
                        // The non-tracker path gets there only after the distance reply succeeds.
                        fencesRequested = true;
                        if (((PlaybackFragment) view).isTrackerMode())
                            loadSingleDatePlayback();
                        else loadDistanceTravelled();
                    }
                }
            });

        disposables.add(disposable);
    }

    /**
     * Playback is not started here. On success the fences are stored and the date filter is
     * opened, so playback waits for the user's range.
     */
    public void loadFences() {
        view.showProgressIndicator();
        Disposable disposable = fenceService.fetchFences(user.getUserId(),
            new ResultCallback() {
                @Override
                public void onHttpError(int responseCode) {
                    view.hideProgressIndicator();
                    if (responseCode == 403) {
                        ((BaseFragment) view).showAccessDeniedDialog();
                    } else {
                        ((PlaybackFragment) view).showNoInternetDialog(true);
                    }
                }

                @Override
                public void onSuccess(Object fences) {
                    // This handler casts the reply straight to a list, unlike FenceListCallback,
                    // which unwraps an ApiResponse.
                    ArrayList<FenceModel> fenceList = (ArrayList<FenceModel>) fences;
                    ((PlaybackFragment) view).loadingHelper.hide();
                    PlaybackPresenter.this.fences = fenceList;
                    // Uses the same once-only, not-after-state-saved guard as loadFenceState.
                    if (!((PlaybackFragment) view).dateFilterShown && !((PlaybackFragment) view).isStateSaved()) {
                        ((PlaybackFragment) view).onOptionsItemSelected(((PlaybackFragment) view).filterMenuItem);
                        ((PlaybackFragment) view).dateFilterShown = true;
                    }
                }
            });

        disposables.add(disposable);
    }

    public void loadDistanceTravelled() {
        view.showProgressIndicator();
        long vehicleId = ((PlaybackFragment) view).vehicleId;

        ResultCallback mCallback = new ResultCallback() {
            @Override
            public void onHttpError(int responseCode) {
                view.hideProgressIndicator();
                if (responseCode == 403) {
                    ((BaseFragment) view).showAccessDeniedDialog();
                } else {
                    ((PlaybackFragment) view).showNoInternetDialog(true);
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse<String> response = (ApiResponse<String>) data;
                ((PlaybackFragment) view).loadingHelper.hide();
                // Both kinds of error may be shown for one reply. Playback loads only when there
                // is no error message and no validation entries.
                boolean isValidData = true;
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    isValidData = false;
                }
                if (response.errorValidations != null
                        && response.errorValidations.size() > 0) {
                    // Each validation message is shown as its own error toast, and nothing further
                    // is loaded.
                    for (Map.Entry<String, String> entry
                            : response.errorValidations.entrySet()) {
                        String errorText = entry.getValue();
                        ((BaseFragment) view).showMessage(errorText, MDToast.TYPE_ERROR);
                    }
                } else {
                    if (isValidData) {
                        ((PlaybackFragment) view).distanceTravelled = response.result;
                        loadSingleDatePlayback();
                    }
                }
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // Unlike the playback requests, this sends the whole startDate–endDate range, not the
        // current day window.
        params.put("entityId", vehicleId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Both consumers wrap mCallback, so success and failure reach the handlers above on the
        // main thread.
        Disposable disposable = locationService.api.getDistanceTravelledByDateRange(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DistanceResultConsumer(locationService, mCallback),
                        new DistanceErrorConsumer(locationService, mCallback));

        disposables.add(disposable);
    }

    public void loadSingleDatePlayback() {
        // Outside playback mode, this delegates to loadVehicleTripPlayback, which uses the trip
        // endpoint instead.
        if (((PlaybackFragment) view).isFromPlayback) {
            ((PlaybackFragment) view).loadingHelper.show();
            Long vehicleId = ((PlaybackFragment) view).vehicleId;
            Long trackerId = ((PlaybackFragment) view).trackerId;
            PlaybackCallback callback = new PlaybackCallback(this);
            HashMap<String, Object> params = new HashMap<>();
            String path;
            // Without a vehicle the playback is requested for the tracker
            if (vehicleId != null) {
                params.put("entityId", vehicleId);
                path = "/location/getPlaybackSingleDate";
            } else {
                params.put("entityId", trackerId);
                path = "/location/getPlaybackSingleDateTracker";
            }
            // dayStart and dayEnd come from advanceDay and are null until it has run once.
            params.put("startDate", dayStart);
            params.put("endDate", dayEnd);
            params.put("index", TIME_NONE);
            Disposable disposable = locationService.api.getSingleDatePlayback(path, params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleDatePlaybackResultConsumer(locationService, callback),
                            new SingleDatePlaybackErrorConsumer(locationService, callback));
            disposables.add(disposable);
        } else {
            loadVehicleTripPlayback();
        }
    }

    /**
     * Also called by FenceListCallback after its fences arrive.
     */
    public final void loadVehicleTripPlayback() {
        view.showProgressIndicator();
        Long vehicleId = ((PlaybackFragment) view).vehicleId;

        ResultCallback mCallback = new ResultCallback() {
            @Override
            public void onHttpError(int responseCode) {
                view.hideProgressIndicator();
                if (responseCode == 403) {
                    ((BaseFragment) view).showAccessDeniedDialog();
                } else {
                    ((PlaybackFragment) view).showRetryDialog();
                }
            }

            @Override
            public void onSuccess(Object data) {
                PlaybackModel playbackModel = (PlaybackModel) data;
                ((PlaybackFragment) view).loadingHelper.hide();
                // Points are handled as in PlaybackCallback, but an info message is not checked
                // and no end marker is added on an empty day.
                if (playbackModel != null &&
                        playbackModel.getLocationDetailsList().size() != 0) {
                    if (fencesRequested && !((PlaybackFragment) view).hasFences) {
                        ((PlaybackFragment) view).showFences(fences);
                    }

                    playbackByDate.put(AppUtils.startOfDay(currentDay), playbackModel);

                    if (((PlaybackFragment) view).stayMarkers != null) ((PlaybackFragment) view).stayMarkers.clear();

                    ((PlaybackFragment) view).stayEnded = false;

                    // The null check runs before the fragment's model is replaced below, so a
                    // trail is drawn only when an earlier day's model exists.
                    if (((PlaybackFragment) view).playbackModel != null)
                        ((PlaybackFragment) view).drawTrail(playbackModel);

                    ((PlaybackFragment) view).playbackModel = playbackModel;
                    ((PlaybackFragment) view).addStartMarker();

                    ((PlaybackFragment) view).togglePlayback();
                } else {
                    ((PlaybackFragment) view).showDataUnavailable(currentDay, false);
                }
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // The vehicle id is sent even when it is null; there is no tracker fallback here.
        params.put("entityId", vehicleId);
        params.put("startDate", dayStart);
        params.put("endDate", dayEnd);
        params.put("index", TIME_NONE);
        Disposable disposable = tripService.tripApi.getVehicleTripPlayback(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripPlaybackResultConsumer(tripService, mCallback),
                        new TripPlaybackErrorConsumer(tripService, mCallback));
        disposables.add(disposable);
    }

    /**
     * True only when currentDay and endDate are both set and AppUtils.formatDate renders them the
     * same. PlaybackCallback uses this to place the end marker on an empty last day.
     */
    public boolean isCurrentDayEnd() {
        if (currentDay != null && endDate != null) {
            String day = AppUtils.formatDate(currentDay);
            String endday = AppUtils.formatDate(endDate);
            if (day.equals(endday)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when either bound is null. advanceDay uses it to end the first window at
     * endDate instead of the end of that day.
     */
    public boolean isStartSameDayAsEnd() {
        if (startDate != null && endDate != null) {
            String start = AppUtils.formatDate(startDate);
            String end = AppUtils.formatDate(endDate);
            if (start.equals(end)) return true;
        }

        return false;
    }

    /**
     * Resets playback, marks it paused and hides both the controls and the no-data icon.
     */
    public void hidePlaybackControls() {
        ((PlaybackFragment) view).resetPlayback();
        ((PlaybackFragment) view).paused = true;
        ((PlaybackFragment) view).controlsLayout.setVisibility(View.GONE);
        ((PlaybackFragment) view).noDataIcon.setVisibility(View.GONE);
    }

    /**
     * Declares no methods of its own. Every method and callback here casts the view to
     * PlaybackFragment, and some also cast it to BaseFragment, so the implementation must be that
     * fragment.
     */
    public interface PlaybackView extends CommandHandler {}
}
