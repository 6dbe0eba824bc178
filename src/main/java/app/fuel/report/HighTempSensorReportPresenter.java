/*
 * Loads high-temperature sensor reports for one vehicle page by page into the fragment's list, and
 * starts report downloads. loadReports builds the query from the fragment's vehicle, page, sort,
 * search and sensor fields plus startDate and endDate. It runs the query off the main thread and
 * handles the answer in an inner callback on the main thread. That callback sets the loading and
 * loadError flags and steps the fragment's page counter back on most failures. It then either
 * builds a new adapter for page 1 or edits the reports list the adapter was given. The view must
 * be a HighTempSensorReportFragment hosted by a BaseActivity, since the callbacks cast it.
 */
package app.fuel.report;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.util.time.AppUtils;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.melvedex.HighTempSensorReportFragment;
import app.fuel.report.adapter.HighTempSensorReportAdapter;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;
import app.api.callbacks.HighTempReportsErrorConsumer;
import app.api.callbacks.HighTempReportsSuccessConsumer;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.SensorReportStringCallback;
import app.util.MapHelper;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.models.HighTempSensorReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HighTempSensorReportPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
    @Inject
    public ElvadexApplication application;
    @Inject
    public SensorReportRepository repository;
    /**
     * The date range is read on each load and passed through AppUtils.formatDate into the query.
     */
    public Date startDate, endDate;

    public HighTempSensorReportView view;
    public ArrayList<HighTempSensorReportModel> reports;
    /**
     * A sentinel row goes after the last real row while more pages remain. It is found again with
     * indexOf, so the same instance is kept for the presenter's whole life.
     */
    public HighTempSensorReportModel loadMoreItem;
    /**
     * These are observable flags for the layout: loading is true while a request is in flight, and
     * loadError records whether the last answer failed.
     */
    public ObservableBoolean loading, loadError;
    public CompositeDisposable disposables;
    /**
     * Holds only the latest load subscription. Each load also adds it to disposables, so
     * overwriting this field does not lose earlier ones.
     */
    public Disposable disposable;

    public HighTempSensorReportPresenter(Fragment fragment, HighTempSensorReportView view) {
        super(fragment);
        // Injection fills application and repository, which loadReports and download use, so it
        // has to run before anything else here.
        component.injectHighTempSensorReportFragmentViewModel(this);

        this.view = view;

        loadMoreItem = new HighTempSensorReportModel();
        reports = new ArrayList<>();
        loading = new ObservableBoolean();
        loadError = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onClose() {
        // Closing the error dialog leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    public void loadReports() {
        loading.set(true);
        // Cleared at the start so an earlier failure does not linger while the new page loads.
        loadError.set(false);
        String userId = application.getCurrentUser().getUserId();
        HighTempSensorReportFragment reportFragment = (HighTempSensorReportFragment) view;
        Long vehicleId = reportFragment.vehicle.getVehicleId();
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onHttpError(int code) {
                        loading.set(false);
                        loadError.set(true);
                        // A failure on page 1 with no rows shown opens a dialog whose retry and
                        // close actions come back through onRetry and onClose. Otherwise only the
                        // status is shown and the page counter is decremented.
                        if (((HighTempSensorReportFragment) view).pageNumber == 1 && reports.size() == 0) {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(code, HighTempSensorReportPresenter.this);
                        } else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                            ((HighTempSensorReportFragment) view).pageNumber -= 1;
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object response) {
                        ApiResponse apiResponse = (ApiResponse) response;
                        loading.set(false);
                        // A server message takes precedence over validation errors. Here the page
                        // counter is only decremented above page 1, unlike on the HTTP error path.
                        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                            loadError.set(true);
                            ((BaseFragment) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                            if (((HighTempSensorReportFragment) view).pageNumber > 1) ((HighTempSensorReportFragment) view).pageNumber -= 1;
                        } else {
                            // Each validation message is shown as its own error toast, in the
                            // map's iteration order.
                            if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                                loadError.set(true);
                                for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                                    ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                                }
                                if (((HighTempSensorReportFragment) view).pageNumber > 1) ((HighTempSensorReportFragment) view).pageNumber -= 1;
                            } else {
                                loadError.set(false);
                                HighTempSensorReportFragment fragment = (HighTempSensorReportFragment) view;
                                // The response's isLast flag is stored in the fragment's
                                // hasMoreData field as is.
                                fragment.hasMoreData = ((PaginationResponseModel) apiResponse.result).isLast();
                                ArrayList<HighTempSensorReportModel> newReports = (ArrayList<HighTempSensorReportModel>) ((PaginationResponseModel) apiResponse.result).getContent();
                                // Page 1 replaces the display. An empty result shows the container
                                // view and hides the add button, while a non-empty one builds a
                                // fresh adapter.
                                if (fragment.pageNumber == 1) {
                                    if (newReports == null || newReports.size() == 0) {
                                        fragment.binding.container.setVisibility(View.VISIBLE);
                                        fragment.binding.addButton.hide();
                                    } else {
                                        fragment.hideNoDataView();
                                        fragment.binding.addButton.show();
                                        reports.addAll(newReports);
                                        if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                            // With more pages to come the placeholder goes last;
                                            // for example, 10 rows from a non-final page give a
                                            // list of 11.
                                            reports.add(loadMoreItem);
                                        }
                                        // The new adapter is also kept in the fragment's
                                        // emptyStateFragment field and is handed the presenter's
                                        // reports list. Later pages edit that list and only send
                                        // notify calls.
                                        HighTempSensorReportAdapter adapter = fragment.emptyStateFragment = new HighTempSensorReportAdapter(reports, fragment, fragment);
                                        fragment.recyclerView.setAdapter(adapter);
                                    }
                                } else {
                                    // The placeholder is removed before appending so it stays the
                                    // final row; if it is missing, no removal is reported.
                                    int indexOfLoadMore = reports.indexOf(loadMoreItem);
                                    if (indexOfLoadMore != -1) {
                                        reports.remove(indexOfLoadMore);
                                        fragment.recyclerView.getAdapter().notifyItemRemoved(indexOfLoadMore);
                                    }

                                    // If a later page comes back empty, the placeholder has
                                    // already been removed and nothing is inserted, so the list
                                    // ends at its last real row.
                                    if (newReports != null && newReports.size() > 0) {
                                        // Example: with 10 rows plus the placeholder, the
                                        // placeholder is removed at index 10, so insertStart is
                                        // 10. Ten new rows and a new placeholder bring the size to
                                        // 21, so 11 items are reported inserted from index 10.
                                        int insertStart = reports.size();
                                        reports.addAll(newReports);
                                        if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                            reports.add(loadMoreItem);
                                        }
                                        // The inserted count covers the new rows plus the
                                        // placeholder only when one was appended.
                                        fragment.recyclerView.getAdapter().notifyItemRangeInserted(insertStart, reports.size() - insertStart);
                                    }
                                }
                            }
                        }

                    }
                };
        HashMap<String, Object> params = MapHelper.hashMapOf("vehicleId", vehicleId);
        params.put("startDate", AppUtils.formatDate(startDate));
        params.put("endDate", AppUtils.formatDate(endDate));
        // The report type and the page size of 10 are fixed for this screen. The page, sort and
        // search values come from the fragment on every call.
        params.put("reportType", 9);
        params.put("userId", userId);
        params.put("page", reportFragment.pageNumber);
        params.put("size", 10);
        params.put("sort", reportFragment.sortOrder);
        params.put("sortNamedir", reportFragment.sortField);
        params.put("searchParam", reportFragment.searchQuery);
        // Only this query sends a sensorId; the low-fuel query sends the same fields without it.
        params.put("sensorId", reportFragment.sensorId);
        // The request runs on the io scheduler and results are observed on the main thread, which
        // the callback relies on because it touches views and the adapter. Both consumers receive
        // the same callback.
        disposable = repository.api.getHighTempSensorReports(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HighTempReportsSuccessConsumer(repository, callback), new HighTempReportsErrorConsumer(repository, callback));
        // Kept in the composite so that one dispose call on disposables can cancel every load
        // started here.
        disposables.add(disposable);
    }

    /**
     * Empties the list and tells any existing adapter before reloading, so stale rows disappear at
     * once. The fragment's page counter is not reset here.
     */
    public void refresh() {
        reports.clear();
        HighTempSensorReportFragment fragment = (HighTempSensorReportFragment) view;
        if (fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadReports();
    }

    @Override
    public void onRetry() {
        loadReports();
    }

    public void download(DownloadSensorReportModel model) {
        // The progress shown here is hidden by HighTempSensorReportDownloadCallback, both on
        // success and on an HTTP error.
        view.showProgressIndicator();
        repository.api.downloadSensorReport(model)
                .enqueue(new SensorReportStringCallback(repository, new HighTempSensorReportDownloadCallback(this, model)));
    }

    /**
     * Declares no members of its own, so the presenter still casts the view to the fragment and
     * BaseFragment types.
     */
    public interface HighTempSensorReportView extends CommandHandler {
    }
}
