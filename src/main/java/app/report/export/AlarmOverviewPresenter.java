/*
 * Loads the alarm overview and alarm statistics reports for the current user, shows them in the
 * alarm report activity, and opens the date filter dialog. Each load builds a parameter map from
 * the dates held by the activity. It then subscribes to the reports API on an IO thread and routes
 * the results on the main thread, through consumer classes, into a ResultCallback. That callback
 * updates loadingState, the activity's list and its empty view. Both loads share the alarms list
 * and add their subscriptions to disposables. The view passed in must be that activity, since
 * every callback casts to it.
 */
package app.report.export;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmOverviewAndStatisticsModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.AlarmOverviewAndStatisticsReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;

import javax.inject.Inject;

import app.api.callbacks.AlarmOverviewErrorConsumer;
import app.api.callbacks.AlarmOverviewSuccessConsumer;
import app.api.callbacks.AlarmStatisticsErrorConsumer;
import app.api.callbacks.AlarmStatisticsSuccessConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.StringUtils;
import app.reports.AlarmOverviewReportListener;
import report.datefilter.AlarmDateFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AlarmOverviewPresenter extends BaseActivityViewModel {
    /*Contains all of the interaction requests from Presenter to the View*/
    public AlarmOverviewView view;
    /**
     * Stored from the constructor and read only by showFilterDialog.
     */
    public boolean vehicleNoRequired;

    /**
     * Taken from the application at construction; its id is sent with both report requests.
     */
    public UserModel user;

    @Inject
    public ReportsApiHolder repository;
    /**
     * Holds only the most recent subscription; each one is also added to disposables, which keeps
     * all of them.
     */
    public Disposable disposable;

    public ObservableBoolean loadingState;
    /**
     * Rows from every successful non-empty load are appended here, and the whole list is shown. A
     * second load therefore adds to the rows of the first.
     */
    public ArrayList<AlarmOverviewAndStatisticsModel> alarms;
    public CompositeDisposable disposables;

    public AlarmOverviewPresenter(AppCompatActivity activity, boolean isVehicleNoRequired, AlarmOverviewView view) {
        super(activity);
        // Injection must run before any load, since both loads read repository.
        component.injectAlarmOverviewAndStatisticsReportActivityViewModel(this);
        this.vehicleNoRequired = isVehicleNoRequired;
        this.view = view;
        // The activity's application must be the app's own Application subclass, or this cast
        // fails.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.loadingState = new ObservableBoolean();
        this.alarms = new ArrayList<>();
        this.disposables = new CompositeDisposable();
    }

    public void loadAlarmOverview() {
        // Set true here and set back to false in both callback paths, success or HTTP error.
        loadingState.set(true);
        final String userId = user.getUserId();
        // The dates are read from the activity's fields at call time, so the request uses whatever
        // range the activity holds at that moment.
        Date fromDate = ((AlarmOverviewAndStatisticsReportActivity) view).fromDate;
        Date toDate = ((AlarmOverviewAndStatisticsReportActivity) view).toDate;

        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {

                ApiResponse response = (ApiResponse) result;
                loadingState.set(false);
                ((AlarmOverviewAndStatisticsReportActivity) view).helper.dismiss();
                // A non-empty error message takes precedence over the validations and the result;
                // only one of the three outcomes is shown per response.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    // Each validation message is shown as its own error message, and the result is
                    // then ignored.
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        for (Object item : response.errorValidations.entrySet()) {
                            String value = (String) ((Map.Entry) item).getValue();
                            ((BaseActivity) view).showMessage(value, MDToast.TYPE_ERROR);
                        }
                    } else {
                        ArrayList<AlarmOverviewAndStatisticsModel> alarms = (ArrayList<AlarmOverviewAndStatisticsModel>) response.result;
                        // A null or empty result leaves the list as it was, makes the container
                        // visible and hides the add button.
                        if (alarms != null && alarms.size() != 0) {
                            ((AlarmOverviewAndStatisticsReportActivity) view).binding.addButton.show();
                            ((AlarmOverviewAndStatisticsReportActivity) view).hideNoData();
                            AlarmOverviewPresenter.this.alarms.addAll(alarms);
                            ((AlarmOverviewAndStatisticsReportActivity) view).showReportList(AlarmOverviewPresenter.this.alarms);
                        } else {
                            ((AlarmOverviewAndStatisticsReportActivity) view).binding.container.setVisibility(View.VISIBLE);
                            ((AlarmOverviewAndStatisticsReportActivity) view).binding.addButton.hide();
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                loadingState.set(false);
                // The error code is turned into text and shown in a snackbar that stays until
                // dismissed, with a listener built on the activity.
                String errorMessage = ((BaseActivity) view).getErrorMessage(errorCode);
                ((AlarmOverviewAndStatisticsReportActivity) view).helper.duration = Snackbar.LENGTH_INDEFINITE;
                ((AlarmOverviewAndStatisticsReportActivity) view).helper.showErrorSnackbar(errorMessage, ((AlarmOverviewAndStatisticsReportActivity) view).binding.getRoot()
                        , new AlarmOverviewReportListener(((AlarmOverviewAndStatisticsReportActivity) view)));
            }
        };
        // The overview is requested per user: entityId carries the user id, and startDate and
        // endDate carry the activity's dates.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", userId);
        params.put("startDate", fromDate);
        params.put("endDate", toDate);
        // The network call runs on an IO thread, while the consumers, and so the callback, run on
        // the main thread where the view updates happen.
        disposable = repository.reportsApi.getAlarmOverviewReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmOverviewSuccessConsumer(repository, callback), new AlarmOverviewErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Follows the same flow as loadAlarmOverview, but the request is keyed by the activity's
     * selected vehicle, and the user id is sent separately.
     */
    public void loadAlarmStatistics() {
        loadingState.set(true);
        final String userId = user.getUserId();
        // The activity's vehicle must be set before this call, since its id is read directly.
        Long vehicleId = ((AlarmOverviewAndStatisticsReportActivity) view).vehicle.getVehicleId();
        Date fromDate = ((AlarmOverviewAndStatisticsReportActivity) view).fromDate;
        Date toDate = ((AlarmOverviewAndStatisticsReportActivity) view).toDate;

        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {

                ApiResponse response = (ApiResponse) result;
                loadingState.set(false);
                ((AlarmOverviewAndStatisticsReportActivity) view).helper.dismiss();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        for (Object item : response.errorValidations.entrySet()) {
                            String value = (String) ((Map.Entry) item).getValue();
                            ((BaseActivity) view).showMessage(value, MDToast.TYPE_ERROR);
                        }
                    } else {
                        ArrayList<AlarmOverviewAndStatisticsModel> alarms = (ArrayList<AlarmOverviewAndStatisticsModel>) response.result;
                        if (alarms != null && alarms.size() != 0) {
                            ((AlarmOverviewAndStatisticsReportActivity) view).binding.addButton.show();
                            ((AlarmOverviewAndStatisticsReportActivity) view).hideNoData();
                            AlarmOverviewPresenter.this.alarms.addAll(alarms);
                            ((AlarmOverviewAndStatisticsReportActivity) view).showReportList(AlarmOverviewPresenter.this.alarms);
                        } else {
                            ((AlarmOverviewAndStatisticsReportActivity) view).binding.container.setVisibility(View.VISIBLE);
                            ((AlarmOverviewAndStatisticsReportActivity) view).binding.addButton.hide();
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                loadingState.set(false);
                String errorMessage = ((BaseActivity) view).getErrorMessage(errorCode);
                ((AlarmOverviewAndStatisticsReportActivity) view).helper.duration = Snackbar.LENGTH_INDEFINITE;
                ((AlarmOverviewAndStatisticsReportActivity) view).helper.showErrorSnackbar(errorMessage, ((AlarmOverviewAndStatisticsReportActivity) view).binding.getRoot()
                        , new AlarmOverviewReportListener(((AlarmOverviewAndStatisticsReportActivity) view)));
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // Here entityId is the vehicle id rather than the user id, which moves to userId.
        params.put("entityId", vehicleId);
        params.put("userId", userId);
        params.put("startDate", fromDate);
        params.put("endDate", toDate);
        disposable = repository.reportsApi.getAlarmStatisticsReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmStatisticsSuccessConsumer(repository, callback), new AlarmStatisticsErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Opens the date filter dialog with the vehicle-number and alarm-type flags in its arguments;
     * isAlarmTypeRequired is always false here.
     */
    public void showFilterDialog() {
        AlarmDateFilterDialog dialog = new AlarmDateFilterDialog();
        Bundle args = new Bundle();
        if (!vehicleNoRequired) {
            args.putBoolean("isVehicleNoRequired", true);
        } else {
            args.putBoolean("isVehicleNoRequired", false);
        }
        args.putBoolean("isAlarmTypeRequired", false);
        dialog.setArguments(args);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        // The dialog is shown through the activity's fragment manager, with its class name as the
        // tag.
        dialog.show(getSupportFragmentManager(), AlarmDateFilterDialog.class.getName());
    }

    /**
     * Adds nothing to CommandHandler; the presenter casts the view to the activity whenever it
     * needs the activity's fields.
     */
    public interface AlarmOverviewView extends CommandHandler {

    }
}
