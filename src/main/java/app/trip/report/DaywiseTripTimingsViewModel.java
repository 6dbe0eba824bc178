/*
 * Backs the trip timing dialog. validateTripTime checks that the schedule has a trip time, and
 * loadRouteFences, which needs that check to pass, fetches the route's fence timings for a trip
 * time and fills the dialog's list. On a non-empty result the last fence's time is kept in
 * endTime, and the per-fence minutes are summed into the fragment's durationMinutes. The callbacks
 * cast view to TripTimingDialogFragment and BaseDialogFragment, so the view must be that dialog.
 */
package app.trip.report;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;
import com.dorrimex.elvadex.models.TalnoNexDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import javax.inject.Inject;

import app.api.callbacks.TalnoNexDetailsResponseForwarder;
import app.api.callbacks.TalnoNexDetailsErrorConsumer;
import app.api.callbacks.TripService;
import app.api.handlers.ResultCallback;
import app.base.BaseDialogFragment;
import app.base.BaseActivity;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.dialogs.TimePickerDialogFragment;
import app.export.StringUtils;
import app.talnonex.ui.TripTimingDialogFragment;
import app.trips.adapters.TalnoNexDetailsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class DaywiseTripTimingsViewModel extends FragmentViewModel {
    @Inject
    public TripService repository;

    public DaywiseTripTimingsView view;

    /**
     * Holds a string resource id while the trip time is missing and null once it is valid, so the
     * layout can show or clear the error.
     */
    public ObservableField<Object> tripTimeError;
    public AddUpdateTripScheduleModel schedule;
    public CompositeDisposable disposables;
    public boolean isEdited;
    public ObservableField<String> timeWarning;
    public ObservableField<String> statusMessage;
    public ArrayList<Integer> selectedDays;
    //endTime for get route details
    public String endTime;
    public boolean timingValid;

    /**
     * Injection fills repository, so it must run before loadRouteFences is called.
     */
    public DaywiseTripTimingsViewModel(AddUpdateTripScheduleModel schedule, Fragment fragment, DaywiseTripTimingsView view) {
        super(fragment);
        this.view = view;
        this.schedule = schedule;
        component.injectAddUpdateDaywiseTripTimingsDialogFragmentViewModel(this);

        tripTimeError = new ObservableField<>();
        disposables = new CompositeDisposable();
        statusMessage = new ObservableField<>();
        timeWarning = new ObservableField<>();
    }

    /**
     * Opens the time picker in the dialog's child fragment manager, tagged with its class name.
     */
    public void showTimeDialog() {
        Fragment fragment = (TripTimingDialogFragment) view;
        new TimePickerDialogFragment().show(fragment.getChildFragmentManager(), TimePickerDialogFragment.class.getName());
    }

    public void loadRouteFences(String tripTime, String routeId) {
        // The check reads the schedule's trip time, not the tripTime argument, so the schedule
        // must already hold the picked time. On failure no request is sent and no progress
        // indicator is shown.
        if (!validateTripTime()) {
            return;
        }
        view.showProgressIndicator();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) (((BaseDialogFragment) view).getActivity())).showError(code);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                ((TripTimingDialogFragment) view).progressDialog.dismiss();
                // An error message is shown as a toast; an empty or null result leaves the list,
                // the headers and endTime as they were.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.result != null && ((ArrayList) response.result).size() > 0) {
                    ArrayList<TalnoNexDetailsModel> fences = (ArrayList<TalnoNexDetailsModel>) response.result;
                    // The last element of the returned list supplies endTime.
                    endTime = fences.get(fences.size() - 1).getFenceTime();
                    System.out.println("endTime" + endTime);
                    TripTimingDialogFragment fragment = (TripTimingDialogFragment) view;
                    // Reset before summing so a second load does not add onto the first; fences of
                    // 15, 20 and 10 minutes give 45.
                    fragment.durationMinutes = 0;
                    if (fences != null) {
                        fragment.binding.headerText.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.binding.footerText.setVisibility(View.VISIBLE);
                        for (TalnoNexDetailsModel model : fences) {
                            fragment.durationMinutes += model.getFenceTimeInMinutes();
                        }
                    } else {
                        fragment.binding.headerText.setVisibility(View.GONE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                        fragment.binding.footerText.setVisibility(View.GONE);
                    }
                    fragment.recyclerView.setAdapter(new TalnoNexDetailsAdapter(fences));
                }
            }
        };
        // The request carries only the trip time and the route id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tripTime", tripTime);
        map.put("routeId", routeId);
        Disposable disposable = repository.tripApi.getTalnoNexDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TalnoNexDetailsResponseForwarder(repository, callback), new TalnoNexDetailsErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Returns true and clears tripTimeError when the schedule has a non-empty trip time; otherwise
     * sets the error resource and returns false.
     */
    public final boolean validateTripTime() {
        if (!StringUtils.isNotEmpty(schedule.getTripTime())) {
            tripTimeError.set(R.string.enter_valid_select_trip_time);
            return false;
        }
        tripTimeError.set(null);
        return true;
    }

    public interface DaywiseTripTimingsView extends CommandHandler {

    }
}
