/*
 * Loads paged fuel expense reports for the signed-in user into the reports list that the
 * fragment's adapter shows, and opens the report filter dialog. refreshReports clears the list,
 * then picks the sub-user or main-user endpoint from the user's type. Each load stores the
 * request, raises isLoading and subscribes on an IO thread. Results come back on the main thread
 * to a callback that either rebuilds the list (page 1) or appends to it (later pages). A single
 * footer placeholder marks that more pages remain, and a failure on a later page steps the
 * request's page back by one so the same page is asked for again.
 */
package app.melvedex.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FuelExpenseReportModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import javax.inject.Inject;

import app.api.callbacks.FuelExpenseReportApiHolder;
import app.api.callbacks.MelveDexMainUserErrorConsumer;
import app.api.callbacks.MelveDexMainUserResultConsumer;
import app.api.callbacks.MelveDexSubUserErrorConsumer;
import app.api.callbacks.MelveDexSubUserResultConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.report.adapter.FuelExpenseReportAdapter;
import app.report.filter.MaintenanceReportFilterFragment;
import app.elvadex.report.FuelExpenseReportFragment;

import java.util.ArrayList;
import java.util.Map;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FuelExpenseReportPresenter extends FragmentViewModel {
    /**
     * Handed to FuelExpenseReportAdapter when page 1 loads; later pages and removeLoadingItem pair
     * each change with an adapter notification, so edits made elsewhere need one too.
     */
    public ArrayList<FuelExpenseReportModel> reports;
    /**
     * Collects every load subscription so they can be disposed together.
     */
    public CompositeDisposable disposables;


    public interface MelveDexView extends CommandHandler {
    }

    /**
     * Filled by the component call in the constructor; it is null before that call.
     */
    @Inject
    public FuelExpenseReportApiHolder service;
    public MelveDexView view;
    public MaintenanceReportRequestModel request;
    public UserModel user;
    /**
     * Holds only the most recent load; each load replaces it, and all loads are also kept in
     * disposables.
     */
    public Disposable subscription;
    /**
     * True from the start of a load until its callback runs, whatever the outcome.
     */
    public ObservableBoolean isLoading;
    /**
     * Cleared when a load starts and on a clean reply, even one with no rows; set on every failure
     * path.
     */
    public ObservableBoolean emptyState;
    // Placeholder row appended to the list as a footer while more pages remain
    public FuelExpenseReportModel loadingItem;

    /**
     * The user is read once here from the application, so a later change of user is not picked up
     * by this instance.
     */
    public FuelExpenseReportPresenter(Fragment fragment, MelveDexView view) {
        super(fragment);
        component.injectFuelExpenseReportFragmentViewModel(this);
        this.view = view;
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.reports = new ArrayList<>();
        // A single instance is reused as the footer on every page, so removeLoadingItem can find
        // and drop it before new rows go in.
        this.loadingItem=new FuelExpenseReportModel();
        isLoading = new ObservableBoolean();
        this.emptyState = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * The request's page decides the outcome: page 1 replaces the list and builds a new adapter,
     * and any other page appends. The view must be a FuelExpenseReportFragment that is also a
     * BaseFragment, because the callback casts it to both.
     */
    public void loadMainUserReports(MaintenanceReportRequestModel request) {
        this.request=request;
        isLoading.set(true);
        emptyState.set(false);
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        isLoading.set(false);
                        // On a server message, a page past 1 is stepped back, so a failed page 3
                        // leaves the request at page 2. A failed page 1 keeps its number.
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            emptyState.set(true);
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            if (request.getPage() > 1) request.setPage(request.getPage() - 1);
                            return;
                        }
                        // Each validation entry is shown as its own error toast, and the page is
                        // stepped back the same way.
                        if (response.errorValidations != null && response.errorValidations.size() > 0) {
                            emptyState.set(true);
                            for (Map.Entry<String, String> error : response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(error.getValue(), MDToast.TYPE_ERROR);
                            }
                            if (request.getPage() > 1) request.setPage(request.getPage() - 1);
                            return;
                        }
                        // Errors above return before this, so the last-page flag and the list
                        // change only on a clean reply.
                        emptyState.set(false);

                        ((FuelExpenseReportFragment) view).isLastPage = ((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).isLast();
                        // The content may be null or empty; both checks below treat it as no rows.
                        ArrayList<FuelExpenseReportModel> reportModels = ((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).getContent();
                        // Reads the stored request rather than the parameter, so the page of the
                        // latest request decides replace versus append.
                        if (FuelExpenseReportPresenter.this.request.getPage() == 1) {
                            reports.clear();
                            // An empty first page leaves reports cleared and lets the fragment
                            // show its empty state instead of building an adapter.
                            if (reportModels != null && reportModels.size() != 0) {
                                FuelExpenseReportFragment fragment = (FuelExpenseReportFragment) view;
                                fragment.binding.emptyView.setVisibility(View.GONE);
                                fragment.binding.fab.show();
                                reports.addAll(reportModels);
                                // The footer is appended only while more pages remain, so the last
                                // page ends on a real row.
                                if (!((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).isLast()) {
                                    reports.add(loadingItem);
                                }
                                // A new adapter is built and attached on every page-1 load, which
                                // resets the list to its top.
                                fragment.listAdapter = new FuelExpenseReportAdapter(reports, fragment, fragment);
                                fragment.recyclerView.setAdapter(fragment.listAdapter);
                            } else {
                                ((FuelExpenseReportFragment) view).showEmptyState();
                            }
                        } else {
                            // The footer is taken off before appending, and startPos is where the
                            // new rows begin. For example, with 20 rows plus footer (size 21),
                            // startPos is 20; 20 new rows and a new footer give a notified range
                            // of 21 starting at 20.
                            int startPos = removeLoadingItem();
                            // An empty later page only removes the footer and adds nothing, so no
                            // insertion is notified.
                            if (reportModels != null && reportModels.size() > 0) {
                                reports.addAll(reportModels);
                                // The inserted count notified below adds 1 for this footer when
                                // isLastPage is false, matching this add.
                                if (!((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).isLast()) {
                                    reports.add(loadingItem);
                                }
                                ((FuelExpenseReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(startPos,reportModels.size()+(((FuelExpenseReportFragment) view).isLastPage ? 0 : 1));
                            }
                        }
                    }

                    @Override
                    public void onHttpError(int httpError) {
                        isLoading.set(false);
                        emptyState.set(true);
                        // Both branches show the HTTP error. Only a first page that left the list
                        // empty keeps its number; otherwise the page is stepped back by one.
                        if (request.getPage() == 1 && reports.size() == 0) {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpError);
                        } else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpError);
                            request.setPage(request.getPage() - 1);
                            //To handle page no(decrement)
                        }
                    }
                };
        // The call runs on an IO thread, and its result is observed on the main thread so the
        // callback can touch views directly.
        this.subscription =
                service.api.getFuelExpenseReportForMainUser(this.request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MelveDexMainUserResultConsumer(service, callback), new MelveDexMainUserErrorConsumer(service, callback));

        this.disposables.add(this.subscription);
    }


    /**
     * Same flow as loadMainUserReports, using the sub-user endpoint and consumers. Here the
     * validation branch uses else instead of return, with the same effect.
     */
    public void loadSubUserReports(MaintenanceReportRequestModel request) {
        this.request=request;
        isLoading.set(true);
        emptyState.set(false);
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        isLoading.set(false);
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            emptyState.set(true);
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            if (request.getPage() > 1) request.setPage(request.getPage() - 1);
                            return;
                        }
                        // Validation errors toast once per entry and step a page past 1 back by
                        // one.
                        if (response.errorValidations != null && response.errorValidations.size() > 0) {
                            emptyState.set(true);
                            for (Map.Entry<String, String> error : response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(error.getValue(), MDToast.TYPE_ERROR);
                            }
                            if (request.getPage() > 1) request.setPage(request.getPage() - 1);
                        } else {
                            emptyState.set(false);

                            ((FuelExpenseReportFragment) view).isLastPage = ((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).isLast();
                            ArrayList<FuelExpenseReportModel> reportModels = ((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).getContent();
                            // The page of the latest stored request decides whether rows replace
                            // or append.
                            if (FuelExpenseReportPresenter.this.request.getPage() == 1) {
                                reports.clear();
                                if (reportModels != null && reportModels.size() != 0) {
                                    FuelExpenseReportFragment fragment = (FuelExpenseReportFragment) view;
                                    fragment.binding.emptyView.setVisibility(View.GONE);
                                    fragment.binding.fab.show();
                                    reports.addAll(reportModels);
                                    if (!((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).isLast()) {
                                        reports.add(loadingItem);
                                    }
                                    fragment.listAdapter = new FuelExpenseReportAdapter(reports, fragment, fragment);
                                    fragment.recyclerView.setAdapter(fragment.listAdapter);
                                } else {
                                    ((FuelExpenseReportFragment) view).showEmptyState();
                                }
                            } else {
                                // The footer is removed first; startPos marks where appended rows
                                // begin for the insert notification.
                                int startPos = removeLoadingItem();
                                if (reportModels != null && reportModels.size() > 0) {
                                    reports.addAll(reportModels);
                                    if (!((PaginationResponseModel<ArrayList<FuelExpenseReportModel>>) response.result).isLast()) {
                                        reports.add(loadingItem);
                                    }
                                    ((FuelExpenseReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(startPos, reportModels.size() + (((FuelExpenseReportFragment) view).isLastPage ? 0 : 1));
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpError(int httpError) {
                        // HTTP failures show the error in both branches. Only a first page with an
                        // empty list keeps its page number.
                        emptyState.set(true);
                        isLoading.set(false);
                        if (request.getPage() == 1 && reports.size() == 0) {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpError);
                        } else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpError);
                            request.setPage(request.getPage() - 1);
                            //To handle page no(decrement)
                        }
                    }
                };
        // The subscription runs on an IO thread and delivers results on the main thread, as in the
        // main-user load.
        this.subscription =
                service.api.getFuelExpenseReportForSubUser(this.request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MelveDexSubUserResultConsumer(service, callback), new MelveDexSubUserErrorConsumer(service, callback));

        this.disposables.add(this.subscription);
    }


    /**
     * Clears the rows and tells the adapter before the new request, so stale rows vanish at once.
     * Before the first page-1 success there is no adapter, hence the null check.
     */
    public void refreshReports(MaintenanceReportRequestModel request) {
        this.request=request;
        reports.clear();
        FuelExpenseReportFragment fragment = (FuelExpenseReportFragment) view;
        if(fragment.recyclerView.getAdapter()!=null) {
            fragment.recyclerView.getAdapter().
                    notifyDataSetChanged();
        }

        // A user type of exactly "4" uses the sub-user endpoint; any other value uses the
        // main-user one.
        if(user.getUserType().equals("4")){
            loadSubUserReports(this.request);
        }else
            loadMainUserReports(this.request);
    }

    public void showFilterDialog(){
        // Builds the filter dialog with the flags given to newInstance.
        DialogFragment addFragment = MaintenanceReportFilterFragment.newInstance(true, true, false, false);
        addFragment.setStyle(DialogFragment.STYLE_NO_TITLE,R.style.AlertDialogTheme);
        // The dialog is tagged with the filter class's name.
        addFragment.show(getChildFragmentManager(), MaintenanceReportFilterFragment.class.getName());
    }

    /**
     * Removes the footer row and returns where it was, or the list's end when it was absent,
     * which is where the new rows start.
     */
    private int removeLoadingItem() {
        // When the footer is found, its removal is notified so the adapter's positions stay in
        // step before the insert range is computed. When it is absent, a list of 15 returns 15.
        int position = reports.indexOf(loadingItem);
        if (position != -1) {
            reports.remove(position);
            ((FuelExpenseReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
        } else {
            position = reports.size();
        }
        return position;
    }


}
