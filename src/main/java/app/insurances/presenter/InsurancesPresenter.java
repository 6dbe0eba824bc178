/*
 * Drives the insurance list screen. It fetches pages of ten insurances for a main user or a
 * sub-user, appends them to one shared list that the recycler view's adapter reads, and keeps a
 * single placeholder item at the end while more pages remain. The page number, sort keys and
 * last-page flag live on the list fragment, and the callbacks read and change them. Selecting an
 * item fetches its full details and opens either the edit form or the details screen, stacked over
 * the hidden list. The view is cast to InsuranceListFragment, BaseFragment and BaseActivity
 * throughout.
 */
package app.insurances.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.InsuranceDetailsCallback;
import app.api.callbacks.InsuranceDetailsService;
import app.api.callbacks.MainUserInsurancesErrorConsumer;
import app.api.callbacks.MainUserInsurancesResponseConsumer;
import app.api.callbacks.SubUserInsurancesErrorConsumer;
import app.api.callbacks.SubUserInsurancesResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.insurance.ui.InsuranceDetailsFragment;
import app.insurance.ui.InsuranceFormFragment;
import app.insurance.ui.InsuranceListFragment;
import insurance.adapter.InsuranceDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InsurancesPresenter extends FragmentViewModel {

    public InsurancesView view;
    public UserModel user;
    public CompositeDisposable compositeDisposable;
    /**
     * This holds the most recent list subscription. Each one is also added to compositeDisposable.
     */
    public Disposable disposable;
    /**
     * Each list load sets this to false when it starts. A failed load sets it to true, and a
     * successful load sets it to false.
     */
    public ObservableBoolean isRetryVisible;
    public InsuranceDetailsService apiClient;

    /**
     * This is true from the start of a list load until any reply or HTTP error arrives.
     */
    public ObservableBoolean isLoading;
    /**
     * The adapter is built on this very list object, so every change to it here is followed by a
     * matching notify call on the adapter.
     */
    public ArrayList<InsuranceDetailsModel> insurances;
    /**
     * This is one shared instance that marks the loading row at the end. It is found again with
     * indexOf.
     */
    public InsuranceDetailsModel loadingPlaceholder;


    public InsurancesPresenter(Fragment fragment, InsurancesView view) {
        super(fragment);
        component.injectViewInsurancesFragmentViewModel(this);
        this.view = view;
        // The current user's id and type are read here once and sent with every list request.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        insurances = new ArrayList<>();
        loadingPlaceholder = new InsuranceDetailsModel();
        isLoading = new ObservableBoolean();
        isRetryVisible = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The request asks for whatever page the fragment's page field holds at call time. Errors roll
     * that field back, so the same page can be asked for again.
     */
    public void loadMainUserInsurances() {
        isLoading.set(true);
        isRetryVisible.set(false);

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse data = (ApiResponse) response;
                isLoading.set(false);
                //Handle failure case

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    isRetryVisible.set(true);
                    ((BaseFragment) view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
                    // Page 1 is never lowered. For example, a failure while loading page 3 puts
                    // the field back to 2.
                    if (((InsuranceListFragment) view).page > 1) ((InsuranceListFragment) view).page--;
                } else if (data.errorValidations != null && data.errorValidations.size() > 0) {
                    isRetryVisible.set(true);
                    // Each validation value is cast to String and shown as its own error toast.
                    for (Object item : data.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseFragment) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((InsuranceListFragment) view).page > 1) ((InsuranceListFragment) view).page--;
                } else {
                    isRetryVisible.set(false);
                    //fetch insurances in a List<>
                    ((InsuranceListFragment) view).isLastPage = ((PaginationResponseModel) data.result).isLast();
                    ArrayList<InsuranceDetailsModel> insurancesList = (ArrayList<InsuranceDetailsModel>) ((PaginationResponseModel) data.result).getContent();

                    // The first page shows the empty-state container when no items come back.
                    // Otherwise it hides the container and builds a fresh adapter over the shared
                    // list.
                    if (((InsuranceListFragment) view).page == 1) {
                        //If empty insurance list from api then show message
                        if (insurancesList == null || insurancesList.size() == 0) {
                            ((InsuranceListFragment) view).binding.container.setVisibility(View.VISIBLE);
                        } else {
                            ((InsuranceListFragment) view).binding.container.setVisibility(View.GONE);
                            //If not empty then set the List to recycler view
                            insurances.addAll(insurancesList);
                            // The placeholder is appended only while the server reports more
                            // pages.
                            if (!((PaginationResponseModel) data.result).isLast()) {

                                //Add placeholder item at the end for the next page

                                insurances.add(loadingPlaceholder);
                            }

                            InsuranceListFragment listFragment = (InsuranceListFragment) view;
                            listFragment.adapter = new InsuranceDetailsAdapter(insurances, listFragment, listFragment);
                            listFragment.recyclerView.setAdapter(listFragment.adapter);
                        }
                    } else {
                        //While scroll

                        //remove placeholder item and notify the adapter
                        int placeholderIndex = removeLoadingPlaceholder(InsurancesPresenter.this);

                        //If new data exists then insert below it otherwise no need of refresh
                        if (insurancesList != null && insurancesList.size() > 0) {
                            //Add newly loaded items to existing List
                            insurances.addAll(insurancesList);
                            if (!((PaginationResponseModel) data.result).isLast()) {

                                //Add placeholder item at the end for the next page

                                insurances.add(loadingPlaceholder);
                            }
                            ((InsuranceListFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(placeholderIndex, insurancesList.size() + (((PaginationResponseModel) data.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                isRetryVisible.set(true);
                isLoading.set(false);

                // Both branches show the error. Only the second branch also lowers page, which
                // covers later pages or a first page that already holds items.
                if (((InsuranceListFragment) view).page == 1 && insurances.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                    ((InsuranceListFragment) view).page--;
                }
            }
        };
        // Pages hold 10 items. The sort field and direction come from the fragment, under the keys
        // "sort" and "sortNamedir".
        HashMap map = new HashMap();
        map.put("userId", user.getUserId());
        map.put("userType", user.getUserType());
        map.put("page", ((InsuranceListFragment) view).page);
        map.put("size", 10);
        map.put("sort", ((InsuranceListFragment) view).sortBy);
        map.put("sortNamedir", ((InsuranceListFragment) view).sortDirection);
        // The request runs on the io scheduler and is observed on the Android main thread, so the
        // callback can touch views directly. The consumers pass results and errors on to the
        // callback.
        disposable = apiClient.api.getAllInsurancesForMainUser(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainUserInsurancesResponseConsumer(apiClient, callback), new MainUserInsurancesErrorConsumer(apiClient, callback));
        // Adding the subscription to the composite lets every outstanding list request be disposed
        // together.
        compositeDisposable.add(disposable);
    }

    /**
     * This mirrors loadMainUserInsurances step for step. It differs only in that the user id is
     * sent under "subUserId" and it uses the sub-user endpoint and consumers.
     */
    public void loadSubUserInsurances() {
        isLoading.set(true);
        isRetryVisible.set(false);

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse data = (ApiResponse) response;
                isLoading.set(false);
                //Handle failure case

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    isRetryVisible.set(true);
                    ((BaseFragment) view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
                    if (((InsuranceListFragment) view).page > 1) ((InsuranceListFragment) view).page--;
                } else if (data.errorValidations != null && data.errorValidations.size() > 0) {
                    isRetryVisible.set(true);
                    for (Object item : data.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseFragment) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((InsuranceListFragment) view).page > 1) ((InsuranceListFragment) view).page--;
                } else {
                    isRetryVisible.set(false);
                    //fetch insurances in a List<>
                    ((InsuranceListFragment) view).isLastPage = ((PaginationResponseModel) data.result).isLast();

                    ArrayList<InsuranceDetailsModel> insurancesList = (ArrayList<InsuranceDetailsModel>) ((PaginationResponseModel) data.result).getContent();

                    if (((InsuranceListFragment) view).page == 1) {
                        //If empty insurance list from api then show message
                        if (insurancesList == null || insurancesList.size() == 0) {
                            ((InsuranceListFragment) view).binding.container.setVisibility(View.VISIBLE);
                        } else {
                            ((InsuranceListFragment) view).binding.container.setVisibility(View.GONE);
                            //If not empty then set the List to recycler view
                            insurances.addAll(insurancesList);
                            if (!((PaginationResponseModel) data.result).isLast()) {

                                //Add placeholder item at the end for the next page
                                insurances.add(loadingPlaceholder);
                            }

                            InsuranceListFragment listFragment = (InsuranceListFragment) view;
                            listFragment.adapter = new InsuranceDetailsAdapter(insurances, listFragment, listFragment);
                            listFragment.recyclerView.setAdapter(listFragment.adapter);
                        }
                    } else {
                        //While scroll

                        //remove placeholder item and notify the adapter
                        int placeholderIndex = removeLoadingPlaceholder(InsurancesPresenter.this);

                        //If new data exists then insert below it otherwise no need of refresh
                        if (insurancesList != null && insurancesList.size() > 0) {
                            //Add newly loaded items to existing List
                            insurances.addAll(insurancesList);
                            if (!((PaginationResponseModel) data.result).isLast()) {

                                //Add placeholder item at the end for the next page

                                insurances.add(loadingPlaceholder);
                            }
                            ((InsuranceListFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(placeholderIndex, insurancesList.size() + (((PaginationResponseModel) data.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                isLoading.set(false);
                isRetryVisible.set(true);

                if (((InsuranceListFragment) view).page == 1 && insurances.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                    ((InsuranceListFragment) view).page--;
                }
            }
        };
        HashMap map = new HashMap();
        map.put("subUserId", user.getUserId());
        map.put("userType", user.getUserType());
        map.put("page", ((InsuranceListFragment) view).page);
        map.put("size", 10);
        map.put("sort", ((InsuranceListFragment) view).sortBy);
        map.put("sortNamedir", ((InsuranceListFragment) view).sortDirection);
        disposable = apiClient.api.getAllInsurancesForSubUser(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubUserInsurancesResponseConsumer(apiClient, callback), new SubUserInsurancesErrorConsumer(apiClient, callback));
        compositeDisposable.add(disposable);
    }

    /**
     * The method returns the index at which the next page's rows should be inserted.
     */
    public static int removeLoadingPlaceholder(InsurancesPresenter presenter) {
        int placeholderIndex = presenter.insurances.indexOf(presenter.loadingPlaceholder);
        // With no placeholder this returns the list's size, so new items go at the end.
        if (placeholderIndex != -1) {
            presenter.insurances.remove(placeholderIndex);
            ((InsuranceListFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(placeholderIndex);
        } else {
            placeholderIndex = presenter.insurances.size();
        }
        return placeholderIndex;
    }

    /**
     * The method fetches one insurance's details by its id. isFromEdit chooses whether the edit
     * form or the read-only details screen opens with the result.
     */
    public void openInsuranceDetails(InsuranceDetailsModel insurance, boolean isFromEdit) {

        view.showProgressIndicator();

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // hideProgressIndicator runs on success and on HTTP error alike, so the dialog is dismissed whatever
                // the outcome.
                ApiResponse data = (ApiResponse) response;

                view.hideProgressIndicator();

                if (StringUtils.isNotEmpty(data.errorMessage)) {
                    ((BaseFragment) view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
                } else {

                    // Without an error message, the result is taken to be the details model.
                    InsuranceDetailsModel details = (InsuranceDetailsModel) data.result;
                    //Copy the vehicle number from the selected list item
                    details.setVehicleNumber(insurance.getVehicleNumber());
                    if (isFromEdit) {
                        // The edit form is built through its factory method. The details screen
                        // receives the model as a Parcelable under "insuranceDetailsModel".
                        replaceFragment(InsurancesPresenter.this, InsuranceFormFragment.newInstance(details));
                    } else {
                        Fragment fragment = new InsuranceDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("insuranceDetailsModel", details);
                        fragment.setArguments(bundle);
                        replaceFragment(InsurancesPresenter.this, fragment);
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        };
        HashMap map = new HashMap();
        map.put("entityId", insurance.getInsuranceId());
        // This request uses enqueue rather than an Rx subscription, so it is not added to
        // compositeDisposable.
        apiClient.api.getInsuranceDetails(map).enqueue(new InsuranceDetailsCallback(apiClient, callback));
    }

    /**
     * The method is static and shared by both screens that open from the list.
     */
    public static void replaceFragment(InsurancesPresenter presenter, Fragment fragment) {
        FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
        // An inclusive pop with a null name pops every entry, so only one screen is ever stacked
        // above the list.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding rather than replacing keeps the list fragment and its loaded rows. Popping the
        // new entry shows the list again.
        fragmentTransaction.hide(presenter.getFragment());
        // The fragment's class name serves as both its tag and its back-stack entry name.
        fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getName());
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * The interface adds nothing to CommandHandler. The presenter still casts the view to
     * InsuranceListFragment and BaseFragment, so any implementation must be both.
     */
    public interface InsurancesView extends CommandHandler {

    }
}
