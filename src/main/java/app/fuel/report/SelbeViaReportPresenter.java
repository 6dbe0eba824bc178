/*
 * Lists one vehicle's SelbeVia report ten rows at a time and starts sensor report downloads for
 * it. fetchReports sends the vehicle id, user id, and the fragment's page, sort and search values,
 * runs the request on the io scheduler and handles the result on the main thread. The callback
 * appends each page to the shared reports list and rolls the fragment's pageNumber back on
 * failure. downloadReport hands the reply to a SelbeViaDownloadCallback that saves or reports the
 * file. refresh and onRetry both load again.
 */
package app.fuel.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.callbacks.SelbeViaReportsResponseForwarder;
import app.api.callbacks.OrderErrorRelay;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.SensorReportStringCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fuel.report.adapter.SelbeViaReportAdapter;
import app.melvedex.SelbeViaReportFragment;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.models.SelbeViaReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SelbeViaReportPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
  // appended after the last item while more pages remain
  public SelbeViaReportModel placeholder;
  /**
   * Backing list for the adapter that a non-empty first page creates; later pages modify this list
   * and notify the adapter.
   */
  public ArrayList<SelbeViaReportModel> reports;

  /**
   * Latest list subscription only; every subscription is also kept in compositeDisposable.
   */
  public Disposable disposable;
  public CompositeDisposable compositeDisposable;

  @Inject
  public SensorReportRepository viewModel;
  @Inject
  public ElvadexApplication application;

  /**
   * isLoading is cleared on every callback path. hasError is set on any failure and cleared on a
   * good reply.
   */
  public ObservableBoolean isLoading;
  public ObservableBoolean hasError;

  public SelbeViaReportView view;


  public SelbeViaReportPresenter(Fragment fragment,
                                   SelbeViaReportView view) {
    super(fragment);
    component.injectSelbeViaReportFragmentViewModel(this);
    this.view = view;
    placeholder = new SelbeViaReportModel();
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
   * Requests the fragment's current pageNumber; advancing the page is not done here.
   */
  public void fetchReports() {
    isLoading.set(true);
    hasError.set(false);

    final ResultCallback listener = new ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<SelbeViaReportModel>>>>() {
      @Override
      public void onSuccess(ApiResponse<PaginationResponseModel<ArrayList<SelbeViaReportModel>>> response) {

        int position;
        isLoading.set(false);

        if (StringUtils.isNotEmpty(response.errorMessage)) {
          hasError.set(true);
          ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
          // The guard keeps pageNumber at 1 or above after a failed later page.
          if (((SelbeViaReportFragment) view).pageNumber > 1) ((SelbeViaReportFragment) view).pageNumber--;
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
          hasError.set(true);
          for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
          }
          if (((SelbeViaReportFragment) view).pageNumber > 1) ((SelbeViaReportFragment) view).pageNumber--;
        } else {

          hasError.set(false);

          ((SelbeViaReportFragment) view).isLastPage = response.result.isLast();

          // A first page builds a new adapter over reports without clearing the list first; only
          // refresh clears it.
          if (((SelbeViaReportFragment) view).pageNumber == 1) {

            if (response.result.getContent() != null && response.result.getContent().size() != 0) {

              ((SelbeViaReportFragment) view).hideEmptyView();
              ((SelbeViaReportFragment) view).binding.fab.show();

              reports.addAll(response.result.getContent());

              if (!response.result.isLast())
                reports.add(placeholder);
              SelbeViaReportFragment fragment = (SelbeViaReportFragment) view;
              // The adapter is stored in the fragment's filterSheet field and set on the recycler
              // view that later pages notify.
              fragment.filterSheet = new SelbeViaReportAdapter(reports, fragment, fragment);
              fragment.recyclerView.setAdapter(fragment.filterSheet);


            } else {
              ((SelbeViaReportFragment) view).binding.container.setVisibility(View.VISIBLE);
              ((SelbeViaReportFragment) view).binding.fab.hide();
            }

          } else {
            // indexOf matches the single placeholder instance, so position is where the new rows
            // start. When no placeholder is found, the new rows start at the end of the list.
            position = reports.indexOf(placeholder);
            // Example: 10 rows plus the placeholder give index 10. Once it is removed, new rows
            // are inserted starting at index 10.
            if (position != -1) {
              reports.remove(position);
              ((SelbeViaReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
            } else
              position = reports.size();

            // The inserted count adds one for a re-added placeholder, and none on the last page. For
            // example, 10 rows make 11 notified while more pages remain.
            if (response.result.getContent() != null && response.result.getContent().size() > 0) {

              // A last page of 4 rows adds no placeholder, so exactly 4 inserts are notified.
              reports.addAll(response.result.getContent());

              if (!response.result.isLast())
                reports.add(placeholder);

              ((SelbeViaReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, response.result.getContent().size() + (response.result.isLast() ? 0 : 1));
            }
          }
        }
      }

      @Override
      public void onHttpError(int statusCode) {
        hasError.set(true);
        isLoading.set(false);
        // Only a failure on page 1 with nothing loaded opens the error dialog that calls back
        // onRetry and onClose. Any other failure shows the status error and lowers pageNumber by
        // one.
        if (((SelbeViaReportFragment) view).pageNumber == 1 && reports.size() == 0) {
          ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, SelbeViaReportPresenter.this);
        } else {
          ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
          ((SelbeViaReportFragment) view).pageNumber--;
        }
      }

    };


    String userId = application.getCurrentUser().getUserId();
    Long vehicleId = ((SelbeViaReportFragment) view).vehicle.getVehicleId();
    HashMap<String, Object> map = new HashMap<>();
    map.put("vehicleId", vehicleId);
    map.put("userId", userId);
    map.put("page", ((SelbeViaReportFragment) view).pageNumber);
    // Page size is fixed at 10 rows per request.
    map.put("size", 10);
    map.put("sort", ((SelbeViaReportFragment) view).sortOrder);
    map.put("sortNamedir", ((SelbeViaReportFragment) view).sortField);
    map.put("searchParam", ((SelbeViaReportFragment) view).searchQuery);
    // SelbeViaReportsResponseForwarder takes successful emissions and OrderErrorRelay takes
    // errors, each wrapping the same listener together with viewModel.
    disposable = viewModel.api.getSelbeViaReports(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SelbeViaReportsResponseForwarder(viewModel, listener), new OrderErrorRelay(viewModel, listener));
    compositeDisposable.add(disposable);
  }

  public void refresh() {
    reports.clear();
    // Skipped until a non-empty first page has created the adapter.
    if (((SelbeViaReportFragment) view).recyclerView.getAdapter() != null)
      ((SelbeViaReportFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
    fetchReports();
  }

  /**
   * Shows the progress indicator, then queues the download. The same model goes to the request and
   * to SelbeViaDownloadCallback, which dismisses the fragment's loader on success or hides the
   * progress indicator on an HTTP failure.
   */
  public void downloadReport(DownloadSensorReportModel model) {
    view.showProgressIndicator();
    viewModel.api.downloadSensorReport(model)
        .enqueue(new SensorReportStringCallback(viewModel, new SelbeViaDownloadCallback(this, model)));
  }

  public interface SelbeViaReportView extends CommandHandler {

  }

  @Override
  public void onRetry() {
    // Called back by the error dialog after a failed first load, and runs the load again.
    fetchReports();
  }
}
