/*
 * Loads tyre companies page by page into companies, the list the fragment's adapter is built on.
 * loadCompanies reads the page number, sort and search state from the view cast to
 * TyreCompanyFragment and sends them to the tyre API. Its callback then either appends the page or
 * reports the error, stepping the page number back where that applies. One shared footer object
 * stays as the last row while more pages remain; it is taken out and put back around each later
 * page. onRetry and onClose answer the error dialog shown when the first page fails.
 */
package app.tyre.list;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.TyreApiClient;
import app.api.callbacks.TyreCompanyListCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tyre.status.TyreCompanyFragment;
import app.tyre.status.adapter.TyreCompanyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import androidx.databinding.ObservableBoolean;

public class TyreCompanyListPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    @Inject
    public TyreApiClient repository;

    @Inject
    public ElvadexApplication application;

    public UserModel user;
    public ArrayList<AddTyreCompanyModel> companies;
    /**
     * Placeholder row kept after the real rows while the server reports more pages; the same
     * instance is reused for every page.
     */
    public AddTyreCompanyModel footer;
    /**
     * loading is true from the start of a request until either callback runs; errorVisible is true
     * after any failed load and false after a good one.
     */
    public ObservableBoolean loading;
    public ObservableBoolean errorVisible;
    public TyreCompanyView view;

    public TyreCompanyListPresenter(Fragment fragment, TyreCompanyView view) {
        super(fragment);
        this.view = view;
        // Injection must run before the next line, which reads the injected application.
        component.injectViewTyerCompanyFragmentViewModel(this);
        user = application.getCurrentUser();
        companies = new ArrayList<>();
        footer = new AddTyreCompanyModel();
        loading = new ObservableBoolean();
        errorVisible = new ObservableBoolean();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void loadCompanies() {
        loading.set(true);
        errorVisible.set(false);
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onHttpError(int errorCode) {
                loading.set(false);
                errorVisible.set(true);
                // A failure on page 1 with no rows yet shows a dialog whose retry reaches onRetry
                // here and leaves pageNumber alone. Any other failure shows a brief error and
                // steps pageNumber back so the next load asks for that page again; a failed page 3
                // leaves it at 2.
                if (((TyreCompanyFragment)view).pageNumber == 1 && companies.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(errorCode, TyreCompanyListPresenter.this);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                    ((TyreCompanyFragment)view).pageNumber -= 1;
                }
            }

            @Override
            public void onSuccess(Object object) {
                ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>> response =
                        (ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>) object;
                loading.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    errorVisible.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // The page is stepped back only above 1, so a failed first page stays at 1.
                    if (((TyreCompanyFragment)view).pageNumber > 1) ((TyreCompanyFragment)view).pageNumber -= 1;
                } else if (response.errorValidations != null &&
                        response.errorValidations.size() > 0) {
                    errorVisible.set(true);
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((TyreCompanyFragment)view).pageNumber > 1) ((TyreCompanyFragment)view).pageNumber -= 1;
                } else {
                    errorVisible.set(false);
                    ((TyreCompanyFragment) view).isLastPage = response.result.isLast();

                    ArrayList<AddTyreCompanyModel> companies = response.result.getContent();

                    // Page 1 with rows gets a fresh adapter on the recycler view; with no rows
                    // contentLayout is shown instead and no adapter is set.
                    if (((TyreCompanyFragment) view).pageNumber == 1) {
                        // We have just reloaded the data.
                        if (companies != null && companies.size() != 0) {
                            ((TyreCompanyFragment) view).binding.contentLayout.setVisibility(View.GONE);
                            TyreCompanyListPresenter.this.companies.addAll(companies);

                            if (!response.result.isLast()) {
                                TyreCompanyListPresenter.this.companies.add(footer);
                            }
                            TyreCompanyFragment fragment = (TyreCompanyFragment) view;
                            fragment.adapter = new TyreCompanyAdapter(TyreCompanyListPresenter.this.companies, fragment, fragment);
                            fragment.recyclerView.setAdapter(fragment.adapter);
                        } else {
                            ((TyreCompanyFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Clear the loading footer in the adapter.
                        int footerPos = TyreCompanyListPresenter.this.companies.indexOf(footer);
                        // If the footer is missing, new rows go in at the end of the list.
                        if (footerPos != -1) {
                            TyreCompanyListPresenter.this.companies.remove(footerPos);
                            ((TyreCompanyFragment) view).recyclerView.getAdapter().notifyItemRemoved(footerPos);
                        } else {
                            footerPos = TyreCompanyListPresenter.this.companies.size();
                        }

                        // Load more companies...
                        if (companies != null && companies.size() > 0) {
                            // Example: 10 rows plus the footer make 11 entries with the footer at
                            // 10. It is removed and notifyItemRemoved(10) is sent. A further 10
                            // rows and a new footer then give notifyItemRangeInserted(10, 11), or
                            // (10, 10) on the last page. An empty later page adds nothing, so the
                            // removed footer is not put back.
                            TyreCompanyListPresenter.this.companies.addAll(companies);

                            if (!response.result.isLast()) {
                                TyreCompanyListPresenter.this.companies.add(footer);
                            }

                            // The footer is counted only when it was added again.
                            ((TyreCompanyFragment) view).recyclerView.getAdapter()
                                    .notifyItemRangeInserted(footerPos, companies.size() + (response.result.isLast() ? 0 : 1));
                        }
                    }
                }
            }
        };

        // Make the http call; the callback receives the result.
        HashMap<String, Object> map = new HashMap<>();
        // Each request asks for 10 rows; sortField goes under "sortNamedir", sortOrder under
        // "sort" and searchQuery under "searchParam".
        map.put("userId", user.getUserId());
        map.put("userType", user.getUserType());
        map.put("page", ((TyreCompanyFragment)view).pageNumber);
        map.put("size", 10);
        map.put("sortNamedir", ((TyreCompanyFragment)view).sortField);
        map.put("sort", ((TyreCompanyFragment)view).sortOrder);
        map.put("searchParam", ((TyreCompanyFragment)view).searchQuery);
        // The reply reaches callback through a TyreCompanyListCallback built with the repository.
        repository.tyreApi.getAllTyerCompany(map).enqueue(new TyreCompanyListCallback(repository, callback));
    }

    @Override
    public void onRetry() {
        // Retrying reuses the current pageNumber, which a failure on an empty first page leaves
        // unchanged.
        loadCompanies();
    }

    /**
     * Empties the rows before a reload from page 1, which adds to the list without clearing it.
     */
    public void resetList() {
        companies.clear();
    }

    public interface TyreCompanyView extends CommandHandler {
        void showProgress();

        void hideProgress();

    }
}
