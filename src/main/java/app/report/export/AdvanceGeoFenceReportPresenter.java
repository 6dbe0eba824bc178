/*
 * Loads the advance geofence in/out report for AdvanceGeoFenceInOutReportActivity in a single
 * request, with no pagination of its own. loadReports sends the activity's geoFenceRequest to the
 * reports API on an IO thread and handles the reply on the main thread. Errors become toasts or a
 * snackbar, and a usable list replaces the recycler view's adapter or shows the empty layout.
 * refresh clears the reports list before reloading, and showFilterDialog opens the geofence date
 * filter.
 */
package app.report.export;

import androidx.databinding.ObservableBoolean;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvanceGeoFenceReportModel;
import com.dorrimex.elvadex.models.GeoFenceReportRequestModel;
import com.dorrimex.elvadex.reports.AdvanceGeoFenceInOutReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AdvanceGeoFenceReportResponseForwarder;
import app.api.callbacks.AdvanceGeoFenceReportErrorForwarder;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.reports.AdvanceGeoFenceInOutReportListener;
import report.adapter.AdvanceGeoFenceReportAdapter;
import report.datefilter.GeoFenceDateFilterDialog;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class AdvanceGeoFenceReportPresenter extends BaseActivityViewModel {

    @Inject
    public ReportsApiHolder service;
    /**
     * Cast to AdvanceGeoFenceInOutReportActivity for its fields and widgets, so only that activity
     * works as the view.
     */
    public AdvanceGeoFenceReportView view;
    /**
     * Cleared by refresh and checked on HTTP errors; the success path builds its adapter from the
     * reply's own list instead.
     */
    public ArrayList<AdvanceGeoFenceReportModel> reports;
    public ObservableBoolean loading;
    /**
     * Collects the subscription of each request made by loadReports.
     */
    public CompositeDisposable compositeDisposable;
    public Disposable disposable;

    public AdvanceGeoFenceReportPresenter(AppCompatActivity activity, AdvanceGeoFenceReportView view) {
        super(activity);
        component.injectAdvanceGeoFenceInOutReportActivityViewModel(this);
        this.view = view;
        reports = new ArrayList<>();
        new AdvanceGeoFenceReportModel();
        loading = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();

    }

    public void loadReports() {
        loading.set(true);
        // The request object is used as the activity holds it at call time.
        GeoFenceReportRequestModel request = ((AdvanceGeoFenceInOutReportActivity) view).geoFenceRequest;
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onHttpError(int errorType) {
                loading.set(false);
                // With page 1 and an empty list, the error shows as an indefinite snackbar with a
                // listener built from the activity; otherwise it is shown directly and pageNumber
                // steps back by one.
                if (((AdvanceGeoFenceInOutReportActivity) view).pageNumber == 1 && reports.size() == 0) {
                    String message = ((BaseActivity) view).getErrorMessage(errorType);
                    AdvanceGeoFenceInOutReportActivity activity = (AdvanceGeoFenceInOutReportActivity) view;
                    SnackbarHelper snackbarHelper = activity.helper;
                    // The snackbar stays visible until it is dismissed
                    snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    snackbarHelper.showErrorSnackbar(message,
                            activity.binding.rootLayout,
                            new AdvanceGeoFenceInOutReportListener(activity));
                }else {
                    ((BaseActivity) view).showError(errorType);
                    ((AdvanceGeoFenceInOutReportActivity) view).pageNumber -= 1;
                }
            }

            @Override
            public void onSuccess(Object response) {
                final ApiResponse<ArrayList<AdvanceGeoFenceReportModel>> apiResponse =
                        (ApiResponse<ArrayList<AdvanceGeoFenceReportModel>>) response;
                loading.set(false);
                // Both error checks run, so a reply with a message and validation errors shows all
                // of them; either one keeps the list from being shown.
                boolean dataLoaded = true;
                if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    dataLoaded = false;
                    ((BaseActivity) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                }
                if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                    dataLoaded = false;
                    Iterator entries = apiResponse.errorValidations.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry thisEntry = (Map.Entry) entries.next();
                        ((BaseActivity) view).showMessage((String) thisEntry.getValue(),
                                MDToast.TYPE_ERROR);
                    }
                }
                if (dataLoaded) {
                    // This local list shadows the field; the adapter is built over the reply's
                    // list and the field is left unchanged.
                    ArrayList<AdvanceGeoFenceReportModel> reports = apiResponse.result;
                    // A null or empty list shows the empty layout and hides the add button; each
                    // non-empty reply gets a new adapter.
                    if (reports != null && reports.size() != 0) {
                        ((AdvanceGeoFenceInOutReportActivity) view).binding.emptyLayout.setVisibility(View.GONE);
                        ((AdvanceGeoFenceInOutReportActivity) view).binding.addButton.show();
                        AdvanceGeoFenceInOutReportActivity activity = (AdvanceGeoFenceInOutReportActivity) view;
                        activity.adapter = new AdvanceGeoFenceReportAdapter(reports, activity);
                        activity.recyclerView.setAdapter(activity.adapter);
                    } else {
                        ((AdvanceGeoFenceInOutReportActivity) view).binding.emptyLayout.setVisibility(View.VISIBLE);
                        ((AdvanceGeoFenceInOutReportActivity) view).binding.addButton.hide();
                    }
                }

            }
        };

        // Subscribed on the IO scheduler and observed on the main thread so the callbacks may
        // touch views; both forwarders are given resultCallback.
        disposable = service.reportsApi.getAdvanceGeoFenceInOutReport(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvanceGeoFenceReportResponseForwarder(service, resultCallback),
                        new AdvanceGeoFenceReportErrorForwarder(service, resultCallback));

        compositeDisposable.add(disposable);
    }

    public void refresh() {
        // The list is emptied and the adapter notified before the new request goes out.
        reports.clear();
        if (((AdvanceGeoFenceInOutReportActivity) view).recyclerView.getAdapter() != null)
            ((AdvanceGeoFenceInOutReportActivity) view).recyclerView.getAdapter().notifyDataSetChanged();
        loadReports();
    }

    public void showFilterDialog() {
        DialogFragment fragment = new GeoFenceDateFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("isAdvanceGeoFenceReport",true);
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        fragment.show(getSupportFragmentManager(), GeoFenceDateFilterDialog.class.getName());
    }


    public interface AdvanceGeoFenceReportView extends CommandHandler {

    }

}
