/*
 * Turns the optional status and category arguments into the vehicleStatus and vehicleCategory
 * fields, then builds a MonitorViewModel bound to this fragment and loads the categories once the
 * layout has run. vehicleStatusAdapter, vehicleGroupAdapter and assetTrackerAdapter fill the
 * filter and the two lists. vehicleStatus is always updated before a status-driven loadMonitorList
 * call. A tapped vehicle row goes through a progress dialog and a details request whose callbacks
 * lead to vehicleDetailsActionDialog or its asset tracker counterpart. Both of those start
 * PlaybackOrTrackVehicleActivity with request code 100, and onActivityResult reloads the list when
 * that code comes back with RESULT_OK.
 */
package app.monitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssetTrackerModel;
import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;
import com.dorrimex.elvadex.models.MonitorVehicleStatusModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.callbacks.VehicleDetailsCallback;
import app.base.BaseFragment;
import app.export.ExpiredSubscriptionDialog;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.monitor.adapter.AssetTrackerListAdapter;
import app.monitor.adapter.VehicleGroupAdapter;
import app.monitor.viewmodel.MonitorViewModel;
import app.shared.host.AssetTrackerMonitorHost;
import app.ui.binding.VehicleSearchBinding;

/**
 * Monitor screen: the vehicles of the chosen category grouped by vehicle group and filtered by
 * status, or the asset trackers. A tapped row asks for the details and opens the track, playback
 * and info screen.
 */
public class MonitorFragment extends BaseFragment implements MonitorViewModel.MonitorView, AssetTrackerMonitorHost {

    public VehicleSearchBinding binding;
    public MonitorViewModel viewModel;
    /**
     * Blocking progress dialog: showProgressIndicator and hideProgressIndicator wrap a row's
     * details request.
     */
    public ProgressDialogController alertHelper;
    /**
     * Snackbar helper; it is dismissed in onDestroyView so no snackbar outlives the view.
     */
    public SnackbarHelper loader;
    /**
     * The vehicle status the list is filtered by; 0 is every status.
     */
    public int vehicleStatus;
    /**
     * The category to preselect once the categories are loaded (1 vehicles, 2 asset trackers), or
     * null to let the user choose.
     */
    public Integer vehicleCategory;

