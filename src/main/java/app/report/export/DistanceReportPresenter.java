/*
 * Loads the distance report for the request model held by the distance report activity and shows
 * it grouped by vehicle. loadDistanceReport subscribes to the reports API on an IO thread and
 * delivers results on the main thread, through consumer classes, to a ResultCallback. That
 * callback updates loadingState, the snackbar helper, the download button and the list. Results
 * accumulate in distances across loads. The view passed in must be the distance report activity,
 * because the callback casts to it.
 */
package app.report.export;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.models.DistanceReportModel;
import com.dorrimex.elvadex.models.DistanceReportRequestModel;
import com.dorrimex.elvadex.reports.DistanceReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;

import javax.inject.Inject;

import app.api.callbacks.DistanceReportErrorConsumer;
import app.api.callbacks.DistanceReportSuccessConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivityViewModel;
import app.base.BaseActivity;
import app.base.CommandHandler;
import app.export.StringUtils;
import app.reports.DistanceReportListener;
import report.adapter.DistanceReportAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class DistanceReportPresenter extends BaseActivityViewModel {
    /*Contains all of the interaction requests from Presenter to the View*/
    public DistanceReportView view;

    @Inject
    public ReportsApiHolder repository;
    /**
     * Latest subscription; all subscriptions are also kept in disposables.
     */
    public Disposable disposable;
    /**
     * Every successful non-empty load appends here, and the shown list is rebuilt from all rows
     * held so far.
     */
    public ArrayList<DistanceReportModel> distances;

    public ObservableBoolean loadingState;
    public CompositeDisposable disposables;

    public DistanceReportPresenter(AppCompatActivity activity, DistanceReportView view) {
        super(activity);
        // Injects repository, which loadDistanceReport needs.
        component.injectDistanceReportActivityViewModel(this);
        this.view = view;
        this.loadingState = new ObservableBoolean();
        this.distances = new ArrayList<>();
        this.disposables = new CompositeDisposable();
    }

    public void loadDistanceReport() {
        loadingState.set(true);
        // The request model is read from the activity once per call and passed straight to the API
        // call.
        final DistanceReportRequestModel requestModel = ((DistanceReportActivity) view).requestModel;

        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                final ApiResponse response = (ApiResponse) result;
                loadingState.set(false);
                ((DistanceReportActivity) view).storageHelper.dismiss();
                // Outcomes are checked in order: error message, then validation messages, then the
                // result. Each response shows only one of them.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        for (Object item : response.errorValidations.entrySet()) {
                            String value = (String) ((Map.Entry) item).getValue();
                            ((BaseActivity) view).showMessage(value, MDToast.TYPE_ERROR);
                        }
                    } else {
                        ArrayList<DistanceReportModel> distances = (ArrayList<DistanceReportModel>) response.result;
                        // A non-empty result shows the download button, hides the no-records view
                        // and rebuilds the list.
                        if (distances != null && distances.size() != 0) {
                            ((DistanceReportActivity) view).binding.fabDownload.show();
                            ((DistanceReportActivity) view).binding.llNoRecords.setVisibility(View.GONE);
                            DistanceReportPresenter.this.distances.addAll(distances);
                            DistanceReportActivity activity = (DistanceReportActivity) view;
                            activity.reportList.setLayoutAnimation(StringUtils.loadLayoutAnimation(activity.getApplicationContext()));
                            // Each vehicle number is followed by that vehicle's distance rows
                            ArrayList<Object> items = new ArrayList<>();
                            // Vehicles with null or empty distance data are skipped entirely,
                            // header included. For example, vehicle A with two rows and vehicle B
                            // with none give the items [A, row1, row2].
                            for (DistanceReportModel model : DistanceReportPresenter.this.distances) {
                                if (model.getDistanceData() != null && model.getDistanceData().size() > 0) {
                                    items.add(model.getVehicleNumber());
                                    items.addAll(model.getDistanceData());
                                }
                            }
                            // A new adapter is set on each load, so the whole list is redrawn
                            // rather than updated in place.
                            activity.reportList.setAdapter(new DistanceReportAdapter(items));
                        } else {
                            ((DistanceReportActivity) view).binding.recyclerView.setAdapter(null);
                            ((DistanceReportActivity) view).binding.llNoRecords.setVisibility(View.VISIBLE);
                            ((DistanceReportActivity) view).binding.fabDownload.hide();
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                loadingState.set(false);
                // The HTTP error code becomes a message shown in a snackbar that stays until
                // dismissed, with a listener built on the activity.
                String errorMessage = ((BaseActivity) view).getErrorMessage(errorCode);
                ((DistanceReportActivity) view).storageHelper.duration = Snackbar.LENGTH_INDEFINITE;
                ((DistanceReportActivity) view).storageHelper.showErrorSnackbar(errorMessage, ((DistanceReportActivity) view).binding.getRoot()
                        , new DistanceReportListener(((DistanceReportActivity) view)));
            }
        };
        // Subscribing on an IO thread and observing on the main thread lets the callback update
        // views.
        disposable = repository.reportsApi.getDistanceReport(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DistanceReportSuccessConsumer(repository, callback), new DistanceReportErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Adds nothing to CommandHandler; the presenter reaches the activity's fields by casting.
     */
    public interface DistanceReportView extends CommandHandler {

    }
}
