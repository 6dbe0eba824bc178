/*
 * Loads the alarm details report page by page for AlarmDetailsReportActivity and keeps the shared
 * reports list and the activity's recycler view in step. loadReports builds query parameters from
 * the activity's vehicle, alarm type, date range, page and sort fields. It calls the reports API
 * on an IO thread and handles the reply on the main thread through an inline ResultCallback. Page
 * 1 creates a new adapter over the list; later pages append rows, with a placeholder row at the
 * end while more pages exist. refresh empties the list before loading, and showFilterDialog opens
 * the alarm date filter.
 */
package app.report.export;

import androidx.databinding.ObservableBoolean;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlarmDetailsModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.OrderResponseRelay;
import app.api.callbacks.PdfErrorRelay;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.reports.AlarmDetailsReportListener;
import report.adapter.AlarmDetailsAdapter;
import report.datefilter.AlarmDateFilterDialog;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class AlarmDetailsReportPresenter extends BaseActivityViewModel {

    @Inject
    public ElvadexApplication app;
    @Inject
    public ReportsApiHolder service;
    /**
     * Rows shown by the adapter, which is built over this same list, so each change here is paired
     * with an adapter notify call.
     */
    public ArrayList<AlarmDetailsModel> reports;
    /**
     * loading is true from the start of loadReports until a callback runs; errorState is set on
     * any failure and cleared when a request starts or data arrives.
     */
    public ObservableBoolean loading, errorState;
    // Placeholder row appended while further pages can be loaded
    public AlarmDetailsModel loadingItem;
    public AlarmDetailsReportView view;
    public UserModel user;
    public CompositeDisposable compositeDisposable;
    public Disposable disposable;

    public AlarmDetailsReportPresenter(AppCompatActivity activity, AlarmDetailsReportView view) {
        super(activity);
        // Injection must come first because the next line reads the injected app.
        component.injectAlarmDetailsReportActivityViewModel(this);
        this.user = app.getCurrentUser();
        this.view = view;
        reports = new ArrayList<>();
        loadingItem = new AlarmDetailsModel();
        loadingItem.setAlarmType("-1");
        loading = new ObservableBoolean();
        errorState = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();
    }

    public void loadReports() {
        loading.set(true);
        errorState.set(false);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onHttpError(int errorType) {
                loading.set(false);
                errorState.set(true);
                // Only a failure with nothing on screen (page 1, empty list) gets an indefinite
                // snackbar with a listener built from the activity; other failures show the error
                // and step pageNumber back by one.
                if (((AlarmDetailsReportActivity) view).pageNumber == 1 && reports.size() == 0) {
                    String message = ((BaseActivity) view).getErrorMessage(errorType);
                    AlarmDetailsReportActivity activity = (AlarmDetailsReportActivity) view;
                    SnackbarHelper snackbarHelper = activity.helper;
                    // The snackbar stays visible until it is dismissed
                    snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    snackbarHelper.showErrorSnackbar(message,
                            activity.binding.coordinatorLayout,
                            new AlarmDetailsReportListener(activity));
                } else {
                    ((BaseActivity) view).showError(errorType);
                    ((AlarmDetailsReportActivity) view).pageNumber -= 1;
                }
            }

            @Override
            public void onSuccess(Object response) {
                final ApiResponse<PaginationResponseModel<ArrayList<AlarmDetailsModel>>> apiResponse =
                        (ApiResponse<PaginationResponseModel<ArrayList<AlarmDetailsModel>>>) response;
                loading.set(false);
                // A server message or validation errors both mean no rows; each branch steps
                // pageNumber back only when it is above 1, so here it stays at least 1.
                if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    errorState.set(true);
                    ((BaseActivity) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    if (((AlarmDetailsReportActivity) view).pageNumber > 1) ((AlarmDetailsReportActivity) view).pageNumber -= 1;
                } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                    errorState.set(true);
                    // Each validation message becomes its own error toast.
                    Iterator entries = apiResponse.errorValidations.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry thisEntry = (Map.Entry) entries.next();
                        ((BaseActivity) view).showMessage((String) thisEntry.getValue(),
                                MDToast.TYPE_ERROR);
                    }
                    if (((AlarmDetailsReportActivity) view).pageNumber > 1) ((AlarmDetailsReportActivity) view).pageNumber -= 1;
                } else {
                    errorState.set(false);
                    ((AlarmDetailsReportActivity) view).isLastPage = apiResponse.result.isLast();
                    ArrayList<AlarmDetailsModel> content = apiResponse.result.getContent();
                    // For example, a first page of 10 rows with more to come leaves 11 entries,
                    // the last being the placeholder; an empty first page shows the linear layout
                    // and hides the fab instead.
                    if (((AlarmDetailsReportActivity) view).pageNumber == 1) {
                        if (content != null && content.size() != 0) {
                            ((AlarmDetailsReportActivity) view).binding.fab.show();
                            ((AlarmDetailsReportActivity) view).hideNoData();
                            reports.addAll(content);

                            if (!apiResponse.result.isLast()) {
                                reports.add(loadingItem);
                            }
                            AlarmDetailsReportActivity activity = (AlarmDetailsReportActivity) view;
                            activity.adapter = new AlarmDetailsAdapter(reports, activity, activity);
                            activity.recyclerView.setAdapter(activity.adapter);
                        } else {
                            ((AlarmDetailsReportActivity) view).binding.linearLayout.setVisibility(View.VISIBLE);
                            ((AlarmDetailsReportActivity) view).binding.fab.hide();
                        }
                    } else {
                        // Later pages: with 10 rows plus the placeholder at index 10, the
                        // placeholder is removed, 10 rows are appended and it is re-added, so
                        // notifyItemRangeInserted(10, 11) runs, or (10, 10) on the last page.
                        int loadingIndex = reports.indexOf(loadingItem);
                        if (loadingIndex != -1) {
                            reports.remove(loadingIndex);
                            ((AlarmDetailsReportActivity) view).recyclerView.getAdapter().notifyItemRemoved(loadingIndex);
                        } else {
                            // Without a placeholder, new rows start at the current end of the
                            // list.
                            loadingIndex = reports.size();
                        }
                        // An empty later page removes the placeholder and inserts nothing.
                        if (content != null && content.size() > 0) {

                            reports.addAll(content);
                            if (!apiResponse.result.isLast()) {
                                reports.add(loadingItem);
                            }
                            ((AlarmDetailsReportActivity) view).recyclerView.getAdapter().notifyItemRangeInserted
                                    (loadingIndex, content.size() + (apiResponse.result.isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };

        // Values come from the activity at call time; vehicle and alarmType are dereferenced, so
        // both must be set before loading, and size is fixed at 10 rows per page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getUserId());
        params.put("vehicleId", ((AlarmDetailsReportActivity) view).vehicle.getVehicleId());
        params.put("alarmType", ((AlarmDetailsReportActivity) view).alarmType.getAlarmType());
        params.put("startDate", ((AlarmDetailsReportActivity) view).fromDate);
        params.put("endDate", ((AlarmDetailsReportActivity) view).toDate);
        params.put("page", ((AlarmDetailsReportActivity) view).pageNumber);
        params.put("size", 10);
        params.put("sort", ((AlarmDetailsReportActivity) view).sortType);
        params.put("sortNamedir", ((AlarmDetailsReportActivity) view).sortParam);

        // The call runs on the IO scheduler and the reply on the main thread, since the callbacks
        // touch views; both relays are given resultCallback.
        disposable = service.reportsApi.getAlarmDetailsReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderResponseRelay(service, resultCallback),
                        new PdfErrorRelay(service, resultCallback));
        compositeDisposable.add(disposable);
    }

    public void refresh() {
        // Clearing and notifying first lets the page 1 branch refill an empty list; pageNumber is
        // left to the caller.
        reports.clear();
        if (((AlarmDetailsReportActivity) view).recyclerView.getAdapter() != null)
            ((AlarmDetailsReportActivity) view).recyclerView.getAdapter().notifyDataSetChanged();

        loadReports();
    }

    public void showFilterDialog() {
        DialogFragment fragment = new AlarmDateFilterDialog();
        Bundle args = new Bundle();
        // The dialog is told that both a vehicle number and an alarm type are required, the two
        // values loadReports reads from the activity.
        args.putBoolean("isVehicleNoRequired", true);
        args.putBoolean("isAlarmTypeRequired", true);
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        fragment.show(getSupportFragmentManager(), AlarmDateFilterDialog.class.getName());
    }

    public interface AlarmDetailsReportView extends CommandHandler {

    }

}
