/*
 * Backs the support dashboard's case list. Each load builds a paged request from the fragment's
 * page, search and sort fields plus the current user, runs it on an I/O thread and applies the
 * reply on the main thread. cases is the list handed to CaseListAdapter: page 1 replaces it, later
 * pages append to it, and progressItem marks that more remain. loading and errorState are
 * observable flags that a request resets and its reply sets. Each filter list starts with a -1
 * placeholder, and the lookup callbacks refill the lists through the init methods.
 */
package support.dashboard.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.CaseListModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.support_section.dashBoard.DashBoardSupportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.api.callbacks.CaseHistoryErrorConsumer;
import app.api.callbacks.CaseHistorySuccessConsumer;
import app.api.callbacks.CaseListErrorConsumer;
import app.api.callbacks.CaseListSuccessConsumer;
import app.api.callbacks.SupportCaseRepository;
import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import support.caselist.adapter.CaseListAdapter;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * View model that also serves as the error dialog's retry and close target; most methods cast view
 * to DashBoardSupportFragment, so any other CaseListView implementation fails with
 * ClassCastException.
 */
public class CaseListPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback{

    public CaseListView view;

    /**
     * Rows shown by the adapter: server cases, with at most one progressItem kept at the end.
     */
    public ArrayList<CaseListModel> cases;
    // placeholder row appended while more pages remain
    public CaseListModel progressItem;

    /**
     * Spinner choices; index 0 is the -1 placeholder added by the matching init method, and server
     * values follow it.
     */
    public ObservableArrayList<EntityIdAndValueModel> typeItems;
    public ObservableArrayList<EntityIdAndValueModel> statusItems;
    public ObservableArrayList<EntityIdAndValueModel> severityItems;
    /**
     * Current filter selections read by loadCaseHistory; they must be set before it runs, since
     * their get() results are dereferenced without a null check.
     */
    public ObservableField<EntityIdAndValueModel> selectedType;
    public ObservableField<EntityIdAndValueModel> selectedStatus;
    public ObservableField<EntityIdAndValueModel> selectedSeverity;


    /**
     * loading is true from a request's start until either callback fires; errorState becomes true
     * after an error message, a validation failure or an HTTP error.
     */
    public ObservableBoolean loading;
    public ObservableBoolean errorState;
    public CompositeDisposable disposables;

    /**
     * The most recent list request; a new load disposes it if it is still running, and every
     * request is also added to disposables.
     */
    public Disposable disposable;

    @Inject
    public SupportCaseRepository repository;

    @Inject
    public ElvadexApplication application;

    public CaseListPresenter(Fragment fragment, CaseListView view) {
        super(fragment);
        this.view = view;
        // Fills the @Inject fields repository and application through the component inherited from
        // FragmentViewModel; both are needed before any load.
        component.injectDashBoardFragmentViewModel(this);
        progressItem = new CaseListModel();
        cases = new ArrayList<CaseListModel>();
        loading = new ObservableBoolean();
        errorState = new ObservableBoolean();
        disposables = new CompositeDisposable();
        typeItems = new ObservableArrayList<EntityIdAndValueModel>();
        statusItems = new ObservableArrayList<EntityIdAndValueModel>();
        severityItems = new ObservableArrayList<EntityIdAndValueModel>();
        selectedType = new ObservableField<EntityIdAndValueModel>();
        selectedStatus = new ObservableField<EntityIdAndValueModel>();
        selectedSeverity = new ObservableField<EntityIdAndValueModel>();
        selectedStatus = new ObservableField<EntityIdAndValueModel>();
        // The lists must already exist here, because each init method clears its list and adds the
        // placeholder.
        initTypeItems();
        initStatusItems();
        initSeverityItems();
    }

