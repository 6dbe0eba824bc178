/*
 * Loads one vehicle's high fuel alarm report ten rows at a time into the fragment's list.
 * fetchReports sends the vehicle id, user id, date range, a fixed report type, and the fragment's
 * page, sort and search values. The request runs on the io scheduler and the result is handled on
 * the main thread. The callback grows the shared reports list page by page and rolls the
 * fragment's page back when a load fails. refresh and onRetry both start a new load through
 * fetchReports.
 */
package app.fuel.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.callbacks.EmailResponseRelay;
import app.api.callbacks.HighFuelAlarmReportErrorForwarder;
import app.api.callbacks.SensorReportRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fuel.report.adapter.HighFuelAlarmReportAdapter;
import app.melvedex.HighFuelAlarmReportFragment;
import app.util.time.AppUtils;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.HighFuelAlarmReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HighFuelAlarmReportPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
  // appended after the last item while more pages remain
  public HighFuelAlarmReportModel placeholder;
  /**
   * Shared with the adapter built on the first non-empty page. Later pages edit this list in place
   * and notify that adapter.
   */
  public ArrayList<HighFuelAlarmReportModel> reports;

  /**
   * Keeps only the latest subscription; compositeDisposable collects all of them.
   */
  public Disposable disposable;
  public CompositeDisposable compositeDisposable;

  @Inject
  public SensorReportRepository viewModel;
  /**
   * Supplies the current user whose id is sent with each request.
   */
  @Inject
  public ElvadexApplication application;

  public ObservableBoolean isLoading;
  public ObservableBoolean hasError;
  /**
   * Both dates go through AppUtils.formatDate as startDate and endDate, so they must be set before
   * fetchReports runs.
   */
  public Date fromDate;
  public Date toDate;

  public HighFuelAlarmReportView view;


  public HighFuelAlarmReportPresenter(Fragment fragment,
                                      HighFuelAlarmReportView view) {
    super(fragment);
    component.injectHighFuelAlarmReportFragmentViewModel(this);
    this.view = view;
    placeholder = new HighFuelAlarmReportModel();
    reports = new ArrayList<>();
    isLoading = new ObservableBoolean();
    hasError = new ObservableBoolean();
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onClose() {
    getActivity().onBackPressed();
  }


  /**
   * Starts a load for whatever page the fragment holds; the page number is never advanced here.
   */
  public void fetchReports() {
    isLoading.set(true);
    hasError.set(false);

    final ResultCallback listener = new ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<HighFuelAlarmReportModel>>>>() {
      @Override
      public void onSuccess(ApiResponse<PaginationResponseModel<ArrayList<HighFuelAlarmReportModel>>> response) {

        int position;
        isLoading.set(false);

        if (StringUtils.isNotEmpty(response.errorMessage)) {
          hasError.set(true);
          ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
          // The step back is guarded at 1, so repeated failures on later pages stop at page 1.
          if (((HighFuelAlarmReportFragment) view).page > 1) ((HighFuelAlarmReportFragment) view).page--;
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
          hasError.set(true);
          // Each validation value is shown as its own error message.
          for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
          }
          if (((HighFuelAlarmReportFragment) view).page > 1) ((HighFuelAlarmReportFragment) view).page--;
        } else {

          hasError.set(false);

          ((HighFuelAlarmReportFragment) view).hasMorePages = response.result.isLast();

          List<HighFuelAlarmReportModel> content=response.result.getContent();

          // A first page builds a new adapter over reports without clearing the list; clearing
          // happens only in refresh.
          if (((HighFuelAlarmReportFragment) view).page == 1) {

            if (content != null && content.size() != 0) {

              ((HighFuelAlarmReportFragment) view).hideHeader();
              ((HighFuelAlarmReportFragment) view).binding.fab.show();

              reports.addAll(content);

              if (!response.result.isLast())
                reports.add(placeholder);
              HighFuelAlarmReportFragment fragment = (HighFuelAlarmReportFragment) view;
              fragment.emptyStateView = new HighFuelAlarmReportAdapter(reports, fragment, fragment);
              // The fragment keeps the new adapter in emptyStateView, and later pages reach it
              // through the recycler view's getAdapter.
              fragment.recyclerView.setAdapter(fragment.emptyStateView);

            } else {
              ((HighFuelAlarmReportFragment) view).binding.linearLayout.setVisibility(View.VISIBLE);
              ((HighFuelAlarmReportFragment) view).binding.fab.hide();
            }

          } else {
            // The placeholder, if present, is removed before the new rows are appended.
            position = reports.indexOf(placeholder);
            if (position != -1) {
              reports.remove(position);

              ((HighFuelAlarmReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
            }

            // The insert count covers the new rows plus the placeholder only when it was added
            // back.
            if (content != null && content.size() > 0) {

              // position is taken after the placeholder was removed, so it is the old row count.
              // Example: 10 rows left after removal and a last page of 4 rows give 14 rows, with 4
              // inserts notified from index 10.
              position = reports.size();
              reports.addAll(content);

              if (!response.result.isLast())
                reports.add(placeholder);

              ((HighFuelAlarmReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, reports.size() - position);
            }
          }
        }
      }

      @Override
      public void onHttpError(int statusCode) {
        isLoading.set(false);
        hasError.set(true);
        // Only a first-page failure with an empty list opens the error dialog tied to onRetry and
        // onClose. Other failures show the status error and step the page back by one.
        if (((HighFuelAlarmReportFragment) view).page == 1 && reports.size() == 0) {
          ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, HighFuelAlarmReportPresenter.this);
        } else {
          ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
          ((HighFuelAlarmReportFragment) view).page--;
        }
      }

    };

    // The user id and the vehicle id are both read fresh on every load.
    String userId = application.getCurrentUser().getUserId();
    Long vehicleId = ((HighFuelAlarmReportFragment) view).vehicle.getVehicleId();
    HashMap<String, Object> map = new HashMap<>();
    map.put("vehicleId", vehicleId);
    map.put("startDate", AppUtils.formatDate(fromDate));
    map.put("endDate", AppUtils.formatDate(toDate));
    map.put("reportType", 11);
    map.put("userId", userId);
    map.put("page", ((HighFuelAlarmReportFragment) view).page);
    // Page size is fixed at 10 rows per request.
    map.put("size", 10);
    map.put("sort", ((HighFuelAlarmReportFragment) view).sortOrder);
    map.put("sortNamedir", ((HighFuelAlarmReportFragment) view).sortField);
    map.put("searchParam", ((HighFuelAlarmReportFragment) view).searchQuery);
    // EmailResponseRelay takes successful emissions and HighFuelAlarmReportErrorForwarder takes
    // errors; both wrap the same listener together with viewModel.
    disposable = viewModel.api.getHighFuelAlarmReports(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new EmailResponseRelay(viewModel, listener), new HighFuelAlarmReportErrorForwarder(viewModel, listener));
    compositeDisposable.add(disposable);
  }

  public void refresh() {
    reports.clear();
    // The adapter exists only after a non-empty first page, hence the null check before notifying.
    if (((HighFuelAlarmReportFragment) view).recyclerView.getAdapter() != null)
      ((HighFuelAlarmReportFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
    fetchReports();
  }

  public interface HighFuelAlarmReportView extends CommandHandler {

  }

  @Override
  public void onRetry() {
    // Invoked from the error dialog after a failed first load to run the same load again.
    fetchReports();
  }
}
