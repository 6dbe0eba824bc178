/*
 * Paged insurance list with a sort dialog. onCreateView builds the presenter, which holds the
 * insurances list and the isLoading and isRetryVisible observables. Callbacks copy those flags
 * into fields and switch the shimmer and the adapter's footer, and a scroll listener reads the
 * fields to ask for the next page. page, sortBy and sortDirection live on this fragment. Every
 * load goes through loadInsurances, whose presenter calls take no arguments, so the fragment
 * changes that state before each call.
 */
package app.insurance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;

import app.alarm.listeners.LoadMoreListener;
import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.insurances.presenter.InsurancesPresenter;
import app.paging.PaginationScrollListener;
import app.ui.binding.LinearShimmerListBinding;
import insurance.adapter.InsuranceDetailsAdapter;
import insurance.callback.InsuranceDetailsCallback;

import java.util.ArrayList;

/**
 * Insurances of the user one page at a time; user type "4" (sub-user) loads through the sub-user
 * endpoint. A row opens the details, its edit button the form, its delete button a confirmation.
 */
public class InsuranceListFragment extends BaseFragment implements InsurancesPresenter.InsurancesView,
        SortDialogFragment.SortSelectionListener, LoadMoreListener, InsuranceDetailsCallback {

    public LinearShimmerListBinding binding;
    public RecyclerView recyclerView;
    /**
     * The presenter; DeleteInsuranceDialogListener reaches it through this field.
     */
    public InsurancesPresenter insuranceListener;
    /**
     * The retry callback reads its loadMoreBinding and skips the footer while either of them is
     * null.
     */
    public InsuranceDetailsAdapter adapter;
    public UserModel user;
    public ProgressDialogController progressHelper;
    /**
     * Page number counted from 1. It is reset to 1 on create and on a new sort, and increased
     * before each further load.
     */
    public int page;
    /**
     * These flags answer the scroll listener; isLoading and isRetryVisible mirror the presenter's
     * observables.
     */
    public boolean isLastPage, isLoading, isRetryVisible;
    /**
     * Set only by onSortSelected, so both stay null until a sort is chosen.
     */
    public String sortBy, sortDirection;

    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        // Only sorting applies to this list.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // Each entry pairs the field key to sort by with the label shown in the dialog.
            ArrayList<SortSpinnerModel> sortModels = new ArrayList<>();
            sortModels.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
            sortModels.add(new SortSpinnerModel("insuranceCompanyName", "Insurance Company"));
            sortModels.add(new SortSpinnerModel("validTillDate", "Valid Till"));
            DialogFragment sortDialog = SortDialogFragment.newInstance(sortModels);
            sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialog.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new order starts again from page 1.
     */
    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        sortDirection = sortOrder;
        sortBy = sortField;
        page = 1;
        // The old rows are cleared and the adapter refreshed before the load, so page 1 in the new
        // order does not append to rows in the old order.
        insuranceListener.insurances.clear();
        // The adapter may not be attached yet if a sort is chosen before the list is set up.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadInsurances();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called and no sort item appears.
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.insurance);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_insurances, container, false);
        recyclerView = binding.recyclerView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        insuranceListener = new InsurancesPresenter(this, this);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        progressHelper = new ProgressDialogController(getActivity());
        // Set before the callbacks and the first load, both of which read it.
        page = 1;

        insuranceListener.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = insuranceListener.isLoading.get();
                // The shimmer stands for the first page only; later pages show the footer row.
                if (isLoading && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        insuranceListener.isRetryVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // After a failed page the footer offers to load it again instead of spinning.
                isRetryVisible = insuranceListener.isRetryVisible.get();
                // The footer exists only once the adapter has bound it, so both are checked.
                if (adapter != null && adapter.loadMoreBinding != null) {
                    if (isRetryVisible) {
                        adapter.loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                        adapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreBinding.layoutContent.setVisibility(View.GONE);
                        adapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // isControlVisible is always false and the control hooks are empty, so only the paging
        // answers take effect.
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isRefreshing() {
                return isRetryVisible;
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void loadMoreItems() {
                // Set at once rather than waiting for the presenter's observable, so isLoading()
                // already returns true on the next scroll event.
                isLoading = true;
                // The page rises before the call. For example, the first scroll load moves it from
                // 1 to 2.
                page++;
                loadInsurances();
            }

            @Override
            public void showControls() {
            }

            @Override
            public void hideControls() {
            }
        });
        // The first load asks for page 1 with no sort fields set.
        loadInsurances();
        return binding.getRoot();
    }

    /**
     * The footer's retry: asks for the next page as scrolling does.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadInsurances();
    }

    public final void loadInsurances() {
        // Compared as a string, so getUserType() must not be null. Every type other than "4" uses
        // the main-user call.
        if (user.getUserType().equals("4")) {
            insuranceListener.loadSubUserInsurances();
        } else {
            insuranceListener.loadMainUserInsurances();
        }
    }
}
