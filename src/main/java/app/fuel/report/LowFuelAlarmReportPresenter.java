/*
 * Loads low-fuel alarm reports for one vehicle page by page into the fragment's list, and starts
 * report downloads. loadReports sends the fragment's vehicle, page, sort and search values with
 * startDate and endDate, and handles the reply on the main thread in an inner callback. That
 * callback updates the loading and loadError flags and steps the page counter back after most
 * failures. It then builds a new adapter for page 1 or edits the reports list given to the adapter
 * for later pages. The view must be a LowFuelAlarmReportFragment hosted by a BaseActivity, since
 * the callbacks cast it.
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
import app.melvedex.LowFuelAlarmReportFragment;
import app.fuel.report.adapter.LowFuelAlarmReportAdapter;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;
import app.api.callbacks.LowFuelReportsErrorConsumer;
import app.api.callbacks.LowFuelReportsSuccessConsumer;
import app.api.callbacks.SensorReportRepository;
import app.util.MapHelper;
import app.api.callbacks.SensorReportStringCallback;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.LowFuelAlarmReportModel;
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

public class LowFuelAlarmReportPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
    @Inject
    public ElvadexApplication application;
    @Inject
    public SensorReportRepository repository;
    /**
     * These dates are read on every load and formatted with AppUtils.formatDate into the query.
     */
    public Date startDate, endDate;

    public LowFuelAlarmReportView view;
    public ArrayList<LowFuelAlarmReportModel> reports;
    /**
     * A placeholder row is kept after the last real row while more pages remain. It is looked up
     * with indexOf, so this one instance is reused throughout.
     */
    public LowFuelAlarmReportModel loadMoreItem;
    /**
     * These flags are bound by the layout: loading marks a request in flight, and loadError marks
     * a failed last answer.
     */
    public ObservableBoolean loading, loadError;
    public CompositeDisposable disposables;
    /**
     * The latest load subscription; every load is also added to disposables, so replacing this
     * field keeps earlier ones reachable.
     */
    public Disposable disposable;

    public LowFuelAlarmReportPresenter(Fragment fragment, LowFuelAlarmReportView view) {
        super(fragment);
        // Fills application and repository before any load or download can use them.
        component.injectLowFuelAlarmReportFragmentViewModel(this);

        this.view = view;

        loadMoreItem = new LowFuelAlarmReportModel();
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
        // Reset at the start so a previous failure is not shown while the new page loads.
        loadError.set(false);
        String userId = application.getCurrentUser().getUserId();
        LowFuelAlarmReportFragment reportFragment = (LowFuelAlarmReportFragment) view;
        Long vehicleId = reportFragment.vehicle.getVehicleId();
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onHttpError(int code) {
                        loadError.set(true);
                        loading.set(false);
                        // With page 1 and an empty list, a dialog offers retry and close, which
                        // return through onRetry and onClose. Otherwise the status is shown and
                        // the page counter is decremented.
                        if (((LowFuelAlarmReportFragment) view).pageNumber == 1 && reports.size() == 0) {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(code, LowFuelAlarmReportPresenter.this);
                        } else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                            ((LowFuelAlarmReportFragment) view).pageNumber -= 1;
                        }
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object response) {
                        ApiResponse apiResponse = (ApiResponse) response;
                        loading.set(false);
                        // A server message wins over validation errors; here the counter is only
                        // decremented above page 1.
                        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                            loadError.set(true);
                            ((BaseFragment) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                            if (((LowFuelAlarmReportFragment) view).pageNumber > 1) ((LowFuelAlarmReportFragment) view).pageNumber -= 1;
                        } else {
                            // Every validation message becomes its own error toast, in the map's
                            // iteration order.
                            if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                                loadError.set(true);
                                for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                                    ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                                }
                                if (((LowFuelAlarmReportFragment) view).pageNumber > 1) ((LowFuelAlarmReportFragment) view).pageNumber -= 1;
                            } else {
                                loadError.set(false);
                                LowFuelAlarmReportFragment fragment = (LowFuelAlarmReportFragment) view;
                                // The response's isLast flag is copied unchanged into the
                                // fragment's hasMoreData.
                                fragment.hasMoreData = ((PaginationResponseModel) apiResponse.result).isLast();
                                ArrayList<LowFuelAlarmReportModel> newReports = (ArrayList<LowFuelAlarmReportModel>) ((PaginationResponseModel) apiResponse.result).getContent();
                                // On page 1, an empty result shows the linearLayout view and hides
                                // the add button, while rows build a fresh adapter.
                                if (fragment.pageNumber == 1) {
                                    if (newReports == null || newReports.size() == 0) {
                                        fragment.binding.linearLayout.setVisibility(View.VISIBLE);
                                        fragment.binding.fabAdd.hide();
                                    } else {
                                        fragment.hideNoDataView();
                                        fragment.binding.fabAdd.show();
                                        reports.addAll(newReports);
                                        if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                            // The placeholder follows the rows only when more
                                            // pages remain, so 10 rows give a list of 11.
                                            reports.add(loadMoreItem);
                                        }
                                        // The adapter, also stored in the fragment's
                                        // emptyStateFragment field, is handed the presenter's
                                        // reports list, which later pages change in place.
                                        LowFuelAlarmReportAdapter adapter = fragment.emptyStateFragment = new LowFuelAlarmReportAdapter(reports, fragment, fragment);
                                        fragment.recyclerView.setAdapter(adapter);
                                    }
                                } else {
                                    // The placeholder is taken out before appending so it stays
                                    // last; when absent, new rows are inserted at the end of the
                                    // list.
                                    int indexOfLoadMore = reports.indexOf(loadMoreItem);
                                    if (indexOfLoadMore != -1) {
                                        reports.remove(indexOfLoadMore);
                                        fragment.recyclerView.getAdapter().notifyItemRemoved(indexOfLoadMore);
                                    } else {
                                        // Without a placeholder, insertion starts at the current
                                        // end; for example, with 20 rows the start is 20.
                                        indexOfLoadMore = reports.size();
                                    }
                                    // An empty later page leaves the list at its last real row,
                                    // since the placeholder is already gone and nothing is added.
                                    if (newReports != null && newReports.size() > 0) {
                                        reports.addAll(newReports);
                                        if (!((PaginationResponseModel) apiResponse.result).isLast()) {
                                            reports.add(loadMoreItem);
                                        }
                                        // The count includes the placeholder only when it was
                                        // re-added.
                                        fragment.recyclerView.getAdapter().notifyItemRangeInserted(indexOfLoadMore, reports.size() - indexOfLoadMore);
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
        // search values come from the fragment on each call.
        params.put("reportType", 10);
        params.put("userId", userId);
        params.put("page", reportFragment.pageNumber);
        params.put("size", 10);
        params.put("sort", reportFragment.sortOrder);
        params.put("sortNamedir", reportFragment.sortField);
        params.put("searchParam", reportFragment.searchQuery);
        // The request runs on the io scheduler and results are observed on the main thread, which
        // the callback needs because it touches views and the adapter.
        disposable = repository.api.getLowFuelAlarmReports(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LowFuelReportsSuccessConsumer(repository, callback), new LowFuelReportsErrorConsumer(repository, callback));
        // Added to the composite so one dispose call on disposables can cancel every load started
        // here.
        disposables.add(disposable);
    }

    /**
     * Empties the list and tells any existing adapter before reloading, so old rows vanish at
     * once. The page counter is left unchanged.
     */
    public void refresh() {
        reports.clear();
        LowFuelAlarmReportFragment fragment = (LowFuelAlarmReportFragment) view;
        if (fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadReports();
    }

    @Override
    public void onRetry() {
        // Called from the error dialog's retry action; it repeats the load with the current page
        // counter.
        loadReports();
    }

    public void download(DownloadSensorReportModel model) {
        // The progress shown here is hidden by LowFuelAlarmReportDownloadCallback on an HTTP
        // error, and its loader is dismissed on success.
        view.showProgressIndicator();
        repository.api.downloadSensorReport(model)
                .enqueue(new SensorReportStringCallback(repository, new LowFuelAlarmReportDownloadCallback(this, model)));
    }

    /**
     * Declares no members of its own, so the presenter still casts the view to the fragment and
     * BaseFragment types.
     */
    public interface LowFuelAlarmReportView extends CommandHandler {
    }
}
