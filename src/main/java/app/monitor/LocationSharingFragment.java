/*
 * Lists live location sharings, with sort and filter spinners, a search menu, and dialogs for
 * sorting, sharing and stopping. LocationSharingPresenter loads vehicles and history, and this
 * fragment fills the spinners through setVehicleOptions and setEntityOptions and shows progress
 * while loading. Each spinner selection, sort choice, search submit or collapse, and completed
 * share goes through reloadList. reloadList resets paging, empties the presenter's history and
 * loads again from page 1, while onDismissed asks for the next page. Sort and search values are
 * stored in fields before the reload starts.
 */
package app.monitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.DismissListener;
import app.base.BaseFragment;
import app.dialogs.ShareLocationDialogFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.shared.host.VehicleHistoryHandler;
import app.monitor.viewmodel.LocationSharingPresenter;
import app.ui.binding.FabListBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

public class LocationSharingFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
        VehicleHistoryHandler, DismissListener, LocationSharingPresenter.LocationSharingView,
        SortDialogFragment.SortSelectionListener, ShareLocationDialogFragment.ShareLocationListener {
    public RecyclerView recyclerView;
    /**
     * One-based page number; reloadList sets it back to 1 and onDismissed advances it.
     */
    public int page = 1;
    public ProgressDialogController loader;
    public FabListBinding binding;
    public LocationSharingPresenter presenter;
    /**
     * Set together with sortOrder by onSortSelected; null until a sort is chosen.
     */
    public String sortField;
    public String sortOrder;
    /**
     * Holds the last non-empty submitted query, or null after the search view collapses.
     */
    public String searchQuery;

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // Both values are stored before reloadList, so they are already in place when the reload
        // starts.
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        reloadList();
    }

    @Override
    public void onShareCompleted() {
        reloadList();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem mSearch = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) mSearch.getActionView();
        mSearchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored, so the previous query and list stay as they are.
                if (!TextUtils.isEmpty(query)) {
                    searchQuery = query;
                    reloadList();
                }
                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone doesn't reload the list; only a submit does.
                return false;
            }
        });
        // Implement search listeners
        mSearch.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true allows the action view to expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Clearing the query before reloading brings back the unfiltered list.
                searchQuery = null;
                reloadList();
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_location_sharing));
        setHasOptionsMenu(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_sharing, container, false);
        presenter = new LocationSharingPresenter(this, this);
        binding.setHandler(presenter);
        binding.sortSpinner.setBackground(StringUtils.getSpinnerBackground(getContext(), -1));
        binding.filterSpinner.setBackground(StringUtils.getSpinnerBackground(getContext(), -1));
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loader = new ProgressDialogController(getActivity());
        // Both spinners use this fragment as their listener, so a selection in either one reloads
        // the list.
        binding.sortSpinner.setOnItemSelectedListener(this);
        binding.filterSpinner.setOnItemSelectedListener(this);
        presenter.fetchVehicles(false);
        return binding.getRoot();
    }

    /**
     * Callback for when an item has been selected.
     *
     * @param parent   The AdapterView where the selection happened
     * @param view     The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that is selected
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any selection, in either spinner and at any position, restarts the list from page 1.
        reloadList();
    }

    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            // The sort dialog is created with an empty option list each time it opens.
            DialogFragment sortDialog = SortDialogFragment.newInstance(new ArrayList<>());
            sortDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            sortDialog.show(presenter.getFragmentManager(), SortDialogFragment.class.getName());
        }
        // super is called for every item, including the sort action.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets paging and reloads the location history list.
     */
    public final void reloadList() {
        page = 1;
        // History is cleared and the adapter notified before loading, so the old rows aren't shown
        // alongside the new page 1 results.
        presenter.history.clear();
        // The presenter's view is cast back to this fragment type to reach its RecyclerView. The
        // adapter may not be set yet, hence the null check.
        LocationSharingFragment view = (LocationSharingFragment) presenter.presenter;
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadLocationHistory();
    }

    @Override
    public void onDismissed() {
        // Unlike reloadList, this keeps the current history and only moves to the next page.
        page++;
        presenter.loadLocationHistory();
    }

    public void showShareDialog(VehicleLocationHistoryModel model) {
        DialogFragment newFragment;
        // A model opens the dialog with its sharing id and vehicle id; null opens it with neither.
        if (model != null) {
            newFragment = ShareLocationDialogFragment.newInstance(model.getVehicleLiveLocationSharingId(), model.getVehicleId());
        } else {
            newFragment = ShareLocationDialogFragment.newInstance(null, null);
        }
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        newFragment.show(getChildFragmentManager(), ShareLocationDialogFragment.class.getName());
        // Not cancelable, so a back press or a touch outside won't close it.
        newFragment.setCancelable(false);
    }

    public void setVehicleOptions(ArrayList<VehicleModel> vehicles) {
        // Vehicles fill sortSpinner, and ArrayAdapter labels each row with the item's toString().
        ArrayAdapter<VehicleModel> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_light, vehicles);
        dataAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.sortSpinner.setAdapter(dataAdapter);
    }

    public void setEntityOptions(ArrayList<EntityIdAndValueModel> entities) {
        // Entities fill filterSpinner, using the same light row layout and dark dropdown layout.
        ArrayAdapter<EntityIdAndValueModel> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_light, entities);
        dataAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.filterSpinner.setAdapter(dataAdapter);
    }

}
