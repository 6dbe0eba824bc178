/*
 * Loads the custom-date moving overview report for the current user and lists its rows in the
 * activity. loadReports reads the date range from the view, sends it with the user id, and runs
 * the request on an IO thread with delivery on the main thread. Trip response and error consumers
 * feed one inline ResultCallback. That callback clears loadingIndicator and shows a server
 * message, validation messages, an empty state, or the rows with a layout animation.
 * showFilterDialog opens the date filter without asking for a vehicle.
 */
package app.report.export;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MovingOverviewReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.MovingOverviewReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ErrorConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.TripApiResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.reports.MovingOverviewReportListener;
import report.adapter.MovingOverviewReportAdapter;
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

public class MovingOverviewReportPresenter extends BaseActivityViewModel {

    /**
     * Injected by injectMovingOverviewReportActivityViewModel; loadReports takes reportsApi from
     * it.
     */
    @Inject
    public ReportsApiHolder repository;

    public UserModel user;
    public MovingOverviewReportView view;
    /**
     * True while a request is in flight; both callback methods set it back to false.
     */
    public ObservableBoolean loadingIndicator;

    /**
     * Refilled in place on each non-empty load and handed to a fresh adapter.
     */
    public ArrayList<MovingOverviewReportModel> reports;

    public Disposable subscription;
    /**
     * Gathers every load's subscription, so overlapping loads each keep one entry.
     */
    public CompositeDisposable disposables;

    public MovingOverviewReportPresenter(AppCompatActivity activity, MovingOverviewReportView view) {
        super(activity);

        // Must run before loadReports, which depends on the injected repository.
        component.injectMovingOverviewReportActivityViewModel(this);
        this.view = view;

        // The user comes from the activity's application object, so that application must be a
        // ElvadexApplication.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        loadingIndicator = new ObservableBoolean();
        reports = new ArrayList<>();
        disposables = new CompositeDisposable();
    }

    /**
     * Results replace what reports held, so each load shows only what that load returned.
     */
    public void loadReports() {
        loadingIndicator.set(true);

        final String userId = user.getUserId();
        // The view must be a MovingOverviewReportActivity whose startDate and endDate have been
        // set for the request.
        final Date startDate = ((MovingOverviewReportActivity) view).startDate;
        final Date endDate = ((MovingOverviewReportActivity) view).endDate;

        // Runs on the main thread because of observeOn, so it can update the activity's views
        // directly.
        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int httpError) {
                loadingIndicator.set(false);
                String message = ((BaseActivity) view).getErrorMessage(httpError);
                MovingOverviewReportActivity activity = (MovingOverviewReportActivity) view;
                SnackbarHelper snackbarHelper = activity.storageHelper;
                // An indefinite duration keeps the error snackbar shown until dismissed, keeping the
                // retry action available.
                snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                snackbarHelper.showErrorSnackbar(
                        message,
                        activity.binding.coordinatorLayout,
                        new MovingOverviewReportListener(activity));
            }

            @Override
            public void onSuccess(Object body) {
                ApiResponse response = (ApiResponse) body;
                loadingIndicator.set(false);
                ((MovingOverviewReportActivity) view).storageHelper.dismiss();

                // A server message is handled first and stops processing, so validations and rows
                // in the same reply are ignored.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    return;
                }

                if (response.errorValidations != null && response.errorValidations.size() > 0) {

                    // Every validation value is shown as its own error toast and must be a String;
                    // three entries give three toasts.
                    for (Object item : response.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseActivity) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    return;
                }

                // Unchecked cast to the model list; the result is assumed to hold
                // MovingOverviewReportModel items.
                ArrayList<MovingOverviewReportModel> result = (ArrayList<MovingOverviewReportModel>) response.result;

                // On a null or empty list, the content layout is shown and the fab hidden; reports
                // is left as it was.
                if (result == null || result.size() == 0) {
                    ((MovingOverviewReportActivity) view).binding.contentLayout.setVisibility(View.VISIBLE);
                    ((MovingOverviewReportActivity) view).binding.fab.hide();
                    return;
                }

                ((MovingOverviewReportActivity) view).binding.fab.show();
                ((MovingOverviewReportActivity) view).binding.contentLayout.setVisibility(View.GONE);

                // Clearing before adding stops rows of a previous range from mixing with the new
                // range.
                reports.clear();
                reports.addAll(result);

                // The layout animation is set before the adapter so the new rows animate in when
                // attached.
                LayoutAnimationController animationController = StringUtils.createLayoutAnimation(((MovingOverviewReportActivity) view).getApplicationContext());
                ((MovingOverviewReportActivity) view).reportList.setLayoutAnimation(animationController);
                MovingOverviewReportAdapter adapter = new MovingOverviewReportAdapter(reports);
                ((MovingOverviewReportActivity) view).reportList.setAdapter(adapter);
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        // Unlike the mileage request, the user id itself goes under "entityId" and no vehicle is
        // sent.
        params.put("entityId", userId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The IO thread does the network work; the main thread receives the outcome for the
        // callback.
        subscription = repository.reportsApi.getCustomDateMovingOverviewReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripApiResponseConsumer(repository, callback),
                        new ErrorConsumer(repository, callback));
        // Kept with earlier subscriptions so all can be disposed of as one group.
        disposables.add(subscription);
    }

    /**
     * Shows the shared date filter with neither vehicle number nor alarm type required, tagged by
     * the dialog's class name.
     */
    public void showFilterDialog() {
        AlarmDateFilterDialog alarmFragmentDialog = new AlarmDateFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("isVehicleNoRequired", false);
        args.putBoolean("isAlarmTypeRequired", false);
        alarmFragmentDialog.setArguments(args);
        alarmFragmentDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        alarmFragmentDialog.show(getSupportFragmentManager(),
                AlarmDateFilterDialog.class.getName());
    }

    /**
     * Declared as a CommandHandler, though loadReports casts the view to
     * MovingOverviewReportActivity and BaseActivity.
     */
    public interface MovingOverviewReportView extends CommandHandler {
    }
}
