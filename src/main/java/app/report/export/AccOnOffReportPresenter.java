/*
 * Loads the ACC on/off report one page at a time for AccOnOffReportActivity and keeps the shared
 * reports list and the activity's recycler view in step. loadReports reads the filter, sort and
 * page number from the activity and sends them to the reports API on an IO thread. It handles the
 * reply on the main thread through an inline ResultCallback. Page 1 builds a new adapter over the
 * list, later pages append to it, and a placeholder row at the end marks that more pages exist.
 * refresh empties the list before loading, and showFilterDialog opens the alarm date filter
 * dialog.
 */
package app.report.export;

import androidx.databinding.ObservableBoolean;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AccOnOffReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.AccOnOffReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AccOnOffReportResponseForwarder;
import app.api.callbacks.ErrorEmitter;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.reports.AccOnOffReportListener;
import report.adapter.AccOnOffReportAdapter;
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

// TODO: Remove duplicate code
public class AccOnOffReportPresenter extends BaseActivityViewModel {

    @Inject
    public ElvadexApplication app;
    @Inject
    public ReportsApiHolder service;
    /**
     * Cast to AccOnOffReportActivity for its fields and widgets here and in
     * AccOnOffDownloadCallback, so only that activity works as the view.
     */
    public AccOnOffReportView view;
    /**
     * Rows the adapter shows, placeholder included; the adapter is built over this same list, so
     * each change here is paired with a notify call.
     */
    public ArrayList<AccOnOffReportModel> reports;
    public ObservableBoolean loading;
    /**
     * Set on any failure and cleared when a request starts or a good reply arrives, while loading
     * covers the time in between.
     */
    public ObservableBoolean errorState;
    // Placeholder row appended while further pages can be loaded
    public AccOnOffReportModel loadingItem;
    public UserModel user;
    public CompositeDisposable compositeDisposable;
    public Disposable disposable;

    public AccOnOffReportPresenter(AppCompatActivity activity, AccOnOffReportView view) {
        super(activity);
        // Injection has to come first, since the next line reads the injected app.
        component.injectAccOnOffReportActivityViewModel(this);
        user = app.getCurrentUser();
        this.view = view;
        reports = new ArrayList<>();
        loadingItem = new AccOnOffReportModel();
        loading = new ObservableBoolean();
        errorState = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();
    }

