/*
 * Loads temperature sensor readings page by page into a list, and starts report downloads.
 * fetchReports builds its request from the TempSensorReportFragment's vehicle, page, sort, search
 * and sensor fields. Its inline callback appends each page to reports, the same list the
 * TempSensorReportAdapter draws. While more pages remain, the shared loadMoreItem placeholder sits
 * at the end of reports. isLoading and isIdle track request state, and as the error dialog
 * callback the presenter retries or leaves the screen.
 */
package app.fuel.report;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.ApiResponseAcceptor;
import app.api.callbacks.TempSensorReportsErrorConsumer;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.SensorReportStringCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fuel.report.adapter.TempSensorReportAdapter;
import app.melvedex.TempSensorReportFragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.TempSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Manages sensor reports
 */
public class TempSensorReportPresenter extends FragmentViewModel implements
                                                                BaseActivity.ErrorDialogCallback {
  public ObservableBoolean isLoading;
  public ObservableBoolean isIdle;
  @Inject public ElvadexApplication application;
  public TempSensorReportModel loadMoreItem;
  public Disposable subscription;
  public CompositeDisposable disposables;
  public TempSensorReportView view;
  public ArrayList<TempSensorReportModel> reports;
  @Inject public SensorReportRepository repository;

  public TempSensorReportPresenter(Fragment fragment, TempSensorReportView view) {
    super(fragment);
    // Injection runs before any field is read, since fetchReports uses application and repository.
    component.injectTempSensorReportFragmentViewModel(this);
    this.view = view;
    loadMoreItem = new TempSensorReportModel();
    reports = new ArrayList<>();
    isLoading = new ObservableBoolean();
    isIdle = new ObservableBoolean();
    disposables = new CompositeDisposable();
  }

  public void fetchReports() {
    // Loading is on and idle is off while the request runs; each outcome below clears isLoading,
    // and every error path sets isIdle.
    isLoading.set(true);
    isIdle.set(false);
    ResultCallback callback = new ResultCallback() {
              @Override
              public void onHttpError(int errorCode) {
                isLoading.set(false);
                isIdle.set(true);
                // A failure on the first page with nothing shown opens a dialog that answers
                // through onRetry or onClose. Any other failure shows a plain error and steps page
                // back by one.
                if (((TempSensorReportFragment) view).page == 1 && reports.size() == 0) {
                  ((BaseActivity) ((TempSensorReportFragment) view).getActivity()).showErrorDialog(
                          errorCode,
                          TempSensorReportPresenter.this);
                } else {
                  ((BaseActivity) ((TempSensorReportFragment) view).getActivity()).showError(errorCode);
                  ((TempSensorReportFragment) view).page--;
                }
              }

              @Override
              public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                isLoading.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                  isIdle.set(true);
                  view.showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                  // Service and validation errors step page back only when it is above 1, so these
                  // branches leave page 1 unchanged.
                  if (((TempSensorReportFragment) view).page > 1) ((TempSensorReportFragment) view).page--;
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                  isIdle.set(true);
                  for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                    String value = entry.getValue();
                    view.showMessage(value, MDToast.TYPE_ERROR);
                  }
                  if (((TempSensorReportFragment) view).page > 1) ((TempSensorReportFragment) view).page--;
                } else {
                  isIdle.set(false);
                  PaginationResponseModel pageResult = (PaginationResponseModel) response.result;
                  ArrayList<TempSensorReportModel> content = (ArrayList<TempSensorReportModel>) pageResult.getContent();
                  ((TempSensorReportFragment) view).isLastPage = pageResult.isLast();
                  if (((TempSensorReportFragment) view).page == 1) {
                    // On page 1, a null or empty content shows contentLayout and hides the fab,
                    // leaving reports untouched.
                    if (content == null||content.size() == 0) {
                      ((TempSensorReportFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                      ((TempSensorReportFragment) view).binding.fab.hide();
                    } else {
                      ((TempSensorReportFragment) view).hideEmptyState();
                      ((TempSensorReportFragment) view).binding.fab.show();
                      // refresh clears reports before fetching, so page 1 normally starts from an
                      // empty list. The placeholder is appended only when more pages exist, and a
                      // new adapter is created over reports.
                      reports.addAll(content);
                      if (!pageResult.isLast()) {
                        reports.add(loadMoreItem);
                      }
                      TempSensorReportFragment fragment = (TempSensorReportFragment) view;
                      fragment.statusView = new TempSensorReportAdapter(reports, fragment, fragment);
                      fragment.recyclerView.setAdapter(fragment.statusView);
                    }

                  } else {
                    // The placeholder is removed before new rows are added so it stays the last
                    // entry; when it is absent, new rows are inserted at the end of the list.
                    int loadMorePos = reports.indexOf(loadMoreItem);
                    if (loadMorePos != -1) {
                      reports.remove(loadMorePos);
                      ((TempSensorReportFragment) view).recyclerView.getAdapter()
                              .notifyItemRemoved(loadMorePos);
                    } else {
                      loadMorePos = reports.size();
                    }
                    // Example: 10 rows plus the placeholder fill indices 0 to 10. A non-final page
                    // of 10 removes index 10, appends 10 rows and the placeholder, and notifies 11
                    // insertions from index 10; a final page of 4 notifies 4. An empty later page
                    // leaves the placeholder removed.
                    if (content != null &&
                            content.size() > 0) {
                      reports.addAll(content);
                      if (!pageResult.isLast()) {
                        reports.add(loadMoreItem);
                      }
                      ((TempSensorReportFragment) view).recyclerView.getAdapter()
                              .notifyItemRangeInserted(loadMorePos,
                                      content.size() + (pageResult.isLast() ? 0 : 1));
                    }
                  }
                }
              }
            };
    // Page size is fixed at 10. Every other value is read from the fragment at call time, so page
    // and filters must be set before calling.
    HashMap params = new HashMap();
    params.put("vehicleId", ((TempSensorReportFragment) view).vehicle.getVehicleId());
    params.put("userId", application.getCurrentUser().getUserId());
    params.put("page", ((TempSensorReportFragment) view).page);
    params.put("size", 10);
    params.put("sort", ((TempSensorReportFragment) view).sortOrder);
    params.put("sortNamedir", ((TempSensorReportFragment) view).sortField);
    params.put("searchParam", ((TempSensorReportFragment) view).searchQuery);
    params.put("sensorId", ((TempSensorReportFragment) view).sensorId);
    // Work runs on the io scheduler and results arrive on the main thread, where the callback
    // updates views and the adapter. ApiResponseAcceptor and TempSensorReportsErrorConsumer route
    // success and failure into that callback.
    subscription = repository.api.getTempSensorReports(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiResponseAcceptor(repository, callback),
                    new TempSensorReportsErrorConsumer(repository, callback));
    disposables.add(subscription);
  }


  public void refresh() {
    // Emptying the shared list and notifying the adapter before the fetch clears the screen at
    // once, and lets page 1 rebuild from nothing.
    reports.clear();
    if (((TempSensorReportFragment) view).recyclerView.getAdapter() != null) {
      ((TempSensorReportFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
    }
    fetchReports();
  }

  /**
   * Called from the error dialog; fetches again with the fragment's current page.
   */
  @Override public void onRetry() {
    fetchReports();
  }


  /**
   * Closing the error dialog leaves the screen through the activity's back handling.
   */
  @Override public void onClose() {
    getActivity().onBackPressed();
  }


  public void getDownloadReport(DownloadSensorReportModel model) {
    // The download is started with enqueue and is not added to disposables.
    // DownloadSensorReportCallback receives the same model and writes the file in the requested
    // format.
    view.showProgressIndicator();
    repository.api.downloadSensorReport(model)
            .enqueue(new SensorReportStringCallback(repository, new DownloadSensorReportCallback(this, model)));
  }

  public interface TempSensorReportView extends CommandHandler {
  }
}
