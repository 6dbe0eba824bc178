/*
 * Loads one vehicle's fuel theft report ten rows at a time into the fragment's list. fetchReports
 * builds a parameter map from the fragment's page, sort and search fields and the presenter's date
 * range. It runs the request on the io scheduler and handles the result on the main thread. The
 * callback appends each page to the shared reports list and steps the fragment's page back when a
 * load fails. refresh empties the list and loads again, and onRetry from the error dialog repeats
 * the load.
 */
package app.fuel.report;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.callbacks.FuelTheftReportsErrorConsumer;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.VehicleResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fuel.report.adapter.FuelTheftModifyReportAdapter;
import app.melvedex.FuelTheftReportFragment;
import app.util.time.AppUtils;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FuelTheftModifyReportModel;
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

public class FuelTheftReportPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
  // appended after the last item while more pages remain
  public FuelTheftModifyReportModel placeholder;
  /**
   * Backing list for the adapter. A non-empty first page creates the adapter over this same list,
   * and later pages change the list in place and then notify the adapter about the changed rows.
   */
  public ArrayList<FuelTheftModifyReportModel> reports;

  /**
   * Holds only the most recent request's subscription; each subscription is also added to
   * compositeDisposable.
   */
  public Disposable disposable;
  public CompositeDisposable compositeDisposable;
  /**
   * Read each time fetchReports runs and passed through AppUtils.formatDate, so both dates must be
   * set before the first load.
   */
  public Date fromDate;
  public Date toDate;
  /**
   * Supplies the api object that issues the request, and is also handed to both wrappers around
   * the listener.
   */
  @Inject
  public SensorReportRepository viewModel;
  @Inject
  public ElvadexApplication application;

  /**
   * isLoading is set at the start of each load and cleared on every callback path. hasError is
   * cleared at the start and set again on any failure.
   */
  public ObservableBoolean isLoading;
  public ObservableBoolean hasError;


  public FuelTheftReportView view;


  public FuelTheftReportPresenter(Fragment fragment,
                                  FuelTheftReportView view) {
    super(fragment);
    component.injectFuelTheftReportFragmentViewModel(this);
    this.view = view;
    placeholder = new FuelTheftModifyReportModel();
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
   * Marks the load as running, builds the listener, then requests the fragment's current page.
   * This method never changes the page number itself.
   */
  public void fetchReports() {
    isLoading.set(true);
    hasError.set(false);

    final ResultCallback listener = new ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<FuelTheftModifyReportModel>>>>() {
      @Override
      public void onSuccess(ApiResponse<PaginationResponseModel<ArrayList<FuelTheftModifyReportModel>>> response) {

        int position;
        isLoading.set(false);

        if (StringUtils.isNotEmpty(response.errorMessage)) {
          hasError.set(true);
          ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
          // The page is stepped back only when it is above 1, so a failed later page never leaves
          // it below 1.
          if (((FuelTheftReportFragment) view).page > 1) ((FuelTheftReportFragment) view).page--;
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
          hasError.set(true);
          for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
           ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
          }
          if (((FuelTheftReportFragment) view).page > 1) ((FuelTheftReportFragment) view).page--;
        } else {

          hasError.set(false);

          ((FuelTheftReportFragment) view).hasMorePages = response.result.isLast();

          List<FuelTheftModifyReportModel> content=response.result.getContent();

          // A first page creates a new adapter over reports without clearing the list first;
          // refresh is the method that does the clearing.
          if (((FuelTheftReportFragment) view).page == 1) {

            if (content != null && content.size() != 0) {

              ((FuelTheftReportFragment) view).hideHeader();
              ((FuelTheftReportFragment) view).binding.addButton.show();

              reports.addAll(content);

              if (!response.result.isLast())
                reports.add(placeholder);
              FuelTheftReportFragment fragment = (FuelTheftReportFragment) view;
              // The adapter is stored in the fragment's emptyStateView field and set on the
              // recycler view, where later pages reach it through getAdapter.
              fragment.emptyStateView = new FuelTheftModifyReportAdapter(reports, fragment, fragment);
              fragment.recyclerView.setAdapter(fragment.emptyStateView);


            } else {
              ((FuelTheftReportFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
              ((FuelTheftReportFragment) view).binding.addButton.hide();
            }

          } else {
            // Locating the placeholder gives the index where the appended rows begin. When it is
            // absent, the appended rows begin at the end of the list.
            position = reports.indexOf(placeholder);
            // Example: 10 rows plus the placeholder give index 10. Removing it leaves 10 rows, and
            // adding 10 new rows and the placeholder makes 21, so 11 inserts are notified from
            // index 10. On an empty later page the placeholder stays removed and nothing is
            // inserted.
            if (position != -1) {
              reports.remove(position);

              ((FuelTheftReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
            } else {
              position = reports.size();
            }

            // Notifies every appended row, including the placeholder only when it was added back.
            if (content != null && content.size() > 0) {

              reports.addAll(content);

              if (!response.result.isLast())
                reports.add(placeholder);

              ((FuelTheftReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, reports.size() - position);
            }
          }
        }
      }

      @Override
      public void onHttpError(int statusCode) {
        isLoading.set(false);
        hasError.set(true);
        // A first-page failure with nothing loaded opens the error dialog, which reports back to
        // this presenter's onRetry and onClose. Any other failure keeps the loaded rows, shows the
        // status error and steps the page back by one.
        if (((FuelTheftReportFragment) view).page == 1 && reports.size() == 0) {
          ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, FuelTheftReportPresenter.this);
        } else {
          ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
          ((FuelTheftReportFragment) view).page--;
        }
      }

    };

    List<Long> list = new ArrayList<>();

    // The id list holds the vehicle id when one is set and is empty otherwise.
    if (((FuelTheftReportFragment) view).vehicle.getVehicleId() != null)
      list.add(((FuelTheftReportFragment) view).vehicle.getVehicleId());

    application.getCurrentUser().getUserId();
    HashMap<String, Object> map = new HashMap<>();
    map.put("vehicleIdList", list);
    map.put("fromDate", AppUtils.formatDate(fromDate));
    map.put("toDate", AppUtils.formatDate(toDate));
    map.put("page", ((FuelTheftReportFragment) view).page);
    map.put("size", 10);
    map.put("sort", ((FuelTheftReportFragment) view).sortOrder);
    map.put("sortNamedir", ((FuelTheftReportFragment) view).sortField);
    map.put("searchParam", ((FuelTheftReportFragment) view).searchQuery);
    // VehicleResponseConsumer receives the successful emission and FuelTheftReportsErrorConsumer
    // receives errors; each wraps the same listener together with viewModel.
    disposable = viewModel.api.getFuelTheftReports(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VehicleResponseConsumer(viewModel, listener), new FuelTheftReportsErrorConsumer(viewModel, listener));
    compositeDisposable.add(disposable);
  }

  public void refresh() {
    // Clearing the list and notifying the adapter first removes the old rows from the screen
    // before the new load returns. The page counter is not reset here.
    reports.clear();
    // The adapter is null until a non-empty first page has loaded, so the notify is skipped in
    // that case.
    if (((FuelTheftReportFragment) view).recyclerView.getAdapter() != null)
      ((FuelTheftReportFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
    fetchReports();
  }

  public interface FuelTheftReportView extends CommandHandler {

  }

  @Override
  public void onRetry() {
    // Called back from the error dialog after a failed first load, and repeats the load for the
    // fragment's current page.
    fetchReports();
  }
}
