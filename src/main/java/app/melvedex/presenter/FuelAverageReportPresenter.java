/*
 * Loads the fuel average report page by page and shows it in the fragment's RecyclerView.
 * loadFuelAverageReport stores the filter and sets the loading flags. It then subscribes to the
 * repository API on the io scheduler and takes the result on the main thread. ApiResponseConsumer
 * and ThrowableSink route the outcome into an inline ResultCallback. Page 1 replaces reportItems
 * and builds a new adapter over it. A later page swaps the load-more footer for the new rows and
 * notifies the existing adapter. When a request fails, the filter's page is stepped back, so
 * asking for the next page again repeats the page that failed.
 */
package app.melvedex.presenter;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelAverageReportModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import android.view.View;

import app.api.callbacks.ApiResponseConsumer;
import app.api.callbacks.FuelExpenseReportApiHolder;
import app.api.callbacks.ThrowableSink;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.report.adapter.FuelAverageReportAdapter;
import app.report.filter.MaintenanceReportFilterFragment;
import app.elvadex.report.FuelAverageReportFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class FuelAverageReportPresenter extends FragmentViewModel {
    /**
     * Not assigned in this class; loadFuelAverageReport reads its api and hands it to the consumer
     * and the sink.
     */
    public FuelExpenseReportApiHolder repository;

    public FuelAverageReportView view;
    public MaintenanceReportRequestModel filterRequest;
    /**
     * loadingState is true while a request is in flight; errorState marks whether the last reply
     * failed.
     */
    public ObservableBoolean loadingState, errorState;
    /**
     * The same list object is handed to FuelAverageReportAdapter, so any change here must be
     * followed by a notify call on that adapter.
     */
    public ArrayList<FuelAverageReportModel> reportItems;
    /**
     * A single empty model acts as the footer row; the adapters treat a null id as a footer, and
     * indexOf finds it again.
     */
    public FuelAverageReportModel loadMoreItem;
    public CompositeDisposable compositeDisposable;
    /**
     * Holds only the latest request, while compositeDisposable keeps every request made.
     */
    public Disposable subscription;

    public FuelAverageReportPresenter(Fragment fragment, FuelAverageReportView view) {
        super(fragment);
        component.injectFuelAverageReportFragmentViewModel(this);
        this.view = view;
        this.reportItems = new ArrayList<>();
        this.loadMoreItem = new FuelAverageReportModel();
        loadingState = new ObservableBoolean();
        errorState = new ObservableBoolean();
        this.compositeDisposable = new CompositeDisposable();
    }

    public void loadFuelAverageReport(MaintenanceReportRequestModel filterRequest) {
        this.filterRequest = filterRequest;
        loadingState.set(true);
        errorState.set(false);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int httpResponse) {
                loadingState.set(false);
                errorState.set(true);
                // Both branches show the error. Only the else branch steps the page back, so a
                // failed first load into an empty list keeps page 1. For example, a failing page 3
                // leaves page 2 stored.
                if (FuelAverageReportPresenter.this.filterRequest.getPage() == 1 && reportItems.size() == 0)
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpResponse);
                else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpResponse);
                    FuelAverageReportPresenter.this.filterRequest.setPage(FuelAverageReportPresenter.this.filterRequest.getPage() - 1);
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse<PaginationResponseModel<ArrayList<FuelAverageReportModel>>> response = (ApiResponse<PaginationResponseModel<ArrayList<FuelAverageReportModel>>>) data;
                loadingState.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    errorState.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // The page is only stepped back above 1, so a failed first page stays at 1.
                    if (FuelAverageReportPresenter.this.filterRequest.getPage() > 1) FuelAverageReportPresenter.this.filterRequest.setPage(FuelAverageReportPresenter.this.filterRequest.getPage() - 1);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    errorState.set(true);
                    for (Map.Entry<String, String> error : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(error.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (FuelAverageReportPresenter.this.filterRequest.getPage() > 1) FuelAverageReportPresenter.this.filterRequest.setPage(FuelAverageReportPresenter.this.filterRequest.getPage() - 1);
                } else {
                    errorState.set(false);
                    ((FuelAverageReportFragment) view).lastPage = response.result.isLast();
                    ArrayList<FuelAverageReportModel> reports = response.result.getContent();
                    if (FuelAverageReportPresenter.this.filterRequest.getPage() == 1) {
                        {
                            reportItems.clear();
                            // With no rows, the empty view is shown, the adapter is detached and
                            // the fab is hidden.
                            if (reports == null || reports.size() == 0) {
                                FuelAverageReportFragment fragment = ((FuelAverageReportFragment) view);
                                fragment.binding.emptyView.setVisibility(View.VISIBLE);
                                fragment.recyclerView.setAdapter(null);
                                fragment.binding.fab.hide();
                            } else {
                                FuelAverageReportFragment fragment = ((FuelAverageReportFragment) view);
                                fragment.binding.emptyView.setVisibility(View.GONE);
                                fragment.binding.fab.show();
                                reportItems.addAll(reports); //Add first page of the Fuel Average Report List
                                // The footer is appended only when more pages follow.
                                if (!response.result.isLast())
                                    reportItems.add(loadMoreItem);
                                FuelAverageReportAdapter fuelAverageReportAdapter = new FuelAverageReportAdapter(reportItems, fragment);
                                fragment.adapter = fuelAverageReportAdapter;
                                fragment.recyclerView.setAdapter(fuelAverageReportAdapter);
                            }
                        }
                    } else {
                        // The footer is removed first, so the new rows go where it stood; if it is
                        // missing, they are appended at the end.
                        int index = reportItems.indexOf(loadMoreItem);
                        if (index != -1) {
                            reportItems.remove(index);
                            ((FuelAverageReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(index);
                        } else {
                            index = reportItems.size();
                        }
                        // Worked example: 10 rows plus a footer gives index 10. After the footer
                        // is removed, 5 rows arrive and it is not the last page. The footer goes
                        // back on and notifyItemRangeInserted(10, 6) is sent, or (10, 5) on the
                        // last page. An empty later page only removes the footer.
                        if (reports != null && reports.size() > 0) {
                            reportItems.addAll(reports);
                            if (!response.result.isLast())
                                reportItems.add(loadMoreItem);
                            // The footer is only inserted when more pages follow.
                            ((FuelAverageReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(index, reports.size() + (response.result.isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };
        // Results are observed on the main thread, so the callback can touch views and the adapter
        // directly.
        subscription = repository.api.getFuelAverageReport(this.filterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseConsumer(repository, callback), new ThrowableSink(repository, callback));
        compositeDisposable.add(subscription);
    }

    /**
     * Opens the filter dialog with only the vehicle list enabled; in onAttach the dialog takes its
     * parent fragment first as its ReportFilterListener.
     */
    public void showFilterDialog() {
        DialogFragment filterFragment = MaintenanceReportFilterFragment.newInstance(true, false, false, false);
        filterFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        filterFragment.show(getChildFragmentManager(), MaintenanceReportFilterFragment.class.getName());
    }

    /**
     * Adds nothing to CommandHandler; the callbacks cast the view to FuelAverageReportFragment or
     * BaseFragment to reach its widgets.
     */
    public interface FuelAverageReportView extends CommandHandler {
    }
}
