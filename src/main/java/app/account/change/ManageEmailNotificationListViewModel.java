/*
 * Builds the request for one page of notification emails from the fragment's paging, search and
 * sort fields. It runs the request on an IO thread and hands the reply, on the main thread, to a
 * ResultCallback that updates the shared emailList and the fragment's RecyclerView. The fragment
 * owns pageNumber: this class reads it to choose between replacing the list (page 1) and appending
 * to it, and steps it back when a load fails. emailList and loadMoreItem persist across loads, and
 * the load-more row is found again with indexOf.
 */
package app.account.change;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.account.ui.ManageEmailListFragment;
import app.api.callbacks.EmailNotificationListResponseConsumer;
import app.api.callbacks.EmailNotificationListThrowableForwarder;
import app.api.callbacks.UserAddressService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.notifications.adapter.ManageEmailNotificationAdapter;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the paged list of notification emails for ManageEmailListFragment, 10 a page, using the
 * page, search and sort held by the fragment.
 */
public class ManageEmailNotificationListViewModel extends FragmentViewModel {
    /**
     * Not set anywhere else in this class; the component injection in the constructor must fill
     * these, because loadNotifications reads the current user from application and the API from
     * repository.
     */
    public ElvadexApplication application;
    public UserAddressService repository;
    public ManageEmailNotificationListView view;
    /**
     * Backing list of the adapter; while more pages remain its last element is loadMoreItem.
     */
    public ArrayList<ManageEmailNotificationModel> emailList;
    /**
     * A model without an email, shown by the adapter as the load-more row.
     */
    public ManageEmailNotificationModel loadMoreItem;
    /**
     * A delete or resend request is running; a page is loading; the last load failed.
     */
    public ObservableBoolean actionInProgress, isLoading, isEmptyLiveData;
    /**
     * Each list subscription started by loadNotifications is added here.
     */
    public CompositeDisposable disposables;

    public ManageEmailNotificationListViewModel(Fragment fragment, ManageEmailNotificationListView view) {
        super(fragment);
        component.injectManageEmailNotificationListFragmentViewModel(this);
        this.view = view;
        emailList = new ArrayList<>();
        loadMoreItem = new ManageEmailNotificationModel();
        actionInProgress = new ObservableBoolean();
        isLoading = new ObservableBoolean();
        isEmptyLiveData = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * Page 1 replaces the list and sets a new adapter; later pages replace the load-more row with
     * the new entries.
     */
    public void loadNotifications() {
        // Both flags are reset before the request, so a previous failure's empty state does not
        // stay up while the new page loads.
        isLoading.set(true);
        isEmptyLiveData.set(false);
        // The view passed to the constructor must be a ManageEmailListFragment, and the callbacks
        // also cast it to BaseFragment; any other implementation fails on this cast.
        final ManageEmailListFragment fragment = (ManageEmailListFragment) view;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse result = (ApiResponse) data;
                isLoading.set(false);
                // A reply with an error message counts as a failed load: the empty flag is raised
                // and the page number steps back, never below 1, so the next load asks for the
                // same page.
                if (StringUtils.isNotEmpty(result.errorMessage)) {
                    isEmptyLiveData.set(true);
                    ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                    if (fragment.pageNumber > 1) {
                        fragment.pageNumber--;
                    }
                    return;
                }
                // Each validation entry is shown as its own error toast, so the map's values must
                // be strings.
                if (result.errorValidations != null && result.errorValidations.size() > 0) {
                    isEmptyLiveData.set(true);
                    for (Object entry : result.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
                    }
                    if (fragment.pageNumber > 1) {
                        fragment.pageNumber--;
                    }
                    return;
                }
                PaginationResponseModel page = (PaginationResponseModel) result.result;
                fragment.hasMorePages = page.isLast();
                ArrayList content = (ArrayList) page.getContent();
                // On page 1 the list is rebuilt from scratch, which drops the rows of an earlier
                // search or sort.
                if (fragment.pageNumber == 1) {
                    emailList.clear();
                    // With no rows, the empty-state container is shown and any existing adapter is
                    // only told that its list changed, so it draws the now empty list.
                    if (content == null || content.size() == 0) {
                        fragment.binding.container.setVisibility(View.VISIBLE);
                        if (fragment.recyclerView.getAdapter() != null) {
                            fragment.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        return;
                    }
                    fragment.binding.container.setVisibility(View.GONE);
                    emailList.addAll((Collection) content);
                    if (!page.isLast()) {
                        emailList.add(loadMoreItem);
                    }
                    // A fresh adapter is set on every first page, and it wraps the same emailList
                    // instance.
                    fragment.adapterHolder = new ManageEmailNotificationAdapter(emailList, fragment, fragment, getContext());
                    fragment.recyclerView.setAdapter(fragment.adapterHolder);
                } else {
                    // For later pages the load-more row is taken out first and the new rows go in
                    // at its old index; when the row is absent, they go at the end.
                    int position = emailList.indexOf(loadMoreItem);
                    if (position != -1) {
                        emailList.remove(position);
                        fragment.recyclerView.getAdapter().notifyItemRemoved(position);
                    } else {
                        position = emailList.size();
                    }
                    // An empty later page only removes the load-more row, so paging ends in the
                    // list.
                    if (content != null && content.size() > 0) {
                        emailList.addAll((Collection) content);
                        if (!page.isLast()) {
                            emailList.add(loadMoreItem);
                        }
                        // Example: ten rows plus the load-more row at index 10, then a non-last
                        // page of ten. Index 10 is removed, ten rows and a new load-more row are
                        // added, and 11 items are reported inserted from index 10.
                        fragment.recyclerView.getAdapter().notifyItemRangeInserted(position, content.size() + (page.isLast() ? 0 : 1));
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                isLoading.set(false);
                isEmptyLiveData.set(true);
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                // Steps back, so a retry asks for the same page again.
                if (fragment.pageNumber > 1) {
                    fragment.pageNumber--;
                }
            }
        };
        // Request parameters: the user's id and type, the fragment's page, a fixed size of 10, its
        // search text, and its sort field and direction.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", application.getCurrentUser().getUserId());
        map.put("userType", application.getCurrentUser().getUserType());
        map.put("page", fragment.pageNumber);
        map.put("size", 10);
        map.put("searchParam", fragment.searchQuery);
        map.put("sort", fragment.sortField);
        map.put("sortNamedir", fragment.sortOrder);
        // Results come back on the main thread because the callback touches views; the consumer
        // and the forwarder both get the same callback.
        disposables.add(repository.settingsApi.getManageEmailNotificationList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmailNotificationListResponseConsumer(repository, callback), new EmailNotificationListThrowableForwarder(repository, callback)));
    }

    /**
     * Empty; the load casts the view to concrete fragment classes instead of calling methods here.
     */
    public interface ManageEmailNotificationListView {
    }
}
