/*
 * Loads the current user's job cards a page at a time into a list shared with the fragment's
 * RecyclerView adapter. fetchJobCards builds a request from the fragment's page number, search,
 * sort and status fields, and its callback either replaces the list for page 1 or appends later
 * pages, keeping a placeholder row at the end while more pages remain. Errors set errorVisible and
 * usually step the fragment's pageNumber back; an HTTP error on an empty first page opens a retry
 * dialog whose onRetry calls fetchJobCards again, and onClose leaves via a back press.
 */
package app.jobcard.presenter;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.JobCardListErrorConsumer;
import app.api.callbacks.JobCardListResponseConsumer;
import app.api.callbacks.JobCardService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import jobcard.list.adapter.JobCardListAdapter;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.jobcard_management.jobcard.JobcardListFragment;
import com.dorrimex.elvadex.models.JobCardListModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JobcardListPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    public ElvadexApplication application;
    public JobCardService jobCardService;
    // placeholder row appended while more pages can be loaded
    public JobCardListModel loadingItem;
    /**
     * Backing list handed to JobCardListAdapter, so every change to it below is followed by a new
     * adapter or a notify call matching the change.
     */
    public ArrayList<JobCardListModel> jobCards;
    /**
     * Observable flags set for each request: loading is true until a response or HTTP error
     * arrives, errorVisible is true after any error.
     */
    public ObservableBoolean loading;
    public ObservableBoolean errorVisible;
    /**
     * The most recent list request; it is also added to disposables.
     */
    public Disposable disposable;
    public CompositeDisposable disposables;
    public JobcardListView view;

    public JobcardListPresenter(Fragment fragment, JobcardListView view) {
        super(fragment);
        this.view = view;
        component.injectJobcardListFragmentViewModel(this);
        disposables = new CompositeDisposable();
        loadingItem = new JobCardListModel();
        jobCards = new ArrayList<>();
        loading = new ObservableBoolean();
        errorVisible = new ObservableBoolean();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void fetchJobCards() {
        loading.set(true);
        errorVisible.set(false);
        // Cancels a request still in flight, so a reply for an older page or query cannot be
        // applied after this newer one is sent.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                loading.set(false);
                errorVisible.set(true);
                // Only a failed first load with nothing shown gets the retry dialog; otherwise the
                // rows already shown stay and pageNumber drops by one, for example from 3 to 2.
                if (((JobcardListFragment) view).pageNumber == 1 && jobCards.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(code, JobcardListPresenter.this);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                    ((JobcardListFragment) view).pageNumber--;
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                loading.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    errorVisible.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // The guard keeps pageNumber at 1 or more; a failed page 1 leaves it
                    // unchanged.
                    if (((JobcardListFragment) view).pageNumber > 1) ((JobcardListFragment) view).pageNumber--;
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        errorVisible.set(true);
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet())
                            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        if (((JobcardListFragment) view).pageNumber > 1) ((JobcardListFragment) view).pageNumber--;
                    } else {
                        errorVisible.set(false);
                        ((JobcardListFragment) view).hasMorePages = ((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).isLast();
                        // Page 1 replaces the whole list and installs a new adapter over it; for
                        // example 10 rows with more pages to come give 11 rows, the last being
                        // loadingItem.
                        if (((JobcardListFragment) view).pageNumber == 1) {
                            if (((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent() != null && ((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent().size() != 0) {
                                ((JobcardListFragment) view).binding.linearEmpty.setVisibility(View.GONE);
                                jobCards.clear();
                                jobCards.addAll(((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent());
                                if (!(((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).isLast())) {
                                    jobCards.add(loadingItem);
                                }
                                JobcardListFragment fragment = (JobcardListFragment) view;
                                fragment.headerView = new JobCardListAdapter(jobCards, fragment, fragment);
                                fragment.recyclerView.setAdapter(fragment.headerView);
                            } else {
                                // An empty first page clears the list and shows the empty view
                                // instead of the rows.
                                jobCards.clear();
                                if (((JobcardListFragment) view).recyclerView.getAdapter() != null)
                                    ((JobcardListFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
                                ((JobcardListFragment) view).binding.linearEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On later pages the placeholder row is taken off the end and its
                            // index becomes the insertion point; if there is none, new rows go
                            // after the last existing row.
                            int indexOfLastVisibleItem = jobCards.indexOf(loadingItem);
                            if (indexOfLastVisibleItem != -1) {
                                jobCards.remove(indexOfLastVisibleItem);
                                if (((JobcardListFragment) view).recyclerView.getAdapter() != null)
                                    ((JobcardListFragment) view).recyclerView.getAdapter().notifyItemRemoved(indexOfLastVisibleItem);
                            } else {
                                indexOfLastVisibleItem = jobCards.size();
                            }

                            // Example: 10 real rows plus the placeholder at index 10 and a second
                            // page of 10 that is not last: the placeholder is removed, rows land
                            // at 10 to 19, the placeholder returns at 20, and
                            // notifyItemRangeInserted(10, 11) is sent. An empty later page only
                            // removes the placeholder.
                            if (((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent() != null && ((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent().size() > 0) {
                                jobCards.addAll(((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent());
                                boolean isLast = ((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).isLast();
                                if (!isLast) {
                                    jobCards.add(loadingItem);
                                }
                                // new rows plus the loading row, if one was added
                                int insertedCount = ((PaginationResponseModel<ArrayList<JobCardListModel>>) response.result).getContent().size() + (isLast ? 0 : 1);
                                JobcardListFragment fragment = (JobcardListFragment) view;
                                if (fragment.recyclerView.getAdapter() != null)
                                    fragment.recyclerView.getAdapter().notifyItemRangeInserted(indexOfLastVisibleItem, insertedCount);
                            }
                        }
                    }
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // Requests 10 rows per page for the signed-in user, with the remaining filters read from
        // the fragment at the time of the call.
        map.put("entityId", application.getCurrentUser().getUserId());
        map.put("page", ((JobcardListFragment) view).pageNumber);
        map.put("size", 10);
        map.put("searchParam", ((JobcardListFragment) view).searchQuery);
        map.put("sort", ((JobcardListFragment) view).sortField);
        // The fragment's sortOrder is sent as sortNamedir and sortField as sort, as assigned here.
        map.put("sortNamedir", ((JobcardListFragment) view).sortOrder);
        map.put("status", ((JobcardListFragment) view).jobCardStatus);
        // Subscribed on the IO scheduler and observed on the main thread, so the callback may
        // touch the list and views; the handle is kept in disposable for the next call's cancel
        // and also collected in disposables.
        disposable = jobCardService.api.getJobCardList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JobCardListResponseConsumer(jobCardService, callback), new JobCardListErrorConsumer(jobCardService, callback));
        disposables.add(disposable);
    }

    @Override
    public void onRetry() {
        // Repeats the request with the fragment's current pageNumber.
        fetchJobCards();
    }

    public interface JobcardListView extends CommandHandler {
    }
}
