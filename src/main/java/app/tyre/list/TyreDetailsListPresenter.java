/*
 * Loads tyre details page by page into details, which backs the fragment's adapter. loadDetails
 * reads paging, sort and search state from the view cast to TyreDetailsFragment and subscribes to
 * an RxJava request. The reply comes back on the main thread into a callback that appends the page
 * or reports the error. A single shared footer marks that more pages remain; each later page
 * removes it and adds it again while the server reports more. The presenter also serves as the
 * error dialog's callback through onRetry and onClose.
 */
package app.tyre.list;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ErrorSink;
import app.api.callbacks.TyreApiClient;
import app.api.callbacks.TypeResponseRelay;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.TyreDetailsFragment;
import app.tyre.status.adapter.TyreDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TyreDetailsListPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    @Inject
    public ElvadexApplication application;

    @Inject
    public TyreApiClient repository;

    public UserModel user;
    public ArrayList<AddTyreDetailsModel> details;
    /**
     * One placeholder instance, shown as the last row only while the server reports more pages.
     */
    public AddTyreDetailsModel footer;
    /**
     * loading is true while a request is out; errorVisible goes true after any failed load and
     * false after a good one.
     */
    public ObservableBoolean loading;
    public ObservableBoolean errorVisible;
    public TyreDetailsView view;
    public Disposable disposable;

    /**
     * Collects every load subscription, so disposing it cancels all pending loads at once.
     */
    public CompositeDisposable disposables;


    public TyreDetailsListPresenter(Fragment fragment, TyreDetailsView view) {
        super(fragment);
        this.view = view;
        // Injection runs first because the next line reads the injected application.
        component.injectViewTyreDetailsFragmentViewModel(this);
        user = application.getCurrentUser();
        details = new ArrayList<>();
        footer = new AddTyreDetailsModel();
        loading = new ObservableBoolean();
        errorVisible = new ObservableBoolean();
        disposables = new CompositeDisposable();

    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void loadDetails() {
        loading.set(true);
        errorVisible.set(false);
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onHttpError(int errorCode) {
                errorVisible.set(true);

                loading.set(false);
                // With page 1 and no rows, a retry dialog is shown and pageNumber stays put for
                // onRetry. Otherwise a short error is shown and pageNumber drops by one, so a
                // failed page 4 leaves it at 3 and the next load asks for page 4 again.
                if (((TyreDetailsFragment)view).pageNumber == 1 && details.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(errorCode, TyreDetailsListPresenter.this);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                    ((TyreDetailsFragment)view).pageNumber -= 1;
                }
            }

            @Override
            public void onSuccess(Object object) {
                ApiResponse<PaginationResponseModel<ArrayList<AddTyreDetailsModel>>> response =
                        (ApiResponse<PaginationResponseModel<ArrayList<AddTyreDetailsModel>>>) object;
                loading.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    errorVisible.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // The decrement is guarded, so pageNumber never falls below 1 here.
                    if (((TyreDetailsFragment)view).pageNumber > 1) ((TyreDetailsFragment)view).pageNumber -= 1;
                } else if (response.errorValidations != null &&
                        response.errorValidations.size() > 0) {
                    errorVisible.set(true);
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((TyreDetailsFragment)view).pageNumber > 1) ((TyreDetailsFragment)view).pageNumber -= 1;
                } else {
                    errorVisible.set(false);
                    ((TyreDetailsFragment) view).isLastPage = response.result.isLast();

                    ArrayList<AddTyreDetailsModel> details = response.result.getContent();

                    // On page 1 a new TyreDetailsAdapter is set on the recycler view; an empty
                    // first page shows container instead and sets no adapter.
                    if (((TyreDetailsFragment) view).pageNumber == 1) {
                        // We have just reloaded the data.
                        if (details != null && details.size() != 0) {
                            ((TyreDetailsFragment) view).binding.container.setVisibility(View.GONE);
                            TyreDetailsListPresenter.this.details.addAll(details);

                            if (!response.result.isLast()) {
                                TyreDetailsListPresenter.this.details.add(footer);
                            }
                            TyreDetailsFragment fragment = (TyreDetailsFragment) view;
                            fragment.adapter = new TyreDetailsAdapter(TyreDetailsListPresenter.this.details, fragment, fragment);
                            fragment.recyclerView.setAdapter(fragment.adapter);
                        } else {
                            ((TyreDetailsFragment) view).binding.container.setVisibility(View.VISIBLE);

                        }

                    } else {
                        // Clear the loading footer in the adapter.
                        int footerPos = TyreDetailsListPresenter.this.details.indexOf(footer);
                        // If no footer was present, new items go in at the end of the list.
                        if (footerPos != -1) {
                            TyreDetailsListPresenter.this.details.remove(footerPos);
                            ((TyreDetailsFragment) view).recyclerView.getAdapter().notifyItemRemoved(footerPos);
                        } else {
                            footerPos = TyreDetailsListPresenter.this.details.size();
                        }

                        // Load more details...
                        if (details != null && details.size() > 0) {
                            // Example: 20 rows and the footer give 21 entries with the footer at
                            // 20. It is removed with notifyItemRemoved(20). A page of 10 rows plus
                            // a new footer then gives notifyItemRangeInserted(20, 11), or (20, 10)
                            // on the last page. An empty later page leaves the footer out.
                            TyreDetailsListPresenter.this.details.addAll(details);

                            if (!response.result.isLast()) {
                                TyreDetailsListPresenter.this.details.add(footer);
                            }

                            // The footer is counted only when it was added again.
                            ((TyreDetailsFragment) view).recyclerView.getAdapter()
                                    .notifyItemRangeInserted(footerPos, details.size() + (response.result.isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", user.getUserId());
        map.put("userType", user.getUserType());
        // Every request asks for 10 rows; sortField is sent as "sortNamedir" and sortOrder as
        // "sort".
        map.put("page", ((TyreDetailsFragment)view).pageNumber);
        map.put("searchParam", ((TyreDetailsFragment) view).searchQuery);
        map.put("sortNamedir", ((TyreDetailsFragment) view).sortField);
        map.put("sort", ((TyreDetailsFragment)view).sortOrder);
        map.put("size", 10);
        // The request runs on the io scheduler and is observed on the Android main thread, so the
        // callback can touch views. TypeResponseRelay takes replies and ErrorSink takes stream
        // errors, both passing them to callback.
        disposable = repository.tyreApi.getAllTyreDetails(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TypeResponseRelay(repository, callback), new ErrorSink(repository, callback));
        // disposable holds only the latest subscription, while disposables keeps them all.
        disposables.add(disposable);
    }

    @Override
    public void onRetry() {
        // Retrying loads the current pageNumber again, which a failure on an empty first page
        // leaves unchanged.
        loadDetails();
    }

    /**
     * Empties the rows before a reload from page 1, which adds to the list without clearing it.
     */
    public void resetList() {
        details.clear();
    }

    public interface TyreDetailsView extends CommandHandler {
        void showProgress();

        void hideProgress();

    }
}