    /**
     * Removes the trailing progress row and returns its former index, or the list's size when it
     * was absent, in which case the adapter is not notified. For example, 10 cases plus the
     * progress row returns 10 and leaves 10 items.
     */
    public static int removeProgressItem(CaseListPresenter presenter) {
        int positionToRemove = presenter.cases.indexOf(presenter.progressItem);
        if (positionToRemove == -1) {
            return presenter.cases.size();
        }
        presenter.cases.remove(positionToRemove);
        DashBoardSupportFragment boardSupportFragment = (DashBoardSupportFragment) presenter.view;
        // The adapter may not be set yet, for example before any page-1 load has succeeded, so
        // notification is skipped in that case.
        if (boardSupportFragment.recyclerView.getAdapter() != null) {
            boardSupportFragment.recyclerView.getAdapter().notifyItemRemoved(positionToRemove);
        }
        return positionToRemove;
    }


    @Override
    public void onClose() {
        // Closing the error dialog leaves the screen through the activity's back handling.
        this.getActivity().onBackPressed();
    }

    /**
     * Requests page view.page of the plain case list, 10 rows at a time; the error paths step page
     * back when a later page fails.
     */
    public void loadCases() {
        loading.set(true);
        errorState.set(false);
        // Cancelling the earlier request stops its reply from mixing an older page into the list
        // after this one starts.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        String userType = application.getCurrentUser().getUserType();
        String userId = application.getCurrentUser().getUserId();
        // Page, search and sort are read from the fragment at call time, so the fragment sets them
        // before each load.
        int page = ((DashBoardSupportFragment) view).page;
        String searchQuery = ((DashBoardSupportFragment) view).searchQuery;
        String sortField = ((DashBoardSupportFragment) view).sortField;
        String sortOrder = ((DashBoardSupportFragment) view).sortOrder;

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse result = (ApiResponse) data;
                loading.set(false);
                if (StringUtils.isNotEmpty(result.errorMessage)) {
                    errorState.set(true);
                    ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                    // A failed later page steps page back by one, so the same page number is
                    // requested again next time; page 1 is never decremented on this path.
                    if (((DashBoardSupportFragment) view).page > 1) ((DashBoardSupportFragment) view).page--;
                    return;
                }
                // Each validation message is toasted separately, then the reply is dropped without
                // touching the list.
                if (result.errorValidations != null && result.errorValidations.size() > 0) {
                    errorState.set(true);
                    for (Object entry : result.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((DashBoardSupportFragment) view).page > 1) ((DashBoardSupportFragment) view).page--;
                    return;
                }
                errorState.set(false);

                PaginationResponseModel pageResult = (PaginationResponseModel) result.result;
                ((DashBoardSupportFragment) view).hasNextPage = pageResult.isLast();
                // Page 1 replaces the whole list and builds a fresh adapter; later pages append in
                // place and notify only the inserted range.
                if (((DashBoardSupportFragment) view).page == 1) {
                    if (pageResult.getContent() != null && ((ArrayList) pageResult.getContent()).size() != 0) {
                        ((DashBoardSupportFragment) view).binding.emptyView.setVisibility(View.GONE);
                        // Clearing before addAll drops rows left from any earlier load.
                        cases.clear();
                        cases.addAll((Collection) pageResult.getContent());
                        // The progress row is appended only when the reply isn't the last page.
                        if (!pageResult.isLast()) {
                            cases.add(progressItem);
                        }
                        DashBoardSupportFragment boardSupportFragment = (DashBoardSupportFragment)view;
                        // The new adapter wraps the same cases list; later pages change that list
                        // and notify this adapter.
                        boardSupportFragment.adapter = new CaseListAdapter(cases, boardSupportFragment,
                                boardSupportFragment, boardSupportFragment.fromCaseHistory);
                        boardSupportFragment.recyclerView.setAdapter(boardSupportFragment.adapter);

                    } else {

                        // An empty first page clears the list, refreshes the adapter and shows
                        // emptyView in place of rows.
                        cases.clear();
                        ((DashBoardSupportFragment) view).refreshAdapter();
                        ((DashBoardSupportFragment) view).binding.emptyView.setVisibility(View.VISIBLE);

                    }
                } else {
                    int posRemoved = removeProgressItem(CaseListPresenter.this);
                    // An empty later page only removes the progress row, and nothing is inserted.
                    if (pageResult.getContent() != null && ((ArrayList) pageResult.getContent()).size() > 0) {
                        cases.addAll((Collection) pageResult.getContent());
                        if (!pageResult.isLast()) {
                            cases.add(progressItem);
                        }
                        // the progress row only counts when it was appended
                        int posAdded = ((ArrayList) pageResult.getContent()).size() + (pageResult.isLast() ? 0 : 1);
                        // With 10 rows plus the progress row shown, a non-last page of 10 gives
                        // posRemoved 10 and posAdded 11, covering indexes 10 to 20 including the
                        // new progress row.
                        DashBoardSupportFragment boardSupportFragment = (DashBoardSupportFragment)view;
                        if (boardSupportFragment.recyclerView.getAdapter() != null) {
                            boardSupportFragment.recyclerView.getAdapter().notifyItemRangeInserted(posRemoved, posAdded);
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                loading.set(false);
                errorState.set(true);
                // The retry dialog appears only when nothing is on screen yet; otherwise a plain
                // error is shown and page is stepped back.
                if (((DashBoardSupportFragment) view).page == 1 && cases.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode,CaseListPresenter.this);
                }
                else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                    ((DashBoardSupportFragment) view).page--;
                }
            }
        };
        // Request parameters; size is fixed at 10 rows per page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("page", page);
        map.put("size", 10);
        map.put("searchParam", searchQuery);
        map.put("sort", sortField);
        map.put("sortNamedir", sortOrder);
        // The network call runs on Schedulers.io and its reply is delivered on the main thread to
        // consumers that wrap the callback with the repository.
        disposable = repository.api.getCaseList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaseListSuccessConsumer(repository, callback), new CaseListErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Same paging as loadCases, but filtered by the selected type, severity and status. For the
     * first page the list is cleared up front, so a first-page failure always counts as empty.
     */
    public void loadCaseHistory() {
        loading.set(true);
        errorState.set(false);
        if (((DashBoardSupportFragment) view).page == 1) {
            cases.clear();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        String userType = application.getCurrentUser().getUserType();
        String userId = application.getCurrentUser().getUserId();
        int page = ((DashBoardSupportFragment) view).page;
        String searchQuery = ((DashBoardSupportFragment) view).searchQuery;
        String sortField = ((DashBoardSupportFragment) view).sortField;
        String sortOrder = ((DashBoardSupportFragment) view).sortOrder;
        // The filter ids are captured now, so changing a spinner afterwards doesn't alter a
        // request already in flight.
        long typeId = selectedType.get().getEntityId();
        long severityId = selectedSeverity.get().getEntityId();
        long statusId = selectedStatus.get().getEntityId();

        // Reply handling matches loadCases: errors step a later page back, page 1 rebuilds the
        // adapter, and later pages append after removing the progress row.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse result = (ApiResponse) data;
                loading.set(false);
                if (StringUtils.isNotEmpty(result.errorMessage)) {
                    errorState.set(true);
                    ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                    if (((DashBoardSupportFragment) view).page > 1) ((DashBoardSupportFragment) view).page--;
                    return;
                }
                if (result.errorValidations != null && result.errorValidations.size() > 0) {
                    errorState.set(true);
                    for (Object entry : result.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((DashBoardSupportFragment) view).page > 1) ((DashBoardSupportFragment) view).page--;
                    return;
                }
                errorState.set(false);

                PaginationResponseModel pageResult = (PaginationResponseModel) result.result;
                ((DashBoardSupportFragment) view).hasNextPage = pageResult.isLast();
                if (((DashBoardSupportFragment) view).page == 1) {
                    if (pageResult.getContent() != null && ((ArrayList) pageResult.getContent()).size() != 0) {
                        ((DashBoardSupportFragment) view).binding.emptyView.setVisibility(View.GONE);
                        cases.clear();
                        cases.addAll((Collection) pageResult.getContent());
                        if (!pageResult.isLast()) {
                            cases.add(progressItem);
                        }
                        DashBoardSupportFragment boardSupportFragment = (DashBoardSupportFragment)view;
                        boardSupportFragment.adapter = new CaseListAdapter(cases,
                                boardSupportFragment, boardSupportFragment, boardSupportFragment.fromCaseHistory);
                        boardSupportFragment.recyclerView.setAdapter(boardSupportFragment.adapter);

                    } else {

                        cases.clear();
                        ((DashBoardSupportFragment) view).refreshAdapter();
                        ((DashBoardSupportFragment) view).binding.emptyView.setVisibility(View.VISIBLE);

                    }
                }

                else {
                    // With 10 rows plus the progress row, posRemoved is 10, and a non-last page of
                    // 10 then notifies 11 insertions from index 10.
                    int posRemoved = removeProgressItem(CaseListPresenter.this);
                    if (pageResult.getContent() != null && ((ArrayList) pageResult.getContent()).size() > 0) {
                        cases.addAll((Collection) pageResult.getContent());
                        if (!pageResult.isLast()) {
                            cases.add(progressItem);
                        }
                        // the progress row only counts when it was appended
                        int posAdded = ((ArrayList) pageResult.getContent()).size() + (pageResult.isLast() ? 0 : 1);
                        DashBoardSupportFragment boardSupportFragment = (DashBoardSupportFragment)view;
                        if (boardSupportFragment.recyclerView.getAdapter() != null) {
                            boardSupportFragment.recyclerView.getAdapter().notifyItemRangeInserted(posRemoved, posAdded);
                        }
                    }
                }


            }
            @Override
            public void onHttpError(int statusCode) {
                loading.set(false);
                errorState.set(true);
                if (((DashBoardSupportFragment) view).page == 1 && cases.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode,CaseListPresenter.this);
                }
                else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                    ((DashBoardSupportFragment) view).page--;
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        // -1 is the "select ..." spinner entry, sent as no filter
        if (typeId == -1L) {
            // The key stays in the map with a null value rather than being left out.
            map.put("typeId", null);
        } else {
            map.put("typeId", typeId);
        }
        if (severityId == -1L) {
            map.put("severityId", null);
        } else {
            map.put("severityId", severityId);
        }
        if (statusId == -1L) {
            map.put("statusId", null);
        } else {
            map.put("statusId", statusId);
        }
        map.put("page", page);
        map.put("size", 10);
        map.put("searchParam", searchQuery);
        map.put("sort", sortField);
        map.put("sortNamedir", sortOrder);
        disposable = repository.api.getCaseHistoryList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaseHistorySuccessConsumer(repository, callback), new CaseHistoryErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Resets the list to only its placeholder; the lookup callbacks call this before adding server
     * values, so repeated lookups don't duplicate entries.
     */
    public final void initTypeItems() {
        typeItems.clear();
        typeItems.add(new EntityIdAndValueModel(-1L, getContext().getString(R.string.spinner_select_type)));
    }

    /**
     * Same reset for statuses, used by StatusLoadCallback before appending.
     */
    public final void initStatusItems() {
        statusItems.clear();
        statusItems.add(new EntityIdAndValueModel(-1L, getContext().getString(R.string.spinner_select_status)));
    }

    /**
     * Same reset for severities, used by SeverityLoadCallback before appending.
     */
    public final void initSeverityItems() {
        severityItems.clear();
        severityItems.add(new EntityIdAndValueModel(-1L, getContext().getString(R.string.spinner_select_severity)));
    }

    /**
     * A retry from the error dialog repeats whichever load failed, the plain case list or case
     * history with the current filters.
     */
    @Override
    public void onRetry() {
        if (((DashBoardSupportFragment) view).fromCaseHistory) {
            loadCaseHistory();
        } else {
            loadCases();
        }
    }

    /**
     * Marker type for the presenter's view; hideProgressIndicator, which the callbacks call on it,
     * comes from CommandHandler.
     */
    public interface CaseListView extends CommandHandler {

    }

}
