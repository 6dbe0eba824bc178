/*
 * Lists fuel entries page by page in a RecyclerView, with a sort menu and a progress dialog.
 * onCreateView builds the presenter, reads the current user and watches two presenter flags. The
 * loading flag drives the first-page shimmer and the isLoading paging guard; errorVisible drives
 * the load-more footer and the isRefreshing guard. Scrolling, onLoadMore and a new sort all end in
 * the presenter's sub-user or main-user load, chosen by user type. The page field is the shared
 * cursor: it starts at 1, a sort resets it to 1, and each further load raises it by one.
 */
package app.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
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
import app.fuel.add.FuelEntriesPresenter;
import app.fuel.list.adapter.FuelEntriesAdapter;
import app.fuel.list.callback.FuelEntryListener;
import app.paging.PaginationScrollListener;
import app.ui.binding.ShimmerListBinding2;

import java.util.ArrayList;
import androidx.fragment.app.DialogFragment;

public class FuelEntriesFragment extends BaseFragment
        implements FuelEntriesPresenter.FuelEntriesView, SortDialogFragment.SortSelectionListener, LoadMoreListener, FuelEntryListener {
    public ShimmerListBinding2 binding;
    public RecyclerView recyclerView;
    public FuelEntriesPresenter presenter;
    public UserModel user;
    public FuelEntriesAdapter adapter;
    /**
     * Current page number: 1 after onCreateView or a sort, then one higher per extra load, e.g.
     * two scroll triggers take it 1 to 2 to 3.
     */
    public int page;
    /**
     * hasMorePages mirrors the presenter's loading flag and isEmpty its errorVisible flag; the
     * scroll listener below reads them back as its guards.
     */
    public boolean isFiltered, isEmpty, hasMorePages;
    public String sortOrder, sortField;
    public ProgressDialogController progressHelper;

    /**
     * Shows the progress dialog; DeleteEntryClickListener relies on this
     * to show progress before a delete.
     */
    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    /**
     * Only dismisses the progress dialog that showProgressIndicator() showed.
     */
    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item is hidden right after inflating, so of this menu only sort is offered.
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // The sort choices are rebuilt on each tap; each pairs a field key with the label
            // shown in the dialog.
            ArrayList<SortSpinnerModel> list = new ArrayList<>();
            list.add(new SortSpinnerModel("fuelFilledDate", "Date"));
            list.add(new SortSpinnerModel("vehicleNumber", "Vehicle Number"));
            list.add(new SortSpinnerModel("fuelFilledType", "Fuel Filled Type"));
            list.add(new SortSpinnerModel("cost", "Total Price"));
            DialogFragment dialog = SortDialogFragment.newInstance(list);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            dialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        // Every item, sort included, still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        // Back to page 1, and the entry list is emptied and the adapter notified before the
        // reload, so old rows vanish at once; with page 1 the loading callback shows the shimmer
        // again.
        page = 1;
        presenter.entries.clear();
        // The presenter's view must be this fragment type, or this cast throws.
        FuelEntriesFragment view = (FuelEntriesFragment) presenter.view;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        // This branch reads the presenter's user, while loadEntries reads this fragment's own user
        // field; type "4" takes the sub-user query.
        if (presenter.user.getUserType().equals("4")) {
            presenter.loadSubUserEntries();
        } else {
            presenter.loadMainUserEntries();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.fuel_entries);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_fuel_entries, container, false);
        recyclerView = binding.itemsList;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The presenter is created before the callbacks below, which read its loading and
        // errorVisible fields.
        presenter = new FuelEntriesPresenter(this, this);
        // The user must be set before the first loadEntries call at the end, which reads its user
        // type.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        progressHelper = new ProgressDialogController(getActivity());
        page = 1;

        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable obj, int i) {
                hasMorePages = presenter.loading.get();
                // The shimmer only covers the first page: loading with page 1 shows it, as on the
                // initial load or after a sort. Loading page 3 leaves it hidden.
                if (presenter.loading.get() && page == 1) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        presenter.errorVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable obj, int i) {
                // errorVisible also holds paging back: isRefreshing reads isEmpty, so an error
                // also stops further paging.
                isEmpty = presenter.errorVisible.get();
                boolean isDataVisible = !isEmpty;
                // loadMoreBinding exists only after the adapter has bound a footer row, so both
                // null checks are needed.
                if (adapter != null && adapter.loadMoreBinding != null) {
                    // With no error the footer shows its progress bar; with an error it shows its
                    // content layout instead.
                    if (isDataVisible) {
                        adapter.loadMoreBinding.layoutContent.setVisibility(View.GONE);
                        adapter.loadMoreBinding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        adapter.loadMoreBinding.layoutContent.setVisibility(View.VISIBLE);
                        adapter.loadMoreBinding.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The paging guards come from this fragment's fields. The control hooks are empty, and
        // isControlVisible is always false.
        binding.itemsList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isRefreshing() {
                return isEmpty;
            }

            @Override
            public boolean isLastPage() {
                return isFiltered;
            }

            @Override
            public boolean isLoading() {
                return hasMorePages;
            }

            @Override
            public void showControls() {
            }

            @Override
            public boolean isControlVisible() {
                return false;
            }

            @Override
            public void hideControls() {
            }

            @Override
            public void loadMoreItems() {
                // Set before the request so isLoading reports true at once, ahead of any change to
                // the presenter's loading flag.
                hasMorePages = true;
                // For example, from page 1 the next request is for page 2.
                page = page + 1;
                loadEntries();
            }
        });
        // The first load runs only after all listeners are attached, so its loading and error
        // changes are observed.
        loadEntries();
        return binding.getRoot();
    }

    @Override
    public void onLoadMore() {
        // The same step as loadMoreItems, but without setting hasMorePages first.
        page++;
        loadEntries();
    }

    public final void loadEntries() {
        // User type "4" uses the sub-user query and any other type the main-user query; a null
        // type throws here.
        if (user.getUserType().equals("4")) {
            presenter.loadSubUserEntries();
        } else {
            presenter.loadMainUserEntries();
        }
    }
}