    /**
     * Both values may be null: the dashboard passes the status and category of the tapped slice,
     * the drawer passes neither.
     */
    public static MonitorFragment newInstance(Integer vehicleStatus, Integer vehicleCategory) {
        MonitorFragment fragment = new MonitorFragment();
        Bundle args = new Bundle();
        // Only values that were given go into the bundle, so onCreateView can tell an absent
        // category from a real one with containsKey.
        if (vehicleStatus != null) {
            args.putInt("vehicleStatus", vehicleStatus);
        }
        if (vehicleCategory != null) {
            args.putInt("vehicleCategory", vehicleCategory);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.nav_monitor_title));
        if (getArguments() != null) {
            // A missing status reads as 0, which is every status.
            vehicleStatus = getArguments().getInt("vehicleStatus", 0);
            // getInt would return 0 for a missing key, so containsKey keeps vehicleCategory null
            // when no category was passed.
            if (getArguments().containsKey("vehicleCategory")) {
                vehicleCategory = getArguments().getInt("vehicleCategory");
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monitor, container, false);
        alertHelper = new ProgressDialogController(getActivity());
        loader = SnackbarHelper.getInstance(getContext());
        // Created before setPresenter and before the listeners below, all of which read viewModel.
        viewModel = new MonitorViewModel(this, this);
        binding.setPresenter(viewModel);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tapped vehicle asks for its details; VehicleDetailsCallback opens the screen
        binding.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group and child positions index viewModel.vehicleGroups directly, so that
                // list must hold the same rows, in the same order, as the adapter on
                // expandableList.
                MonitorVehicleGroupResponseModel.MonitorVehicle vehicle = viewModel.vehicleGroups.get(groupPosition)
                        .getMonitorVehicles().get(childPosition);
                showProgressIndicator();
                HashMap<String, Object> params = new HashMap<>();
                params.put("vehicleId", vehicle.getVehicleId());
                // The tapped vehicle is handed to the view-model callback along with the request,
                // so the later dialog and intent can use its iconId and colorCode.
                viewModel.monitorRepository.api.getVehicleDetailsByVehicleId(params).enqueue(
                        new VehicleDetailsCallback(viewModel.monitorRepository,
                                new app.monitor.viewmodel.VehicleDetailsCallback(viewModel, vehicle)));
                // Returning true marks the click as handled.
                return true;
            }
        });

        // The categories load once the screen is laid out, so the category spinner has reported
        // its first (placeholder) selection before a preselected category is set
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                viewModel.loadCategories();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "monitor_screen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loader.dismiss();
        // Disposing the view model's subscriptions keeps late results from reaching the destroyed
        // binding; onCreateView builds a new view model next time.
        viewModel.disposables.dispose();
    }

    /**
     * Request 100 is the track, playback and info screen; a device edited there (RESULT_OK) is
     * shown again with its new details.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.loadMonitorList(false);
        }
    }

    @Override
    public void showProgressIndicator() {
        alertHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        alertHelper.dismiss();
    }

    /**
     * A list came back with rows: the no-records view goes and the group list shows again when
     * vehicles are the category.
     */
    public void showEmptyState() {
        binding.layoutTwo.setVisibility(View.GONE);
        // vehicleGroupVisible decides whether the group list comes back; it stays hidden when that
        // flag is false.
        binding.expandableList.setVisibility(viewModel.vehicleGroupVisible.get() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the status filter; choosing a status loads the vehicle groups with it. The status the
     * screen was opened with is preselected.
     */
    public void vehicleStatusAdapter(final ArrayList<MonitorVehicleStatusModel> statuses, int size) {
        // Only the first size entries are used, so size must not exceed statuses.size(). The code
        // reads statuses.get(selected) below, so at least one status is expected.
        String[] names = new String[size];
        int selected = 0;
        for (int i = 0; i < size; i++) {
            names[i] = statuses.get(i).getEntityValue();
            // The last status whose id equals vehicleStatus wins. If none matches, the first entry
            // stays selected; for example, ids [0, 1, 2, 3] with vehicleStatus 2 give selected 2.
            if (statuses.get(i).getEntityId() == vehicleStatus) {
                selected = i;
            }
        }
        binding.spinnerTwo.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // Passing false applies the preselection without animation. It is set before the listener
        // is attached, so this call itself loads nothing.
        binding.spinnerTwo.setSelection(selected, false);
        binding.spinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the preselected status once it is laid out; that one
                // is already loaded below.
                if (statuses.get(position).getEntityId() != vehicleStatus) {
                    vehicleStatus = statuses.get(position).getEntityId();
                    viewModel.loadMonitorList(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Setting vehicleStatus to the chosen entry's id means a status not in the list becomes
        // the first entry's id. The spinner's own report of this preselected row then matches and
        // loads nothing.
        vehicleStatus = statuses.get(selected).getEntityId();
        // The single initial load; any later load comes from a different status being chosen.
        viewModel.loadMonitorList(true);
    }

    /**
     * Shows the groups with every group expanded.
     */
    public void vehicleGroupAdapter(ArrayList<MonitorVehicleGroupResponseModel> vehicleGroups, int size) {
        binding.expandableList.setAdapter(new VehicleGroupAdapter(getContext(), vehicleGroups));
        // size is expected to equal vehicleGroups.size(); expandGroup is called for each index
        // from 0 to size - 1.
        for (int i = 0; i < size; i++) {
            binding.expandableList.expandGroup(i);
        }
    }

    public void assetTrackerAdapter(ArrayList<AssetTrackerModel> assetTrackers) {
        // This fragment is passed to the adapter together with the trackers.
        binding.list.setAdapter(new AssetTrackerListAdapter(assetTrackers, this));
    }

    /**
     * A vehicle whose service is expiring or expired: the server's message is shown; renewing
     * opens the renewal screen, renewing later opens the vehicle anyway.
     */
    public void vehicleDetailsActionDialog(String message, final VehicleDetailsModel vehicleDetails,
                                           final MonitorVehicleGroupResponseModel.MonitorVehicle vehicle) {
        // The second constructor argument is false here and true for asset trackers. Only "renew
        // later" is handled in this class.
        new ExpiredSubscriptionDialog(getActivity(), false).showExpiredDialog(message, new ExpiredSubscriptionDialog.RenewCallback() {
            @Override
            public void onRenewLater() {
                Intent intent = new Intent(getActivity().getApplicationContext(), PlaybackOrTrackVehicleActivity.class);
                // The cast selects the Serializable overload of putExtra for the details. The icon
                // id and colour come from the tapped list row.
                intent.putExtra("vehicleDetailsModel", (Serializable) vehicleDetails);
                intent.putExtra("iconId", vehicle.getIconId());
                intent.putExtra("colorCode", vehicle.getColorCode());
                // Request code 100 is the one onActivityResult checks to reload the list after a
                // RESULT_OK.
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * The asset tracker counterpart of vehicleDetailsActionDialog.
     */
    public void assetTrackerDetailsActionDialog(String message, final AssetTrackerModel assetTracker) {
        new ExpiredSubscriptionDialog(getActivity(), true).showExpiredDialog(message, new ExpiredSubscriptionDialog.RenewCallback() {
            @Override
            public void onRenewLater() {
                Intent intent = new Intent(getActivity().getApplicationContext(), PlaybackOrTrackVehicleActivity.class);
                // The asset tracker goes in whole and no colour code is sent, unlike the vehicle
                // case.
                intent.putExtra("assetTrackerModel", assetTracker);
                intent.putExtra("iconId", assetTracker.getIconId());
                startActivityForResult(intent, 100);
            }
        });
    }
}
