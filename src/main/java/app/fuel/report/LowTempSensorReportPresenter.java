/*
 * Fetches one page at a time of sensor report rows for the fragment's vehicle, sensor, date range,
 * sort and search, and keeps them in a list that backs the fragment's RecyclerView. Paging state
 * lives on the fragment: the fragment sets page before each call, and this class copies isLastPage
 * back to it and lowers page again when a fetch fails. A first page builds a new adapter over the
 * list. Later pages take the footer placeholder off the end, append the new rows and notify only
 * the inserted range. reload empties the list before fetching again, and onRetry repeats the last
 * request from the error dialog.
 */
package app.fuel.report;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.LowTempSensorReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.LowTempSensorReportConsumer;
import app.api.callbacks.LowTempSensorReportErrorConsumer;
import app.api.callbacks.SensorReportRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.FragmentViewModel;
import app.base.CommandHandler;
import app.export.StringUtils;
import app.melvedex.LowTempSensorReportFragment;
import app.fuel.report.adapter.LowTempSensorReportAdapter;
import app.util.time.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LowTempSensorReportPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback{
    public LowTempSensorReportView view;
    /**
     * The adapter built on the first page shares this list, so it is changed in place and each
     * notify call is given the positions it had just before the change.
     */
    public ArrayList<LowTempSensorReportModel> reports;
    // Placeholder row kept at the end of the list while more pages remain
    public LowTempSensorReportModel footerItem;
    /**
     * Both flags are set at the start of loadReports and again in every callback path, so they
     * reflect only the latest request.
     */
    public ObservableBoolean isLoading, isError;
    public CompositeDisposable compositeDisposable;
    /**
     * Read by loadReports and sent as ISO UTC strings, so both must be set before the first load.
     */
    public Date startDate, endDate;

    @Inject
    public SensorReportRepository repository;
    @Inject
    public ElvadexApplication application;
    /**
     * The latest subscription; each one is also added to compositeDisposable.
     */
    public Disposable disposable;


    public LowTempSensorReportPresenter(Fragment fragment, LowTempSensorReportView view) {
        super(fragment);
        // The repository and application fields stay null until this injection runs, so it comes
        // before any load.
        component.injectLowTempSensorReportFragmentViewModel(this);
        this.view = view;
        // One instance is reused for the whole list, so indexOf can find it again when the next
        // page arrives.
        footerItem = new LowTempSensorReportModel();
        reports = new ArrayList<>();
        isLoading = new ObservableBoolean();
        isError = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }


    public void loadReports() {
        isLoading.set(true);
        isError.set(false);

        String userId = application.getCurrentUser().getUserId();
        // The view must be a LowTempSensorReportFragment. Request values are read from it at call
        // time, so the caller moves page forward before calling.
        LowTempSensorReportFragment fragment = (LowTempSensorReportFragment) view;
        Long vehicleId = fragment.vehicle.getVehicleId();
        int page = fragment.page;
        String sortField = fragment.sortField;
        String sortOrder = fragment.sortOrder;
        String searchParam = fragment.searchQuery;
        String sensorId = fragment.sensorId;

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;

                isLoading.set(false);

                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    isError.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // Rolls page back so the next request asks for the same page again. Page 1 is
                    // never lowered on this path.
                    if (fragment.page > 1) fragment.page = fragment.page - 1;
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    isError.set(true);

                    // Each validation message is shown as its own error toast.
                    for (Object item : response.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseFragment) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (fragment.page > 1) fragment.page = fragment.page - 1;

                } else {
                    isError.set(false);

                    PaginationResponseModel pageResult = (PaginationResponseModel) response.result;
                    LowTempSensorReportFragment fragment = (LowTempSensorReportFragment) view;
                    fragment.isLastPage = pageResult.isLast();

                    ArrayList<LowTempSensorReportModel> newData = (ArrayList<LowTempSensorReportModel>) pageResult.getContent();

                    // The page 1 branch adds to reports without clearing it first. reload empties
                    // it beforehand, so the new adapter starts with only this page.
                    if (fragment.page == 1) {

                        if (newData != null && newData.size() != 0) {
                            fragment.hideEmptyState();
                            fragment.binding.fab.show();
                            reports.addAll(newData);

                            // The footer goes on only while the server reports more pages, so the
                            // last page shows no placeholder.
                            if (!pageResult.isLast()) {
                                reports.add(footerItem);
                            }
                            fragment.detailsHolder = new LowTempSensorReportAdapter(reports, fragment, fragment);
                            fragment.recyclerView.setAdapter(fragment.detailsHolder);
                        } else {
                            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
                            fragment.binding.fab.hide();
                        }
                    }
                    else{
                        // Example: 10 rows plus the footer at index 10. The footer is removed at
                        // 10, then 10 new rows and a new footer are added, and
                        // notifyItemRangeInserted(10, 11) is called.
                        int spos = reports.indexOf(footerItem);
                        if (spos!=-1) {
                            reports.remove(spos);
                            // Assumes the adapter set on page 1 is still attached.
                            fragment.recyclerView.getAdapter().notifyItemRemoved(spos);
                        } else {
                            // If no footer was present, new rows go in at the end of the list.
                            spos = reports.size();
                        }

                        if(newData!=null && newData.size() > 0) {

                            reports.addAll(newData);

                            boolean hasFooter = !pageResult.isLast();
                            if(hasFooter){
                                reports.add(footerItem);
                            }

                            fragment.recyclerView.getAdapter().notifyItemRangeInserted(spos, newData.size() + (hasFooter ? 1 : 0));

                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                isLoading.set(false);
                isError.set(true);
                LowTempSensorReportFragment fragment = (LowTempSensorReportFragment) view;
                // When the first page fails with nothing on screen, a dialog is shown whose retry
                // comes back through onRetry. Otherwise a toast is shown and page is stepped back.
                if(fragment.page == 1 && reports.size()==0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(errorCode, LowTempSensorReportPresenter.this);
                }
                else{
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                    fragment.page = fragment.page - 1;   // Fetch failed for this particular page

                }
            }
        };

        // Request parameters: reportType 8 and a page size of 10 are fixed, and the rest come from
        // the fragment and the date fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", vehicleId);
        map.put("startDate", AppUtils.formatIsoUtc(startDate));
        map.put("endDate", AppUtils.formatIsoUtc(endDate));
        map.put("reportType", 8);
        map.put("userId", userId);
        map.put("page", page);
        map.put("size", 10);
        map.put("sort", sortOrder);
        map.put("sortNamedir", sortField);
        map.put("searchParam", searchParam);
        map.put("sensorId", sensorId);
        // The call runs on the io scheduler and delivers to the main thread, so the callback can
        // change views directly.
        disposable = repository.api.getLowTempSensorReports(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LowTempSensorReportConsumer(repository, callback),
                        new LowTempSensorReportErrorConsumer(repository, callback));
        compositeDisposable.add(disposable);
    }

    public void reload(){
        // Clears the rows and notifies before fetching, so old rows are gone while page 1 loads.
        // The adapter is null until a first page has succeeded, hence the check.
        reports.clear();

        LowTempSensorReportFragment fragment = (LowTempSensorReportFragment) view;
        if(fragment.recyclerView.getAdapter()!=null)
            fragment.recyclerView.getAdapter().notifyDataSetChanged();

        loadReports();
    }

    @Override
    public void onRetry() {
        // Repeats the request with the fragment's current page and does not clear the list.
        loadReports();
    }


    public interface LowTempSensorReportView extends CommandHandler {
    }
}
