/*
 * Loads pages of the signed-in user's fences for FenceListFragment into a list it shares with
 * FenceAdapter. loadFences raises the loading flag and builds the query from the user id, the
 * fragment's page number, sort and search values. It subscribes on the io scheduler. The callback
 * either reports errors and steps the fragment's page number back, or fills the list. On the first
 * page it also creates the adapter; later pages are appended, and one load-more placeholder stays
 * at the end while more pages remain. onRetry reloads and onClose goes back, so this object can
 * serve as an error dialog's callback.
 */
package app.fence.manage;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.FenceListModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AllFencesErrorForwarder;
import app.api.callbacks.FenceFetcher;
import app.api.callbacks.FenceResponseForwarder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.fence.adapter.FenceAdapter;
import app.geofence.ui.FenceListFragment;
import app.util.MapHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManageFenceViewModel extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {
    /**
     * Observable flags for data binding; loadFences raises isLoading and each reply path lowers
     * it.
     */
    public ObservableBoolean isLoading;
    public ObservableBoolean hasError;
    public CompositeDisposable disposables;
    /**
     * The same list object is handed to FenceAdapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    public ArrayList<FenceListModel> fences;
    public UserModel user;
    public FenceFetcher fenceRepository;
    public ManageFenceView view;
    public Disposable subscription;
    /**
     * A single placeholder instance, found again by indexOf so it can be taken out before the next
     * page is appended. The adapter draws an entry as a load-more row when its fence id is null.
     */
    public FenceListModel loadMoreItem;

    public ManageFenceViewModel(FenceListFragment activity,
                                ManageFenceView view) {
        super(activity);
        // The component injects this object's dependencies here; fenceRepository, which loadFences
        // uses, is not assigned anywhere else in this class.
        this.component.injectManageGeoFenceFragmentViewModel(this);
        this.view = view;
        loadMoreItem = new FenceListModel();
        fences = new ArrayList<>();
        fences = new ArrayList<>();
        // The current user must be available, because loadFences reads its id for every request.
        user = ((ElvadexApplication) this.getActivity()
                .getApplication()).getCurrentUser();
        disposables = new CompositeDisposable();
        this.isLoading = new ObservableBoolean();
        this.hasError = new ObservableBoolean();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void loadFences() {
        isLoading.set(true);
        // The error flag is cleared so a retry starts from a clean state.
        hasError.set(false);
        ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<FenceListModel>>>> callback = new ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<FenceListModel>>>>() {

            @Override
            public void onHttpError(int errorId) {
                isLoading.set(false);
                hasError.set(true);
                // A failure on the first page with nothing shown opens a dialog whose retry and
                // close come back to onRetry and onClose. Any other failure only shows the error
                // and steps pageNumber back, so it again names the last page that loaded.
                if (((FenceListFragment) view).pageNumber == 1 && fences.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(errorId, ManageFenceViewModel.this);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorId);
                    ((FenceListFragment) view).pageNumber--;
                }
            }

            @Override
            public void onSuccess(ApiResponse<PaginationResponseModel<ArrayList<FenceListModel>>> result) {
                isLoading.set(false);
                if (StringUtils.isNotEmpty(result.errorMessage)) {
                    hasError.set(true);
                    ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                    // The page number is only stepped back above 1, so it never drops below 1 on
                    // this path.
                    if (((FenceListFragment) view).pageNumber > 1) ((FenceListFragment) view).pageNumber--;
                } else if (result.errorValidations != null && result.errorValidations.size() > 0) {
                    hasError.set(true);
                    // Each validation message gets its own error toast.
                    for (HashMap.Entry<String, String> entry : result.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((FenceListFragment) view).pageNumber > 1) ((FenceListFragment) view).pageNumber--;
                } else {
                    hasError.set(false);
                    ArrayList<FenceListModel> reports = result.result.getContent();
                    ((FenceListFragment) view).hasMorePages = result.result.isLast();
                    // The first page creates the adapter. An empty first page shows the content
                    // layout instead and creates no adapter.
                    if (((FenceListFragment) view).pageNumber == 1) {
                        if (reports != null && reports.size() != 0) {

                            ((FenceListFragment) view).binding.contentLayout.setVisibility(View.GONE);
                            fences.addAll(reports);
                            // For example, ten fences on a page that is not last leave eleven
                            // entries, with the placeholder at index 10.
                            if (!result.result.isLast()) {
                                fences.add(loadMoreItem);
                            }

                            FenceListFragment fragment = (FenceListFragment) view;
                            fragment.recyclerView.setLayoutAnimation(StringUtils.getLayoutAnimation(fragment.getContext()));
                            // The fragment serves as both the load-more handler and the item
                            // listener. The adapter is kept in the fragment's sortSheet field as
                            // well as set on the RecyclerView.
                            FenceAdapter adapter = fragment.sortSheet = new FenceAdapter(fences, fragment, fragment);
                            fragment.recyclerView.setAdapter(adapter);
                        } else {
                            ((FenceListFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The placeholder's old index becomes the insertion point. For example,
                        // with 11 entries and the placeholder at 10, removal leaves 10, and a full
                        // page that is not last notifies 11 inserted rows from index 10. Without a
                        // placeholder, rows are added at the end.
                        int loadMoreIndex = fences.indexOf(loadMoreItem);
                        if (loadMoreIndex != -1) {
                            fences.remove(loadMoreIndex);
                            ((FenceListFragment) view).recyclerView.getAdapter().notifyItemRemoved(loadMoreIndex);
                        } else {
                            loadMoreIndex = fences.size();
                        }
                        // An empty later page adds nothing; the placeholder has already been
                        // removed, so the list ends without a load-more row.
                        if (reports != null && reports.size() > 0) {
                            fences.addAll(reports);
                            if (!result.result.isLast()) {
                                fences.add(loadMoreItem);
                            }
                            ((FenceListFragment) view).recyclerView.getAdapter()
                                    .notifyItemRangeInserted(loadMoreIndex, reports.size() + (result.result.isLast() ? 0 : 1));
                        }
                    }
                }
            }

        };
        HashMap params = MapHelper.hashMapOf("entityId", this.user.getUserId());
        // The page number, a page size of 10 and the fragment's sort order go to
        // MapHelper.putPaging with the key names page, size and sort.
        MapHelper.putPaging(((FenceListFragment) view).pageNumber, params, "page", 10, "size", "sort",
                ((FenceListFragment) view).sortOrder);
        params.put("sortNamedir", ((FenceListFragment) view).sortField);
        params.put("searchParam", ((FenceListFragment) view).searchQuery);
        // The request runs on the io scheduler and replies arrive on the main thread.
        // FenceResponseForwarder and AllFencesErrorForwarder both pass what they get to the
        // callback above.
        subscription = fenceRepository.geoFenceApi.getAllFencesByUserId(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FenceResponseForwarder(fenceRepository, callback), new AllFencesErrorForwarder(fenceRepository, callback));
        // Adding the subscription to disposables lets disposing them cancel a reply that has not
        // yet arrived.
        disposables.add(subscription);
    }

    @Override
    public void onRetry() {
        // Retry from the error dialog reloads with whatever page number the fragment currently
        // holds.
        loadFences();
    }

    /**
     * Empty view contract; it adds nothing beyond what CommandHandler declares.
     */
    public interface ManageFenceView extends CommandHandler {

    }
}
