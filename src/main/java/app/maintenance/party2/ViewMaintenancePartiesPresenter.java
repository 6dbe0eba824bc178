/*
 * Drives the paged party list screen: it loads pages for a user or a sub-user, and it opens a
 * party's details or its edit form. Both loaders read the page, sort field and sort order from the
 * list fragment, request 10 items through RxJava on the io scheduler, and deliver on the main
 * thread to a callback that updates loadingView and retryView. Page 1 builds a new adapter over
 * the shared parties list, while each later page removes the trailing loadMoreItem placeholder and
 * inserts its rows in its place. When a later page fails, the fragment's page counter is stepped
 * back by one. The view must be a MaintenancePartyListFragment, and every list subscription is
 * collected in one CompositeDisposable.
 */
package app.maintenance.party2;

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
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.MaintenancePartiesErrorConsumer;
import app.api.callbacks.MaintenancePartiesResponseConsumer;
import app.api.callbacks.MaintenancePartyCallback;
import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.SubUserMaintenancePartiesErrorConsumer;
import app.api.callbacks.SubUserMaintenancePartiesResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.party.AddMaintenancePartyFragment;
import app.maintenance.party.MaintenancePartyDetailsFragment;
import app.maintenance.party.MaintenancePartyListFragment;
import app.maintenance.party.adapter.MaintenancePartyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewMaintenancePartiesPresenter extends FragmentViewModel {
    public ViewMaintenancePartiesView view;
    /**
     * Holds the most recent list subscription; the same subscription is also added to disposables.
     */
    public Disposable disposable;
    public UserModel user;
    public MaintenancePartyClient repository;
    /**
     * The list the adapter shows; it may end with loadMoreItem when more pages remain.
     */
    public ArrayList<MaintenancePartyModel> parties;
    // Placeholder row at the end of the list while more pages can be loaded.
    public MaintenancePartyModel loadMoreItem;
    /**
     * Set true when a page request starts and false when any reply or error arrives.
     */
    public ObservableBoolean loadingView;
    /**
     * Set true by most failure paths so the screen can offer a retry; cleared when a request
     * starts and when a page loads successfully.
     */
    public ObservableBoolean retryView;
    /**
     * Collects every list subscription so they can all be disposed together.
     */
    public CompositeDisposable disposables;

    /**
     * repository is never assigned in this class, so the inject call must supply it before
     * loadParties, loadPartiesBySubUser or openPartyDetails runs.
     */
    public ViewMaintenancePartiesPresenter(Fragment fragment, ViewMaintenancePartiesView view) {
        super(fragment);
        component.injectViewMaintenancePartiesFragmentViewModel(this);
        this.view = view;
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        parties = new ArrayList<>();
        // A fresh instance used only as a marker row; removePartyAt finds it again with indexOf.
        loadMoreItem = new MaintenancePartyModel();
        loadingView = new ObservableBoolean();
        retryView = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }


    /**
     * Returns the list's size when no placeholder row is present; notifyItemRemoved is then not
     * called.
     */
    public static int removePartyAt(ViewMaintenancePartiesPresenter presenter) {
        int loadMoreItemPosition = presenter.parties.indexOf(presenter.loadMoreItem);
        if (loadMoreItemPosition != -1) {
            presenter.parties.remove(loadMoreItemPosition);
            ((MaintenancePartyListFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(loadMoreItemPosition);
        } else {
            loadMoreItemPosition = presenter.parties.size();
        }

        // For example, 10 parties with the placeholder at index 10 give 10 after the removal,
        // which is where the next page's rows are inserted.
        return loadMoreItemPosition;
    }

    /**
     * After clearing the back stack, hides the list instead of replacing it, so the list keeps its
     * state, and records the transaction on the back stack, so back removes the new fragment and
     * shows the list again.
     */
    public static void openFragment(ViewMaintenancePartiesPresenter presenter, Fragment fragment) {
        FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(presenter.getFragment());
        transaction.add(R.id.container, fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    public void loadParties() {
        // Shows the loading state and clears any earlier retry prompt before the request goes out.
        loadingView.set(true);
        retryView.set(false);
        String userId = user.getUserId();
        String userType = user.getUserType();
        MaintenancePartyListFragment listFragment = (MaintenancePartyListFragment) view;
        // The page is read here to build the request, but the callback reads the fragment's page
        // again when the reply arrives.
        int page = listFragment.page;
        String sortField = listFragment.sortField;
        String sortOrder = listFragment.sortOrder;
        ResultCallback callback = new ResultCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                loadingView.set(false);
                HashMap<String, String> errorValidations = response.errorValidations;
                // A general error message takes priority over validation entries; both paths set
                // retryView, show their messages and step the page back for pages above 1, so a
                // failed page 3 leaves page at 2.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    retryView.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((MaintenancePartyListFragment) view).page > 1) ((MaintenancePartyListFragment) view).page--;
                } else if (errorValidations != null && errorValidations.size() > 0) {
                    retryView.set(true);
                    for (Map.Entry<String, String> entrySet : errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entrySet.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((MaintenancePartyListFragment) view).page > 1) ((MaintenancePartyListFragment) view).page--;
                } else {
                    retryView.set(false);
                    ((MaintenancePartyListFragment) view).isLoading = ((PaginationResponseModel) response.result).isLast();
                    ArrayList<MaintenancePartyModel> parties = (ArrayList<MaintenancePartyModel>) ((PaginationResponseModel) response.result).getContent();
                    // Page 1 puts a new adapter over the shared list; an empty first page shows
                    // emptyView instead and leaves the adapter as it was.
                    if (((MaintenancePartyListFragment) view).page == 1) {
                        if (parties == null || parties.size() == 0) {
                            ((MaintenancePartyListFragment) view).binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((MaintenancePartyListFragment) view).binding.emptyView.setVisibility(View.GONE);
                            ViewMaintenancePartiesPresenter.this.parties.addAll(parties);
                            if (!((PaginationResponseModel) response.result).isLast()) {
                                // The placeholder row is added only when the server says more
                                // pages remain.
                                ViewMaintenancePartiesPresenter.this.parties.add(loadMoreItem);
                            }
                            MaintenancePartyListFragment listFragment = (MaintenancePartyListFragment) view;
                            MaintenancePartyAdapter adapter = listFragment.adapter = new MaintenancePartyAdapter(ViewMaintenancePartiesPresenter.this.parties, listFragment, listFragment);
                            listFragment.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Later pages first remove the old placeholder; its former index is where
                        // the new rows begin.
                        int loadMoreItemPosition = removePartyAt(ViewMaintenancePartiesPresenter.this);
                        // The inserted count is the new rows plus one when the placeholder is
                        // added back; for example, with the placeholder at 10 and 10 new rows that
                        // are not the last, 11 items are inserted from index 10 and the list grows
                        // to 21. An empty later page only removes the placeholder.
                        if (parties != null && parties.size() > 0) {
                            ViewMaintenancePartiesPresenter.this.parties.addAll(parties);
                            if (!((PaginationResponseModel) response.result).isLast()) {
                                ViewMaintenancePartiesPresenter.this.parties.add(loadMoreItem);
                            }
                            ((MaintenancePartyListFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(loadMoreItemPosition, parties.size() + (((PaginationResponseModel) response.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorFlag) {
                loadingView.set(false);
                retryView.set(true);
                // Here parties is the outer list. Both branches show the error; the page is
                // stepped back except when page 1 failed while the list was still empty.
                if (((MaintenancePartyListFragment) view).page == 1 && parties.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorFlag);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorFlag);
                    ((MaintenancePartyListFragment) view).page--;
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("page", page);
        // The page size is fixed at 10 items per request.
        map.put("size", 10);
        map.put("sort", sortOrder);
        // The sort field is sent under the key "sortNamedir".
        map.put("sortNamedir", sortField);
        // subscribeOn runs the request on the io scheduler and observeOn delivers the result on
        // the main thread, where the callback changes views.
        disposable = repository.maintenancePartyApi.getAllMaintenancePartyDetailsByUserIdType(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaintenancePartiesResponseConsumer(repository, callback), new MaintenancePartiesErrorConsumer(repository, callback));
        // Adding the subscription lets all pending loads be disposed through one
        // CompositeDisposable.
        disposables.add(disposable);
    }

    /**
     * Follows the same flow as loadParties but calls the sub-user endpoint with its own response
     * and error consumers.
     */
    public void loadPartiesBySubUser() {
        loadingView.set(true);
        retryView.set(false);
        String userId = user.getUserId();
        String userType = user.getUserType();
        MaintenancePartyListFragment listFragment = (MaintenancePartyListFragment) view;
        int page = listFragment.page;
        String sortField = listFragment.sortField;
        String sortOrder = listFragment.sortOrder;
        ResultCallback callback = new ResultCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                loadingView.set(false);
                HashMap<String, String> errorValidations = response.errorValidations;
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    // This branch leaves retryView false while still showing the message and
                    // stepping the page back for pages above 1.
                    retryView.set(false);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((MaintenancePartyListFragment) view).page > 1) ((MaintenancePartyListFragment) view).page--;
                } else if (errorValidations != null && errorValidations.size() > 0) {
                    retryView.set(true);
                    for (Map.Entry<String, String> entrySet : errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entrySet.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((MaintenancePartyListFragment) view).page > 1) ((MaintenancePartyListFragment) view).page--;
                } else {
                    retryView.set(false);
                    ((MaintenancePartyListFragment) view).isLoading = ((PaginationResponseModel) response.result).isLast();
                    ArrayList<MaintenancePartyModel> parties = (ArrayList<MaintenancePartyModel>) ((PaginationResponseModel) response.result).getContent();
                    if (((MaintenancePartyListFragment) view).page == 1) {
                        if (parties == null || parties.size() == 0) {
                            ((MaintenancePartyListFragment) view).binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            ((MaintenancePartyListFragment) view).binding.emptyView.setVisibility(View.GONE);
                            ViewMaintenancePartiesPresenter.this.parties.addAll(parties);
                            if (!((PaginationResponseModel) response.result).isLast()) {
                                ViewMaintenancePartiesPresenter.this.parties.add(loadMoreItem);
                            }
                            MaintenancePartyListFragment listFragment = (MaintenancePartyListFragment) view;
                            MaintenancePartyAdapter adapter = listFragment.adapter = new MaintenancePartyAdapter(ViewMaintenancePartiesPresenter.this.parties, listFragment, listFragment);
                            listFragment.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        int loadMoreItemPosition = removePartyAt(ViewMaintenancePartiesPresenter.this);
                        if (parties != null && parties.size() > 0) {
                            ViewMaintenancePartiesPresenter.this.parties.addAll(parties);
                            if (!((PaginationResponseModel) response.result).isLast()) {
                                ViewMaintenancePartiesPresenter.this.parties.add(loadMoreItem);
                            }
                            ((MaintenancePartyListFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(loadMoreItemPosition, parties.size() + (((PaginationResponseModel) response.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorFlag) {
                loadingView.set(false);
                retryView.set(true);
                if (((MaintenancePartyListFragment) view).page == 1 && parties.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorFlag);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorFlag);
                    ((MaintenancePartyListFragment) view).page--;
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        // The current user's id is sent under subUserId instead of userId.
        map.put("subUserId", userId);
        map.put("userType", userType);
        map.put("page", page);
        map.put("size", 10);
        map.put("sort", sortOrder);
        // As in loadParties, the sort field goes under sortNamedir and the sort order under sort.
        map.put("sortNamedir", sortField);
        disposable = repository.maintenancePartyApi.getAllMaintenancePartyDetailsByUserIdTypeSubUserId(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SubUserMaintenancePartiesResponseConsumer(repository, callback), new SubUserMaintenancePartiesErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    public void openPartyDetails(long entityId, boolean isEditMode) {
        // Fetches one party by entityId and then opens either the edit form or the details screen
        // over the hidden list.
        view.showProgressIndicator();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                // A null result counts as a failure: its error message is shown and nothing is
                // opened.
                if (response.result == null) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    return;
                }
                // The anonymous callback can read isEditMode because the parameter is effectively
                // final.
                if(isEditMode) {
                    openFragment(ViewMaintenancePartiesPresenter.this, AddMaintenancePartyFragment.newInstance((MaintenancePartyModel) response.result));
                }else{
                    MaintenancePartyModel party = (MaintenancePartyModel) response.result;
                    Fragment fragment = new MaintenancePartyDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The party reaches the details fragment as a Parcelable in its arguments
                    // under the key maintenancePartyModel.
                    bundle.putParcelable("maintenancePartyModel", party);
                    fragment.setArguments(bundle);
                    openFragment(ViewMaintenancePartiesPresenter.this, fragment);
                }
            }

            @Override
            public void onHttpError(int errorFlag) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorFlag);
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", entityId);
        // This call is enqueued with MaintenancePartyCallback instead of going through RxJava, so
        // it is not kept in disposables.
        repository.maintenancePartyApi.getMaintenancePartyDetails(map).enqueue(new MaintenancePartyCallback(repository, callback));
    }

    public interface ViewMaintenancePartiesView extends CommandHandler {
    }
}
