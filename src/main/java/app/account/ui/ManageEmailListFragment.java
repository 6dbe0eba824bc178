/*
 * Lists the user's email notification entries in a paged RecyclerView, with search, reload, delete
 * and resend-verification actions. A ManageEmailNotificationListViewModel created with this
 * fragment as its view owns the data and loading flags. The fragment observes three of its
 * observable flags to drive a progress dialog, a first-page shimmer and the adapter's load-more
 * footer. Paging state lives in public fields that the scroll listener and reload paths change
 * before calling presenter.loadNotifications(). Delete and resend requests are issued here against
 * the view model's repository, and their disposables go into the view model's collection.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.account.change.EmailNotificationRemoveCallback;
import app.account.change.EmailVerificationLinkCallback;
import app.account.change.ManageEmailNotificationListViewModel;
import app.alarm.listeners.LoadMoreListener;
import app.api.callbacks.RemoveEmailTopicConsumer;
import app.api.callbacks.RemoveEmailTopicErrorConsumer;
import app.api.callbacks.ResendVerificationConsumer;
import app.api.callbacks.ResendVerificationErrorConsumer;
import app.api.callbacks.UserAddressService;
import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.notifications.adapter.ManageEmailNotificationAdapter;
import app.notifications.callback.ToggleHandler;
import app.paging.PaginationScrollListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerFabItemBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ManageEmailListFragment extends BaseFragment implements ManageEmailNotificationListViewModel.ManageEmailNotificationListView,
        ToggleHandler, LoadMoreListener,
        SortDialogFragment.SortSelectionListener {

    public ManageEmailNotificationListViewModel presenter;
    public ShimmerFabItemBinding binding;
    public ManageEmailNotificationAdapter adapterHolder;
    public RecyclerView recyclerView;
    public boolean isLoading, hasMorePages, isRefreshing;
    public int pageNumber;
    public String searchQuery, sortOrder, sortField;
    public ProgressDialogController progressDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (ShimmerFabItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_manage_email_list, container, false);

        // This fragment is passed for both constructor arguments; reloadList later casts
        // presenter.view back to this class, which holds because of this call.
        presenter = new ManageEmailNotificationListViewModel(this, this);
        binding.setSettings(presenter);
        progressDialog = new ProgressDialogController(getActivity());
        // Page numbering starts at 1, the value the isLoading callback treats as a first load that
        // needs the shimmer.
        pageNumber = 1;
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
        ElvadexApplication app = (ElvadexApplication) getActivity().getApplication();
        app.getCurrentUser();

        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // deleteTopic and resendVerification set actionInProgress to true, so the progress dialog
        // covers those calls and is dismissed once the flag is cleared.
        presenter.actionInProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (presenter.actionInProgress.get()) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        });

        // Mirrors presenter.isLoading into the isLoading field that the scroll listener reads. The
        // shimmer shows only while page 1 is loading, for example after a reload. With pageNumber
        // at 2 or more it stays hidden and the existing rows remain on screen.
        presenter.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.isLoading.get();
                if (isLoading && pageNumber == 1) {
                    hideEmptyView();
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        // The flag is copied into isRefreshing and inverted into isEmpty for the footer row. A
        // false flag shows the footer's progress bar and hides its content; a true flag shows the
        // content and hides the bar. Nothing changes until the adapter and its loadMoreBinding
        // exist.
        presenter.isEmptyLiveData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isRefreshing = presenter.isEmptyLiveData.get();
                if (adapterHolder != null) {
                    boolean isEmpty = !isRefreshing;
                    LoadingAnimationBinding loadGuard = adapterHolder.loadMoreBinding;
                    if (loadGuard != null) {
                        if (isEmpty) {
                            loadGuard.layoutContent.setVisibility(View.GONE);
                            loadGuard.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            loadGuard.layoutContent.setVisibility(View.VISIBLE);
                            loadGuard.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        // The listener answers from this fragment's fields: isLoading() returns isRefreshing,
        // isRefreshing() returns isLoading and isLastPage() returns hasMorePages.
        // isControlVisible() is false and the show and hide hooks are empty.
        PaginationScrollListener listener = new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isRefreshing;
            }

            @Override
            public boolean isLastPage() {
                return hasMorePages;
            }

            @Override
            public boolean isRefreshing() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is raised before the request starts, so further scroll events see a
                // load in progress until presenter.isLoading updates it. pageNumber moves on, for
                // example from 1 to 2, before loadNotifications runs.
                isLoading = true;
                pageNumber++;
                presenter.loadNotifications();
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void showControls() {
                // No-op
            }

            @Override
            public void hideControls() {
                // No-op
            }
        };

        binding.recyclerView.addOnScrollListener(listener);
        // The first load starts only after all three property callbacks and the scroll listener
        // are registered, so they observe it.
        presenter.loadNotifications();


        return binding.getRoot();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem sortItem = menu.findItem(R.id.action_sort);
        // The shared menu includes a sort item, but it is hidden here, leaving only search in the
        // toolbar.
        sortItem.setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank submissions are ignored and keep the current query and list. Returning
                // false leaves the SearchView to do its default submit handling.
                if (StringUtils.isNotEmpty(query)) {
                    searchQuery = query;
                    reloadList();
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search view drops the query and reloads from page 1 without a
                // filter; returning true lets the collapse proceed.
                searchQuery = null;
                reloadList();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for every selected item, hiding the empty-state container before any action is
        // taken.
        hideEmptyView();
        if (item.getItemId() == R.id.action_sort) {
            ArrayList<SortSpinnerModel> listStrings = new ArrayList<>();
            // The sort dialog offers a single "id" option, and the user's choice comes back
            // through onSortSelected.
            listStrings.add(new SortSpinnerModel("id", "id"));
            DialogFragment newFragment = SortDialogFragment.newInstance(listStrings);
            newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            newFragment.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }


    public void hideEmptyView() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Advances pageNumber by one and requests that page from the view model.
        pageNumber++;
        presenter.loadNotifications();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // Both values are stored before reloadList rebuilds the list from page 1.
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        reloadList();
    }

    public final void reloadList() {
        // Resetting to page 1 lets the shimmer show for the reload. Clearing the list and
        // notifying the adapter removes old rows before new results arrive. The adapter check
        // covers a reload before any adapter is attached.
        pageNumber = 1;
        presenter.emailList.clear();
        ManageEmailListFragment view = (ManageEmailListFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadNotifications();
    }

    public void openEditTopic(ManageEmailNotificationModel emailNotificationModelModel) {
        ManageEmailNotificationFragment fragment = new ManageEmailNotificationFragment();
        Bundle args = new Bundle();
        // The model travels as a Parcelable under "manageEmailNotificationModel", the key
        // ManageEmailNotificationFragment reads back.
        args.putParcelable("manageEmailNotificationModel", emailNotificationModelModel);
        fragment.setArguments(args);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // Replaces the content of clContainer and records the transaction on the back stack, so
        // Back returns to this list.
        ft.replace(R.id.clContainer, fragment, ManageEmailNotificationFragment.class.getName());
        ft.addToBackStack(ManageEmailNotificationFragment.class.getName());
        ft.commit();
    }

    public void deleteTopic(ManageEmailNotificationModel emailListModel) {
        Long id = emailListModel.getId();
        // Raising actionInProgress shows the progress dialog through the callback registered in
        // onCreateView.
        presenter.actionInProgress.set(true);
        UserAddressService service = presenter.repository;
        EmailNotificationRemoveCallback callback = new EmailNotificationRemoveCallback(presenter);
        // The API takes a raw map whose single "entityId" key carries the entry's id.
        HashMap map = new HashMap();
        map.put("entityId", id);
        // The request runs on the IO scheduler and is observed on the main thread. The success and
        // error consumers both report to the callback that wraps the view model.
        Disposable disposable = service.settingsApi.removeEmailNotificationTopicById(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveEmailTopicConsumer(service, callback), new RemoveEmailTopicErrorConsumer(service, callback));
        // Kept with the view model's other subscriptions, so it can be disposed together with
        // them.
        presenter.disposables.add(disposable);
    }

    public void resendVerification(ManageEmailNotificationModel emailListModel) {
        Long id = emailListModel.getId();
        // Follows the same pattern as deleteTopic: the progress flag is raised first, then an
        // "entityId" map goes to the resend-verification endpoint.
        presenter.actionInProgress.set(true);
        UserAddressService service = presenter.repository;
        EmailVerificationLinkCallback callback = new EmailVerificationLinkCallback(presenter);
        HashMap map = new HashMap();
        map.put("entityId", id);
        Disposable disposable = service.settingsApi.resendEmailVerificationList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResendVerificationConsumer(service, callback), new ResendVerificationErrorConsumer(service, callback));
        // Tracked in the view model's disposables like the delete request.
        presenter.disposables.add(disposable);
    }
}
