/*
 * Shows a paged list of maintenance parties with a sort dialog. onCreateView creates the presenter
 * and sets the page to 1. It mirrors two of the presenter's observables into flags: loadingView
 * drives hasMoreData and the first-page shimmer, and retryView drives isFiltered and the load-more
 * footer. A scroll listener and onLoadMore both advance the page and reload through loadParties,
 * which uses the sub-user request for user type "4". A sort resets the page to 1 and clears the
 * presenter's parties before it requests again.
 */
package app.maintenance.party;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.SortSpinnerModel;
import com.dorrimex.elvadex.models.UserModel;

import app.base.BaseFragment;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerRecyclerBinding4;
import app.alarm.listeners.LoadMoreListener;
import app.maintenance.party.adapter.MaintenancePartyAdapter;
import app.maintenance.contract.MaintenancePartyContract;
import app.maintenance.party2.ViewMaintenancePartiesPresenter;
import app.maintenance.party2.ViewMaintenancePartiesPresenter.ViewMaintenancePartiesView;
import app.dialogs.SortDialogFragment;
import app.dialogs.SortDialogFragment.SortSelectionListener;
import app.export.ProgressDialogController;
import app.paging.PaginationScrollListener;

import java.util.ArrayList;

public class MaintenancePartyListFragment extends BaseFragment implements SortSelectionListener,
        ViewMaintenancePartiesView, MaintenancePartyContract, LoadMoreListener {

    public ViewMaintenancePartiesPresenter presenter;
    public UserModel user;
    public ProgressDialogController progressHelper;
    public RecyclerView recyclerView;
    /**
     * isFiltered mirrors presenter.retryView and doubles as the last-page flag for scrolling;
     * hasMoreData mirrors presenter.loadingView and is also set true when a scroll load starts.
     */
    public boolean isLoading, isFiltered, hasMoreData;
    /**
     * The page is 1-based: it is set to 1 on create and on sort, and increased by one before each
     * next-page load.
     */
    public int page;
    public MaintenancePartyAdapter adapter;
    public String sortOrder, sortField;
    public ShimmerRecyclerBinding4 binding;

    public MaintenancePartyListFragment() {
    }

    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // The page is reset and the old rows are cleared before the request, so the sorted results
        // start again from page 1 in an empty list.
        this.page = 1;
        presenter.parties.clear();

        // This cast holds only while the presenter's view is this fragment, as it is when
        // onCreateView constructs the presenter.
        MaintenancePartyListFragment view = (MaintenancePartyListFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }

        // User type "4" loads the parties through the sub-user request
        if (presenter.user.getUserType().equals("4")) {
            presenter.loadPartiesBySubUser();
        } else {
            presenter.loadParties();
        }
    }

    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        // The shared menu also holds a search item; only sorting is offered here, so search is
        // hidden.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_sort) {
            ArrayList<SortSpinnerModel> list = new ArrayList<>();
            list.add(new SortSpinnerModel("partyName", "Party Name"));
            list.add(new SortSpinnerModel("personName", "Person Name"));
            list.add(new SortSpinnerModel("mobileNumber", "Mobile Number"));
            list.add(new SortSpinnerModel("address", "Address"));
            // Four sort options are offered: party name, person name, mobile number and address.
            DialogFragment dialog = SortDialogFragment.newInstance(list);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        // The superclass result is returned even after the sort dialog opens, so this method never
        // reports the click as consumed itself.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.maintenance_parties);
        setHasOptionsMenu(true);

        this.binding = (ShimmerRecyclerBinding4) DataBindingUtil.inflate(inflater, R.layout.fragment_view_maintenance_parties, container, false);
        this.presenter = new ViewMaintenancePartiesPresenter(this, this);
        this.page = 1;
        this.recyclerView = this.binding.recyclerList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.progressHelper = new ProgressDialogController(getActivity());
        // The user must be set before the loadParties call at the end of this method, which reads
        // the user type.
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        presenter.loadingView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // For example, loadingView true on page 1 shows the shimmer; the same value on
                // page 2 hides it, so only the first page shows the shimmer.
                hasMoreData = presenter.loadingView.get();
                // The shimmer is shown only while the first page loads
                if (hasMoreData && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        presenter.retryView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // isFiltered true shows the footer's content layout and hides its progress bar;
                // false does the opposite. It also stops further scroll loads through isLastPage.
                isFiltered = presenter.retryView.get();

                // The update is skipped when no adapter or no footer row has been bound yet.
                if (adapter != null) {
                    boolean showProgress = !isFiltered;
                    LoadingAnimationBinding loadMoreBinding = adapter.binding;
                    if (loadMoreBinding != null) {
                        if (showProgress) {
                            loadMoreBinding.layoutContent.setVisibility(View.GONE);
                            adapter.binding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                            adapter.binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        binding.recyclerList.addOnScrollListener(new PaginationScrollListener(layoutManager) {

            @Override
            public void loadMoreItems() {
                hasMoreData = true;
                // For example, from page 1 this asks for page 2.
                page += 1;
                loadParties();
            }

            @Override
            public boolean isLastPage() {
                // Once retryView reports true, the scroll listener is told there are no more
                // pages.
                return isFiltered;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isRefreshing() {
                return hasMoreData;
            }

            @Override
            public void hideControls() {

            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void showControls() {

            }
        });

        // Requests the first page once the observers and the scroll listener are in place, so the
        // first responses update the shimmer and the footer.
        loadParties();

        return binding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // The adapter's footer reaches this method through LoadMoreListener. It advances the page
        // like the scroll path, but leaves hasMoreData unchanged.
        page += 1;
        loadParties();
    }

    public final void loadParties(){
        // User type "4" loads the parties through the sub-user request
        if (user.getUserType().equals("4")) {
            presenter.loadPartiesBySubUser();
        } else {
            presenter.loadParties();
        }
    }
}
