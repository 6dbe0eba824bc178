/*
 * Drives a paged job card report list. loadJobCards requests one page of 10 using the fragment's
 * page number, search and sort settings together with this model's date and driver filter, then
 * merges the reply into jobCards. Page 1 replaces the list and gets a new adapter; later pages
 * drop the trailing placeholder and append with range notifications. The placeholder is appended
 * while more pages remain, and the adapter shows items with no job id as its load-more footer.
 * Errors roll the fragment's page number back. A first-page HTTP error opens a dialog whose retry
 * reloads.
 */
package jobcard.report.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.jobcard_management.reports.JobcardReportFragment;
import com.dorrimex.elvadex.models.JobCardReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.JobCardService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import jobcard.report.fragment.JobcardReportDateFilterFragment;
import jobcard.report.adapter.JobcardReportAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class JobcardReportViewModel extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    public ElvadexApplication app;
    public CompositeDisposable disposables;

    public JobCardService repository;
    public JobcardReportView view;
    /**
     * Only the latest page request is kept, so starting another one can cancel it.
     */
    public Disposable request;

    public ArrayList<JobCardReportModel> jobCards;
    public ObservableBoolean loadingFlag;
    public ObservableBoolean loadMoreFlag;

    /**
     * One instance is reused for every page, so indexOf can find the trailing footer entry before
     * the next page is appended.
     */
    public JobCardReportModel placeholderModel;

    public Date fromDate;
    public Date toDate;
    public Long driverId;

    public JobcardReportViewModel(Fragment fragment, JobcardReportView view) {
        super(fragment);
        this.view = view;

        component.injectJobcardReportFragmentViewModel(this);

        disposables = new CompositeDisposable();

        placeholderModel = new JobCardReportModel();
        jobCards = new ArrayList<>();

        loadingFlag = new ObservableBoolean();
        loadMoreFlag = new ObservableBoolean();
    }

    public void refreshJobCards() {
        // Clearing and notifying before the reload keeps an existing adapter from showing rows
        // that are no longer in the list; before the first page is shown there is no adapter to
        // notify.
        jobCards.clear();
        if (((JobcardReportFragment) view).recyclerView.getAdapter() != null)
            ((JobcardReportFragment) view).recyclerView.getAdapter().notifyDataSetChanged();

        loadJobCards();
    }

    public void loadJobCards() {
        loadingFlag.set(true);
        loadMoreFlag.set(false);

        // Cancelling the previous request keeps a late reply to an older page or filter from being
        // merged into the list.
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }

        request = repository.getJobCardReport(app.getCurrentUser().getUserId(), fromDate, toDate, driverId, ((JobcardReportFragment) view).pageNumber, 10, ((JobcardReportFragment) view).searchQuery, ((JobcardReportFragment) view).sortField, ((JobcardReportFragment) view).sortOrder, new ResultCallback() {

            @Override
            public void onHttpError(int status) {
                loadingFlag.set(false);
                loadMoreFlag.set(true);

                // An HTTP error on page 1 with nothing shown opens an error dialog with this model
                // as its callback, so onRetry or onClose handle the answer; otherwise a toast is
                // shown and pageNumber goes back one, e.g. a failed page 3 leaves it at 2.
                if (((JobcardReportFragment) view).pageNumber == 1 && jobCards.size() == 0) {
                    // first page error
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(status, JobcardReportViewModel.this);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(status);

                    // revert the page count in case of a load more error
                    ((JobcardReportFragment) view).pageNumber--;
                }
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse<PaginationResponseModel<List<JobCardReportModel>>> response = (ApiResponse) result;

                boolean success = true;
                loadingFlag.set(false);

                // An error message takes precedence; validation errors are only shown when there
                // is no message.
                if (StringUtils.isNotEmpty(response.errorMessage)) {

                    loadMoreFlag.set(true);
                    success = false;
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {

                    loadMoreFlag.set(true);
                    success = false;
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                }

                // Unlike the HTTP error path, the page is rolled back here only when it is above
                // 1.
                if (!success && ((JobcardReportFragment) view).pageNumber > 1) {
                    // revert the page count in case of a load more error
                    ((JobcardReportFragment) view).pageNumber--;
                }

                if (success) {
                    // success
                    loadMoreFlag.set(false);
                    ((JobcardReportFragment) view).hasNoMorePages = response.result.isLast();

                    if (((JobcardReportFragment) view).pageNumber == 1) {

                        // An empty first page clears the list, shows the empty layout and hides
                        // the add button.
                        if (response.result.getContent() == null || response.result.getContent().size() == 0) {
                            // load the empty view
                            jobCards.clear();
                            if (((JobcardReportFragment) view).recyclerView.getAdapter() != null)
                                ((JobcardReportFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
                            ((JobcardReportFragment) view).binding.layoutContent.setVisibility(View.VISIBLE);
                            ((JobcardReportFragment) view).binding.fabAdd.hide();
                        } else {
                            // success
                            ((JobcardReportFragment) view).binding.fabAdd.show();
                            ((JobcardReportFragment) view).binding.layoutContent.setVisibility(View.GONE);
                            // A new adapter is created over this same jobCards list, so later
                            // pages change the list in place and notify that adapter.
                            jobCards.clear();
                            jobCards.addAll(response.result.getContent());

                            if (!response.result.isLast())
                                jobCards.add(placeholderModel);

                            ((JobcardReportFragment) view).filterPanel = new JobcardReportAdapter(jobCards, (JobcardReportFragment) view);
                            ((JobcardReportFragment) view).recyclerView.setAdapter(((JobcardReportFragment) view).filterPanel);
                        }
                    } else {

                        // A later page removes the footer and inserts at its old index, or at the
                        // end if there was none. E.g. with 10 items and the footer at index 10, a
                        // non-last page of 10 removes the footer at 10, then adds 10 items and a
                        // new footer, and notifyItemRangeInserted(10, 11) leaves 21 entries.
                        int placeHolderIndex = jobCards.indexOf(placeholderModel);

                        if (placeHolderIndex != -1) {
                            jobCards.remove(placeHolderIndex);
                            ((JobcardReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(placeHolderIndex);
                        } else
                            placeHolderIndex = jobCards.size();

                        // An empty later page only removes the footer, so the list then ends
                        // without one.
                        if (response.result.getContent() != null && response.result.getContent().size() > 0) {
                            jobCards.addAll(response.result.getContent());
                            // the new items plus the placeholder, if one is added
                            int count = response.result.getContent().size() + (response.result.isLast() ? 0 : 1);

                            if (!response.result.isLast())
                                jobCards.add(placeholderModel);

                            ((JobcardReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(placeHolderIndex, count);
                        }
                    }
                }
            }
        });
        disposables.add(request);
    }

    @Override
    public void onRetry() {
        // Reloads the page that the fragment's pageNumber currently holds.
        loadJobCards();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void showFilterDialog() {
        DialogFragment fragment = new JobcardReportDateFilterFragment();
        // STYLE_NORMAL, so only the theme changes.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        // When no target fragment is set, the dialog's onAttach falls back to its parent fragment
        // as the DateRangeListener.
        fragment.show(getChildFragmentManager(), JobcardReportDateFilterFragment.class.getName());
    }

    public interface JobcardReportView extends CommandHandler {
    }
}
