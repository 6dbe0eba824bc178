/*
 * Drives the automated trip report screen. loadBestMatches pages through best-match trip reports
 * ten at a time, and loadSuggestions pages through one report's alternative trips three at a time;
 * both run over RxJava and deliver results on the main thread. Each callback writes straight into
 * the AdvancedAutomatedTripReportFragment behind view, changing its pageNumber, adapter and rows,
 * so view must be that fragment. Report rows build up in reports, which becomes the fragment's
 * reportList, so later pages and other callbacks edit the same rows. A shared placeholder object
 * marks the trailing load-more row in each list; it is removed before a page is appended and added
 * back only while more may follow.
 */
package app.trip.report;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import javax.inject.Inject;

import app.api.callbacks.BestMatchListResponseSink;
import app.api.callbacks.EntityResponseRelay;
import app.api.callbacks.BestMatchListErrorConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.TypeErrorRelay;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.talnonex.ui.AdvancedAutomatedTripReportFragment;
import app.trips.adapters.AdvancedTripReportAdapter;
import app.tripreport.filter.TripReportFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AutomatedTripViewModel extends FragmentViewModel {
    @Inject
    public TripService repository;
    /**
     * Collects every subscription these methods start so they can be disposed together; the
     * disposable field below only keeps the most recent one.
     */
    public CompositeDisposable disposables;
    public AutomatedTripView view;
    /**
     * loading is true while a best-match request is in flight; hasError is set on an HTTP error,
     * an error message or validation errors, and cleared on a good page.
     */
    public ObservableBoolean loading, hasError;
    /**
     * Rows shown after the first non-empty page: real reports followed, while more pages remain,
     * by loadMoreReport.
     */
    public ArrayList<AdvancedAutomatedTripReportModel> reports;
    public Disposable disposable;
    public UserModel user;
    /**
     * Single placeholder instances appended at the end of the report and suggestion lists as the
     * load-more row; indexOf on them finds where the next page must be inserted.
     */
    public AdvancedAutomatedTripReportModel loadMoreReport;
    public AutomatedTripSuggestionModel loadMoreSuggestion;

    public AutomatedTripViewModel(Fragment fragment, AutomatedTripView view) {
        super(fragment);
        // Injection fills repository here, so it must run before any load method is called.
        component.injectAutomatedTripFragmentViewModel(this);
        this.view = view;
        // The current user's type and id are sent with every best-match request.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        reports = new ArrayList<>();
        loadMoreReport = new AdvancedAutomatedTripReportModel();
        loadMoreSuggestion = new AutomatedTripSuggestionModel();
        loadMoreSuggestion.setTripId("");
        loadMoreReport.setTripId("");
        loading = new ObservableBoolean();
        hasError = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * Requests the page named by the fragment's pageNumber, which the caller advances before
     * asking for more; on failure of a later page the callbacks step it back by one so the same
     * page can be requested again.
     */
    public void loadBestMatches() {
        loading.set(true);
        hasError.set(false);
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onHttpError(int code) {
                        loading.set(false);
                        hasError.set(true);
                        // On the first page with nothing shown yet the error is only displayed; in
                        // any other case pageNumber is also rolled back after the message.
                        if (((AdvancedAutomatedTripReportFragment) view).pageNumber == 1 && reports.size() == 0) {
                            ((BaseActivity) (((BaseFragment) view).getActivity())).showError(code);

                            return;
                        }
                    ((BaseActivity) (((BaseFragment) view).getActivity())).showError(code);
                    ((AdvancedAutomatedTripReportFragment) view).pageNumber--;

                    }

                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        loading.set(false);

                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            hasError.set(true);
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            // Rolling back only when pageNumber is above 1 keeps it from dropping
                            // below 1 after an error message.
                            if (((AdvancedAutomatedTripReportFragment) view).pageNumber > 1) ((AdvancedAutomatedTripReportFragment) view).pageNumber--;
                            return;
                        }

                        // Each validation message is shown as its own toast, and no rows are added
                        // while any are present.
                        if (response.errorValidations != null && response.errorValidations.size() > 0) {
                            hasError.set(true);
                            for (Object entry : response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
                            }
                            if (((AdvancedAutomatedTripReportFragment) view).pageNumber > 1) ((AdvancedAutomatedTripReportFragment) view).pageNumber--;
                        } else {
                            hasError.set(false);
                            PaginationResponseModel page = (PaginationResponseModel) response.result;
                            ((AdvancedAutomatedTripReportFragment) view).hasMorePages = page.isLast();
                            ArrayList list = (ArrayList) page.getContent();
                            AdvancedAutomatedTripReportFragment fragment = (AdvancedAutomatedTripReportFragment) view;
                            if (fragment.pageNumber == 1) {
                                // An empty or null first page shows the no-data layout, installs
                                // an adapter over that list and hides the action button.
                                if (list == null || list.size() == 0) {
                                    fragment.binding.linearLayout.setVisibility(View.VISIBLE);
                                    fragment.reportList = list;
                                    fragment.itemViewHolder = new AdvancedTripReportAdapter(list, fragment, fragment);
                                    fragment.recyclerView.setAdapter(fragment.itemViewHolder);
                                    fragment.binding.fab.hide();
                                } else {
                                fragment.hideNoDataView();

                                    fragment.binding.fab.show();

                                    // A non-empty first page is appended to reports, plus the
                                    // placeholder unless the server marks it as the last page, and
                                    // reports becomes both reportList and the adapter's list.
                                    reports.addAll(list);
                                    if (!page.isLast())
                                        reports.add(loadMoreReport);

                                    fragment.reportList = reports;
                                    fragment.itemViewHolder = new AdvancedTripReportAdapter(reports, fragment, fragment);
                                    fragment.recyclerView.setAdapter(fragment.itemViewHolder);
                                }

                            } else {

                                // For later pages the placeholder's position is where new rows
                                // begin. Example: 10 reports plus placeholder gives index 10; the
                                // placeholder is removed there, and a non-last page of 10 adds 10
                                // rows plus a new placeholder, so 11 rows are announced from
                                // position 10.
                                int index = reports.indexOf(loadMoreReport);
                                if (index != -1) {
                                    reports.remove(index);
                                    fragment.recyclerView.getAdapter().notifyItemRemoved(index);
                                } else {
                                    // Without a sentinel the new page goes at the end.
                                    index = reports.size();
                                }

                                // An empty later page only removes the placeholder and inserts
                                // nothing.
                                if (list != null && list.size() > 0) {
                                    reports.addAll(list);
                                    if (!page.isLast())
                                        reports.add(loadMoreReport);

                                    // The +1 counts a new sentinel only when one was added.
                                    fragment.recyclerView.getAdapter().notifyItemRangeInserted(index, page.isLast() ? list.size() : list.size() + 1);
                                }


                            }
                        }
                    }
                };
        // Query: vehicle, date range and route from the fragment's filters, the requesting user's
        // type and id, page size 10 and the current page number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", ((AdvancedAutomatedTripReportFragment) view).vehicleId);
        map.put("startDate", ((AdvancedAutomatedTripReportFragment) view).startDate);
        map.put("endDate", ((AdvancedAutomatedTripReportFragment) view).endDate);
        map.put("routeId", ((AdvancedAutomatedTripReportFragment) view).routeId);
        map.put("requestedBy", user.getUserType());
        map.put("requestedById", user.getUserId());
        map.put("size", 10);
        map.put("page", ((AdvancedAutomatedTripReportFragment) view).pageNumber);
        // The request runs on the io scheduler and the callbacks run on the main thread, which the
        // view updates inside them depend on.
        disposable = repository.tripApi.getAdvancedAutomatedTripBestMatchList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BestMatchListResponseSink(repository, callback), new BestMatchListErrorConsumer(repository, callback));
        disposables.add(disposable);
    }
    /**
     * Fetches one page of three alternative trips for report, using the report's pageNo read at
     * call time; the caller advances pageNo before asking for more, and onHttpError steps it back
     * when a later page fails.
     */
    public void loadSuggestions(AdvancedAutomatedTripReportModel report) {
        view.showProgressIndicator();
        String tripId = report.getTripId();
        int pageNo = report.getPageNo();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                if (report.getPageNo() == 1 && report.getSuggestionModelArrayList().size() == 0) {
                    ((BaseActivity) (((BaseFragment) view).getActivity())).showError(code);
                    return;
                }
                ((BaseActivity) (((BaseFragment) view).getActivity())).showError(code);
                report.setPageNo(report.getPageNo() - 1);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                ((AdvancedAutomatedTripReportFragment) view).progressIndicator.dismiss();
                // The result is read as a pagination model without checking errorMessage first,
                // unlike loadBestMatches.
                ArrayList list = (ArrayList) ((PaginationResponseModel) response.result).getContent();
                // First page: no rows opens the no-suggestions dialog; otherwise the rows are
                // stored on the report and the suggestions fragment is shown for it.
                if (report.getPageNo() == 1) {
                    if (list == null || list.size() == 0) {
                        ((AdvancedAutomatedTripReportFragment) view).showNoSuggestionsDialog();
                    } else {
                        ((AdvancedAutomatedTripReportFragment) view).hideNoDataView();
                        report.getSuggestionModelArrayList().addAll(list);
                        // A full page of three is taken to mean more may follow, so the
                        // placeholder is appended; a shorter page ends the list.
                        if (list.size() >= 3)
                            report.getSuggestionModelArrayList().add(loadMoreSuggestion);
                        report.getSuggestionModelArrayList();
                        ((AdvancedAutomatedTripReportFragment) view).showSuggestionsFragment(report);
                    }
                } else {
                    // Later pages insert at the placeholder's position. With 3 suggestions plus
                    // placeholder, index 3 is removed, and a full page of 3 adds 3 rows plus a new
                    // placeholder, announcing 4 rows from position 3.
                    int index = report.getSuggestionModelArrayList().indexOf(loadMoreSuggestion);
                    if (index != -1) {
                        report.getSuggestionModelArrayList().remove(index);
                        report.getRecyclerView();
                        ((AdvancedAutomatedTripReportFragment) view).suggestionsFragment.recyclerView.getAdapter().notifyItemRemoved(index);
                    } else {
                        index = report.getSuggestionModelArrayList().size();
                    }

                    if (list != null && list.size() > 0) {
                        report.getSuggestionModelArrayList().addAll(list);
                        if (list.size() >= 3)
                            report.getSuggestionModelArrayList().add(loadMoreSuggestion);

                        report.getRecyclerView();
                        ((AdvancedAutomatedTripReportFragment) view).suggestionsFragment.recyclerView.getAdapter().notifyItemRangeInserted(index, list.size() >= 3 ? list.size() + 1 : list.size());
                    }
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("tripId", tripId);
        map.put("page", pageNo);
        // Page size 3 matches the size >= 3 test that decides whether the placeholder is added.
        map.put("size", 3);
        disposable = repository.tripApi.getAdvancedAutomatedTripSuggestionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EntityResponseRelay(repository, callback), new TypeErrorRelay(repository, callback));
        disposables.add(disposable);
    }
    /**
     * Opens the trip report filter dialog in the child fragment manager, tagged with its class
     * name.
     */
    public void showDialog() {
        DialogFragment dialog = TripReportFilterDialog.newInstance(true, true);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        dialog.show(getChildFragmentManager(), TripReportFilterDialog.class.getName());
    }

    /**
     * The callbacks cast this view to AdvancedAutomatedTripReportFragment and BaseFragment, so
     * only that fragment can be passed in.
     */
    public interface AutomatedTripView extends CommandHandler {
    }
}