    public void loadReports() {
        loading.set(true);
        errorState.set(false);
        // Stays null when no vehicle is chosen, and the null is still sent as vehicleId.
        Long vehicleId = null;
        if(((AccOnOffReportActivity) view).vehicle!= null){
            vehicleId = ((AccOnOffReportActivity) view).vehicle.getVehicleId();
        }
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onHttpError(int errorType) {
                loading.set(false);
                errorState.set(true);
                // Only a failure with nothing on screen (page 1, empty list) gets an indefinite
                // snackbar with a listener built from the activity; other failures show the error
                // and step the page counter back by one.
                if (((AccOnOffReportActivity) view).getPageNo() == 1 && reports.size() == 0) {
                    String message = ((BaseActivity) view).getErrorMessage(errorType);
                    AccOnOffReportActivity activity = (AccOnOffReportActivity) view;
                    SnackbarHelper snackbarHelper = activity.helper;
                    // The snackbar stays visible until it is dismissed
                    snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    snackbarHelper.showErrorSnackbar(message,
                            activity.binding.rootLayout,
                            new AccOnOffReportListener(activity));
                }
                else {
                    ((BaseActivity) view).showError(errorType);
                    ((AccOnOffReportActivity) view).pageNo = ((AccOnOffReportActivity) view).getPageNo() - 1;
                }
            }

            @Override
            public void onSuccess(Object response) {
                final ApiResponse<PaginationResponseModel<ArrayList<AccOnOffReportModel>>> apiResponse =
                        (ApiResponse<PaginationResponseModel<ArrayList<AccOnOffReportModel>>>) response;
                loading.set(false);
                // A server message or validation errors mean no rows; both branches step the page
                // back only when it is above 1, so here it stays at least 1.
                if (apiResponse != null && StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    errorState.set(true);
                    ((BaseActivity) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    if (((AccOnOffReportActivity) view).getPageNo() > 1) ((AccOnOffReportActivity) view).pageNo = ((AccOnOffReportActivity) view).getPageNo() - 1;
                }
                else if(apiResponse.errorValidations != null && apiResponse.errorValidations.size()>0) {
                    errorState.set(true);
                    // Each validation message becomes its own error toast.
                    Iterator entries = apiResponse.errorValidations.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry thisEntry = (Map.Entry) entries.next();
                        ((BaseActivity) view).showMessage((String) thisEntry.getValue(),
                                MDToast.TYPE_ERROR);
                    }
                    if (((AccOnOffReportActivity) view).getPageNo() > 1) ((AccOnOffReportActivity) view).pageNo = ((AccOnOffReportActivity) view).getPageNo() - 1;
                }
                else {
                    errorState.set(false);
                    ((AccOnOffReportActivity) view).isLastPage = apiResponse.result.isLast();
                    ArrayList<AccOnOffReportModel> content = apiResponse.result.getContent();
                    // For example, a first page of 10 rows with more to come leaves 11 entries,
                    // the last being the placeholder; an empty first page shows the container and
                    // hides the fab instead.
                    if (((AccOnOffReportActivity) view).getPageNo() == 1) {
                        if (content != null && content.size() != 0) {
                            ((AccOnOffReportActivity) view).binding.fab.show();
                            ((AccOnOffReportActivity) view).hideFilter();
                            reports.addAll(content);
                            if (!apiResponse.result.isLast()) {
                                reports.add(loadingItem);
                            }
                            AccOnOffReportActivity activity = (AccOnOffReportActivity) view;
                            activity.adapter = new AccOnOffReportAdapter(reports, activity, activity);
                            activity.recyclerView.setAdapter(activity.adapter);
                        }
                        else {
                            ((AccOnOffReportActivity) view).binding.container.setVisibility(View.VISIBLE);
                            ((AccOnOffReportActivity) view).binding.fab.hide();
                        }
                    }
                    else {
                        // Later pages: with 10 rows plus the placeholder at index 10, the
                        // placeholder is removed, 10 rows are appended and it is re-added, so
                        // notifyItemRangeInserted(10, 11) runs, or (10, 10) on the last page.
                        int loadingIndex = reports.indexOf(loadingItem);
                        if (loadingIndex != -1) {
                            reports.remove(loadingIndex);
                            ((AccOnOffReportActivity) view).recyclerView.getAdapter().notifyItemRemoved(loadingIndex);
                        } else {
                            // Without a placeholder the new rows start at the current end of the
                            // list.
                            loadingIndex = reports.size();
                        }
                        // An empty later page only removes the placeholder.
                        if (content != null && content.size() > 0) {
                            reports.addAll(content);
                            if (!apiResponse.result.isLast()) {
                                reports.add(loadingItem);
                            }
                            ((AccOnOffReportActivity) view).recyclerView.getAdapter().notifyItemRangeInserted
                                    (loadingIndex, content.size() + (apiResponse.result.isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };

        // Values are read from the activity at call time; size is fixed at 10 rows per page and
        // searchParam is always null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getUserId());
        params.put("vehicleId", vehicleId);
        params.put("fromDate", ((AccOnOffReportActivity) view).fromDate);
        params.put("toDate", ((AccOnOffReportActivity) view).toDate);
        params.put("page", ((AccOnOffReportActivity) view).getPageNo());
        params.put("size", 10);
        params.put("sort", ((AccOnOffReportActivity) view).sortParam);
        params.put("sortNamedir", ((AccOnOffReportActivity) view).sortType);
        params.put("searchParam", null);

        // The call runs on the IO scheduler and replies arrive on the main thread, where the
        // callbacks touch views; both handlers are given resultCallback.
        disposable = service.reportsApi.getAccOnOffReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccOnOffReportResponseForwarder(service, resultCallback),
                        new ErrorEmitter(service, resultCallback));

        compositeDisposable.add(disposable);
    }

    public void refresh() {
        // Clearing and notifying first lets the page 1 branch refill an empty list; the page
        // counter is left to the caller.
        reports.clear();
        if (((AccOnOffReportActivity) view).recyclerView.getAdapter() != null)
            ((AccOnOffReportActivity) view).recyclerView.getAdapter().notifyDataSetChanged();

        loadReports();
    }

    public void showFilterDialog() {
        // In the filter, the vehicle number is required and the alarm type is not.
        DialogFragment fragment = new AlarmDateFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("isVehicleNoRequired", true);
        args.putBoolean("isAlarmTypeRequired", false);
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        fragment.show(getSupportFragmentManager(), AlarmDateFilterDialog.class.getName());
    }

    public interface AccOnOffReportView extends CommandHandler {

    }
}
