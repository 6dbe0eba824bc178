/*
 * Loads a paged, searchable, sorted vendor list for the current user into the VendorListFragment's
 * RecyclerView. loadVendors reads the page and query settings from the fragment, requests ten
 * vendors on an IO thread and handles the reply on the main thread through a ResultCallback
 * wrapped by the response and error consumers. The shared vendors list carries one loadMoreItem
 * footer at its end while more pages remain: page one builds a new adapter, and later pages remove
 * the footer and append. A failed later page steps the fragment's page counter back, while a
 * failed empty first page opens an error dialog whose retry calls onRetry.
 */
package app.fleet.vendor;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.ViewVendorListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.VendorListResponseConsumer;
import app.api.callbacks.ThrowableDispatcher;
import app.api.callbacks.VendorManagementApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.vendor.adapters.VendorListAdapter;
import app.vendor.compliance.VendorListFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VendorListPresenter extends FragmentViewModel
        implements BaseActivity.ErrorDialogCallback {
    @Inject
    public VendorManagementApiHolder vendorRepository;
    /**
     * Shared across pages and wrapped by the adapter built on page one, so later pages only mutate
     * it and send notify calls; its size includes the footer when one is present.
     */
    public final ArrayList<ViewVendorListModel> vendors;
    /**
     * Set at the start of each load and cleared by every callback outcome, error or not.
     */
    public ObservableBoolean progressVisibility;
    /**
     * Cleared when a load starts, set on an HTTP error or an error reply, and cleared again on a
     * good reply.
     */
    public ObservableBoolean errorVisibility;

    @Inject
    public ElvadexApplication app;

    public CompositeDisposable disposables;

    /**
     * Holds only the latest request; each request is also added to disposables.
     */
    public Disposable subscription;

    public final VendorListView view;

    /**
     * A single sentinel row that is appended after the vendors while the server reports more
     * pages, then found with indexOf and removed before the next page is appended.
     */
    public final ViewVendorListModel loadMoreItem;

    public UserModel user;

    public VendorListPresenter(Fragment fragment, VendorListView view) {
        super(fragment);
        // Must run before app is read below, since app is an injected field.
        component.injectViewVendorListFragmentViewModel(this);
        this.view = view;

        user = app.getCurrentUser();

        vendors = new ArrayList<>();
        loadMoreItem = new ViewVendorListModel();

        progressVisibility = new ObservableBoolean();
        errorVisibility = new ObservableBoolean();

        disposables = new CompositeDisposable();
    }

    /**
     * Called from the error dialog's close action; it leaves the screen through the activity's
     * back handling.
     */
    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void loadVendors() {
        progressVisibility.set(true);
        errorVisibility.set(false);
        String userId = user.getUserId();
        user.getUserType();
        // Page, search and sort values are read once here, so changes the fragment makes after
        // this call do not affect this request.
        int page = ((VendorListFragment) view).page;
        String searchQuery = ((VendorListFragment) view).searchQuery;
        String sortField = ((VendorListFragment) view).sortField;
        String sortOrder = ((VendorListFragment) view).sortOrder;
        ResultCallback vehicleCallback =
                new ResultCallback() {
                    @Override
                    public void onHttpError(int httpError) {
                        errorVisibility.set(true);
                        progressVisibility.set(false);

                        // Nothing is shown yet for the first page, so a dialog offers retry
                        // through onRetry; otherwise a plain error appears and the page counter
                        // steps back by one, e.g. a failed page 3 leaves page at 2.
                        if (((VendorListFragment) view).page == 1 && vendors.size() == 0) {
                            ((BaseActivity) ((BaseFragment) view).getActivity())
                                    .showErrorDialog(httpError, VendorListPresenter.this);

                        } else {
                            ((BaseActivity) ((BaseFragment) view).getActivity()).showError(httpError);
                            ((VendorListFragment) view).page--;
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {

                        ApiResponse<PaginationResponseModel<ArrayList<ViewVendorListModel>>> response =
                                (ApiResponse<PaginationResponseModel<ArrayList<ViewVendorListModel>>>)
                                        object;
                        progressVisibility.set(false);
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            errorVisibility.set(true);
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            // Only a page above one is stepped back, e.g. 4 becomes 3; page one
                            // stays at 1.
                            if (((VendorListFragment) view).page > 1) ((VendorListFragment) view).page--;

                        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                            errorVisibility.set(true);
                            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                            // Same rollback as the error-message branch above.
                            if (((VendorListFragment) view).page > 1) ((VendorListFragment) view).page--;
                        } else {
                            errorVisibility.set(false);
                            ((VendorListFragment) view).hasMore = response.result.isLast();
                            ArrayList<ViewVendorListModel> newVendors = response.result.getContent();

                            // Page one creates the adapter; every later page reuses it through
                            // notify calls.
                            if (((VendorListFragment) view).page == 1) {
                                if (newVendors == null || newVendors.size() == 0) {
                                    ((VendorListFragment) view).binding.noDataView.setVisibility(View.VISIBLE);
                                    // Returning here leaves the adapter unset, so an empty first
                                    // page shows only the no-data view.
                                    return;
                                } else {
                                    ((VendorListFragment) view).binding.noDataView.setVisibility(View.GONE);
                                    vendors.addAll(newVendors);
                                    if (!response.result.isLast()) {
                                        // The footer is added only when the server says this is
                                        // not the last page.
                                        vendors.add(loadMoreItem);
                                    }
                                    VendorListFragment vendorListFragment = (VendorListFragment) view;
                                    // The adapter takes the fragment as its second and third
                                    // arguments and wraps this same vendors list.
                                    vendorListFragment.adapter =
                                            new VendorListAdapter(vendors, vendorListFragment, vendorListFragment);
                                    vendorListFragment.recyclerView.setAdapter(vendorListFragment.adapter);
                                }
                            } else {
                                // Removing the old footer first puts new vendors directly after
                                // the last real row; if the page comes back empty, nothing is
                                // appended and the footer stays removed.
                                int prevPosition = vendors.indexOf(loadMoreItem);
                                if (prevPosition != -1) {
                                    vendors.remove(prevPosition);
                                    ((VendorListFragment) view)
                                            .recyclerView.getAdapter()
                                            .notifyItemRemoved(prevPosition);
                                }

                                // Insert count is page size plus one when a new footer is added,
                                // e.g. 10 vendors inserted from the old footer position gives a
                                // range of 11.
                                if (newVendors != null && newVendors.size() > 0) {
                                    // Read after the footer removal, so it equals the old footer
                                    // position.
                                    int insertStart = vendors.size();
                                    vendors.addAll(newVendors);
                                    if (!response.result.isLast()) {
                                        vendors.add(loadMoreItem);
                                    }
                                    ((VendorListFragment) view)
                                            .recyclerView.getAdapter()
                                            .notifyItemRangeInserted(insertStart, vendors.size() - insertStart);
                                }
                            }
                        }
                    }
                };

        // Page size is fixed at 10; "sort" carries the sort order and "sortNamedir" the sort
        // field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", userId);
        params.put("page", page);
        params.put("size", 10);
        params.put("sort", sortOrder);
        params.put("sortNamedir", sortField);
        params.put("searchParam", searchQuery);
        // subscribeOn keeps the network call off the main thread; observeOn brings the callback
        // back to it, which the RecyclerView and view updates require.
        subscription =
                vendorRepository.api.getVendorList(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new VendorListResponseConsumer(vendorRepository, vehicleCallback),
                                new ThrowableDispatcher(vendorRepository, vehicleCallback));

        // Adding it to disposables means that clearing or disposing the composite also cancels
        // this request.
        disposables.add(subscription);
    }

    /**
     * Static so the add and delete callbacks can call it with their presenter. The whole back
     * stack is popped (null name, inclusive) before R.id.container is replaced, and the fragment
     * is tagged with its simple class name. The transaction is not added to the back stack, and
     * commit schedules it rather than running it at once.
     */
    public static void replaceFragment(VendorListPresenter presenter, Fragment fragment) {
        FragmentManager mFragmentManager = presenter.getActivity().getSupportFragmentManager();
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void onRetry() {
        loadVendors();
    }

    /**
     * Adds nothing to CommandHandler; the presenter casts it to VendorListFragment and
     * BaseFragment wherever it needs fragment state.
     */
    public interface VendorListView extends CommandHandler {
    }
}
