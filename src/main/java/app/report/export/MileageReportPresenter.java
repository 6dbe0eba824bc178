/*
 * Loads the custom-date mileage report for the current user and the vehicle chosen in the
 * activity, then shows the rows in the activity's list. loadReports reads the ids and dates from
 * the view and sends them as a parameter map. It runs the request on an IO thread and delivers the
 * outcome on the main thread through response and error consumers that call one inline
 * ResultCallback. That callback clears loadingIndicator and shows errors, an empty state or the
 * new rows. showFilterDialog opens the date filter that picks those inputs.
 */
package app.report.export;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MileageReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.MileageReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.MileageReportErrorConsumer;
import app.api.callbacks.MileageReportResponseConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.reports.MileageReportListener;
import report.adapter.MileageReportAdapter;
import report.datefilter.AlarmDateFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MileageReportPresenter extends BaseActivityViewModel {

    /**
     * Filled in by injectMileageReportActivityViewModel in the constructor; loadReports reads
     * reportsApi from it.
     */
    @Inject
    public ReportsApiHolder repository;

    @Inject
    public ElvadexApplication application;

    public UserModel user;
    public MileageReportView view;
    /**
     * Set to true when a load starts and back to false in both callback paths.
     */
    public ObservableBoolean loadingIndicator;

    /**
     * The same list instance is handed to each new adapter, so it is refilled in place rather than
     * replaced.
     */
    public ArrayList<MileageReportModel> reports;

    public Disposable subscription;
    /**
     * Collects the subscription of every load, so several requests can be held at once.
     */
    public CompositeDisposable disposables;

    public MileageReportPresenter(AppCompatActivity activity, MileageReportView view) {
        super(activity);

        // Injection has to run before the next lines, because reading the current user uses the
        // injected application field, which would still be null otherwise.
        component.injectMileageReportActivityViewModel(this);
        this.view = view;

        user = application.getCurrentUser();
        loadingIndicator = new ObservableBoolean();
        reports = new ArrayList<>();
        disposables = new CompositeDisposable();
    }

    /**
     * Each successful non-empty load replaces the rows in reports with the new results.
     */
    public void loadReports() {
        loadingIndicator.set(true);

        final String userId = user.getUserId();
        // The view must be a MileageReportActivity with a vehicle already set, or this cast or
        // call fails.
        final Long vehicleId = ((MileageReportActivity) view).vehicle.getVehicleId();
        final Date startDate = ((MileageReportActivity) view).startDate;
        final Date endDate = ((MileageReportActivity) view).endDate;

        // Both callback methods cast view to concrete activities and touch its widgets.
        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int httpError) {
                loadingIndicator.set(false);
                String message = ((BaseActivity) view).getErrorMessage(httpError);
                MileageReportActivity activity = (MileageReportActivity) view;
                SnackbarHelper snackbarHelper = activity.storageHelper;
                // An indefinite duration keeps the snackbar up until it is dismissed, so the retry
                // action stays reachable.
                snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                snackbarHelper.showErrorSnackbar(
                        message,
                        activity.binding.coordinatorLayout,
                        new MileageReportListener(activity));
            }

            @Override
            public void onSuccess(Object body) {
                ApiResponse response = (ApiResponse) body;
                loadingIndicator.set(false);
                ((MileageReportActivity) view).storageHelper.dismiss();

                // The checks run in order: server message, then validation errors, then empty
                // result. Each returns early, so a reply yields at most one kind of feedback.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);

                    return;
                }

                if (response.errorValidations != null && response.errorValidations.size() > 0) {

                    // Each validation entry becomes its own error toast, and every value must be a
                    // String. For two entries, two toasts are shown.
                    for (Object item : response.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseActivity) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    return;
                }

                // Unchecked cast: the consumers are expected to have turned the result into a list
                // of MileageReportModel.
                ArrayList<MileageReportModel> result = (ArrayList<MileageReportModel>) response.result;

                // A null or empty result shows the container and hides the add button, and returns
                // before reports is touched.
                if (result == null || result.size() == 0) {
                    ((MileageReportActivity) view).binding.container.setVisibility(View.VISIBLE);
                    ((MileageReportActivity) view).binding.addButton.hide();
                    return;
                }

                ((MileageReportActivity) view).binding.addButton.show();
                ((MileageReportActivity) view).binding.container.setVisibility(View.GONE);

                // Clearing first means rows from an earlier load are not kept alongside the new
                // ones.
                reports.clear();
                reports.addAll(result);

                // A new adapter is built over the loaded list on every successful load.
                MileageReportAdapter adapter = new MileageReportAdapter(reports);
                ((MileageReportActivity) view).reportList.setAdapter(adapter);
            }
        };

        // The vehicle id is sent under "entityId"; the dates go in as Date objects, and the map
        // holds them unconverted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("entityId", vehicleId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // subscribeOn puts the network call on an IO thread, and observeOn brings results back to
        // the main thread, where the callback may change views.
        subscription = repository.reportsApi.getCustomDateMileageReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MileageReportResponseConsumer(repository, callback),
                        new MileageReportErrorConsumer(repository, callback));

        // Tracked with earlier subscriptions so they can all be disposed of together through the
        // composite.
        disposables.add(subscription);
    }

    /**
     * Opens the shared date filter dialog with the vehicle number required and the alarm type not
     * required, tagged with the dialog's class name.
     */
    public void showFilterDialog() {
        AlarmDateFilterDialog alarmFragmentDialog = new AlarmDateFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("isVehicleNoRequired", true);
        args.putBoolean("isAlarmTypeRequired", false);
        alarmFragmentDialog.setArguments(args);
        alarmFragmentDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        alarmFragmentDialog.show(getSupportFragmentManager(),
                AlarmDateFilterDialog.class.getName());
    }

    /**
     * Only a CommandHandler in type, but loadReports casts it to MileageReportActivity and
     * BaseActivity.
     */
    public interface MileageReportView extends CommandHandler {
    }
}
