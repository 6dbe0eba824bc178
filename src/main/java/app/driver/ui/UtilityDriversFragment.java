/*
 * Shows the paged list of drivers with search and sort. onCreateView injects dependencies, grants
 * manage rights by user type, and inflates the layout. It then creates a DriverListPresenter and
 * subscribes to its loading and idle flags before requesting the first page. pageNumber,
 * searchQuery, sortOrder and sortField are public fields set here before each load call, and the
 * load calls themselves take no arguments. Scrolling or the footer raises pageNumber and calls
 * loadDrivers. A new search, a cleared search or a new sort resets it to 1 and calls
 * reloadDrivers.
 */
package app.driver.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.SortSpinnerModel;

import app.base.BaseFragment;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ShimmerRecyclerLayoutBinding;
import app.dialogs.SortDialogFragment;
import app.paging.PaginationScrollListener;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.utility.drivers.adapter.DriverListAdapter;
import app.driver.list.DriverListPresenter;
import app.utility.drivers.listener.DriverActionListener;
import app.alarm.listeners.LoadMoreListener;
import outline.Outline;

import java.util.ArrayList;

public class UtilityDriversFragment extends BaseFragment implements DriverListPresenter.View2, DriverActionListener, SortDialogFragment.SortSelectionListener, LoadMoreListener {

    public ShimmerRecyclerLayoutBinding binding;
    public RecyclerView recyclerView;
    /**
     * Left null by onCreateView; the idle observer checks it before touching the footer.
     */
    public DriverListAdapter driverListAdapter;

    public ElvadexApplication application;

    public DriverListPresenter presenter;
    public AddDriverModel driverModel;
    /**
     * True only when the current user's type is the string "4"; otherwise it keeps its default
     * false.
     */
    public boolean canManageDrivers;
    public String sortOrder, sortField;
    /**
     * Numbering starts at 1; each next-page request raises it by one before loading, and any new
     * search or sort sets it back to 1.
     */
    public int pageNumber;
    public String searchQuery;
    /**
     * Holds the last value of presenter.idle rather than whether the list is empty; the scroll
     * listener reports it as isRefreshing.
     */
    public boolean isListEmpty;
    /**
     * Mirrors presenter.loading, but loadMoreItems sets it to true eagerly, so isLoading() answers
     * true to the scroll listener right away.
     */
    public boolean isLoading;
    /**
     * Returned to the scroll listener from isLastPage.
     */
    public boolean isLastPage;
    public ProgressDialogController progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before application is read two lines below.
        component.injectViewUtilityDriversFragment(this);
        getActivity().setTitle(getContext().getString(R.string.drivers));
        setHasOptionsMenu(true);
        if (application.getCurrentUser().getUserType().equals("4")) {
            canManageDrivers = true;
        }
        binding = (ShimmerRecyclerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_view_utility_drivers, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        presenter = new DriverListPresenter(this, this);
        progressDialog = new ProgressDialogController(getActivity());
        // Set before the first loadDrivers call at the end of this method.
        pageNumber = 1;
        // Created here, so the driverModel != null checks in the sort and search handlers pass
        // once this view exists.
        driverModel = new AddDriverModel();

        // Example: while page 1 loads, the content layout is hidden and the shimmer is shown. Any
        // other change, including a later page starting to load, hides the shimmer.
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.loading.get();
                if (isLoading && pageNumber == 1) {
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        // Switches the adapter's load-more footer between its progress bar and its end view
        presenter.idle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The chained assignment also stores the new idle value in isListEmpty.
                // loadMoreBinding stays null until the adapter binds a footer row, hence the null
                // checks.
                boolean idle = isListEmpty = presenter.idle.get();
                DriverListAdapter adapter = driverListAdapter;
                if (adapter != null) {
                    boolean showLoading = !idle;
                    LoadingAnimationBinding loadMoreBinding = adapter.loadMoreBinding;
                    if (loadMoreBinding != null) {
                        if (showLoading) {
                            loadMoreBinding.layoutContent.setVisibility(View.GONE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                            adapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

        // Each of the listener's questions is answered from this fragment's fields, so it sees the
        // same flags the observers above update.
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {

            @Override
            public boolean isRefreshing() {
                return UtilityDriversFragment.this.isListEmpty;
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public boolean isLastPage() {
                return UtilityDriversFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return UtilityDriversFragment.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set before the request so it reads true at once; pageNumber is
                // raised before loadDrivers runs, for example from 1 to 2 for the second page.
                UtilityDriversFragment.this.isLoading = true;
                pageNumber++;
                presenter.loadDrivers();
            }

            @Override
            public void showControls() {

            }

            @Override
            public void hideControls() {

            }
        });
        // First page request, with pageNumber 1, no search query and no sort chosen yet.
        presenter.loadDrivers();
        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        // DeleteDriverClickListener calls this through the presenter's view before sending its
        // request.
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void onLoadMore() {
        // Footer path to the next page; unlike loadMoreItems, it leaves isLoading to the loading
        // observer.
        pageNumber++;
        presenter.loadDrivers();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // Both sort values are stored first, then the list restarts from page 1.
        if (driverModel != null) {
            pageNumber = 1;
            presenter.reloadDrivers();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submission is ignored and keeps the previous query. Returning false
                // lets the SearchView carry out its default submit handling.
                if (StringUtils.isNotEmpty(s)) {
                    searchQuery = s;
                    if (driverModel != null) {
                        pageNumber = 1;
                        presenter.reloadDrivers();
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search view expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing clears the query and reloads from page 1; returning true lets the
                // collapse go ahead.
                searchQuery = null;
                if (driverModel != null) {
                    pageNumber = 1;
                    presenter.reloadDrivers();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_sort) {
            ArrayList<SortSpinnerModel> sortSpinnerModels = new ArrayList<>();
            // The sort keys passed here are the values later returned through onSortSelected as
            // sortField.
            Outline.addSortOptions("driverName", "Driver Name", sortSpinnerModels, "licenceNumber", "Licence Number");
            DialogFragment dialogFrag = SortDialogFragment.newInstance(sortSpinnerModels);
            dialogFrag.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialogFrag.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        // The superclass call runs for every item, including the sort item handled above.
        return super.onOptionsItemSelected(item);
    }

}
