/*
 * Dialog for creating a vehicle group or editing an existing one. onAttach requires the parent
 * fragment to be a GroupRefreshable and keeps it as parentListener. onCreateView copies the
 * vehicle list from the arguments and takes the group from them; a null group means create mode,
 * and a present group sets updating and pre-checks its vehicles. It then hands the list, with a
 * leading "select all" row, to a VehicleListAdapter that reports selections back to this fragment.
 * The layout is bound to the group and a new CreateVehicleGroupPresenter, and updating decides
 * which screen name onResume logs.
 */
package app.vehicle.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.ui.binding.VehicleGroupBinding;
import app.vehicle.group.adapter.VehicleListAdapter;
import app.vehicle.group.ui.CreateVehicleGroupPresenter;
import app.vehicle.group.ui.contract.GroupRefreshable;
import app.vehicle.group.ui.contract.GroupSelectable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.ArrayList;

public class CreateVehicleGroupFragment extends BaseDialogFragment implements CreateVehicleGroupPresenter.CreateGroupView, GroupSelectable {

    /**
     * Holds the vehicles shown in the dialog; after onCreateView, index 0 is the "select all" row,
     * not a real vehicle.
     */
    public ArrayList<VehicleModel> vehicles;
    public GroupRefreshable parentListener;
    public VehicleGroupBinding binding;
    public VehicleGroupModel vehicleGroup;
    public boolean updating;
    public RecyclerView recyclerView;
    /**
     * Ids of the chosen vehicles: empty in create mode, seeded from the group's own vehicle list
     * in edit mode.
     */
    public ArrayList<Long> selectedIds;

    @Override
    public void showProgressIndicator() {
        // Hides the form behind a spinner while the presenter's request runs; hideProgressIndicator undoes this.
        binding.layoutContent.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // If the dialog has no parent fragment, the null cast succeeds and parentListener
            // stays null; only a parent of the wrong type throws.
            parentListener = (GroupRefreshable) getParentFragment();
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString() +
                    " must implement vehicleGroupOperationsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_create_vehicle_group, container, false);
        recyclerView = binding.recyclerList;
        // Back presses and outside taps will not close the dialog.
        setCancelable(false);
        // Both arguments are required in the bundle; a missing vehicle list throws when copied
        // below.
        vehicles = new ArrayList<>(getArguments().<VehicleModel>getParcelableArrayList("vehicleModels"));
        vehicleGroup = (VehicleGroupModel) getArguments().getParcelable("vehicleGroupModel");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        selectedIds = new ArrayList<>();
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The absence of a group argument is what selects create mode; a new, empty group is then
        // bound to the form.
        if (vehicleGroup == null){
            vehicleGroup = new VehicleGroupModel();
        } else {
            updating = true;
            selectedIds.addAll(vehicleGroup.getVehicleList());
            binding.buttonTwo.setText(getString(R.string.update_group));
            // Example: with a group holding ids [3, 7] and vehicles with ids 3, 5 and 7, the
            // checked flags become true, false and true. This runs before the "select all" row is
            // inserted, so every item here is a real vehicle.
            for (int i = 0; i < vehicles.size(); i++) {
                VehicleModel model = vehicles.get(i);
                vehicles.get(i).setChecked(selectedIds.contains(model.getVehicleId()));
            }
        }
        // A "select all" row is inserted at index 0, so list positions are shifted by one from the
        // original vehicles; this mutates a copy of the argument list.
        VehicleModel model = new VehicleModel();
        model.setVehicleName(getString(R.string.select_all));
        vehicles.add(0,model);
        recyclerView.setAdapter(new VehicleListAdapter(vehicles, this));
        CreateVehicleGroupPresenter presenter = new CreateVehicleGroupPresenter(this, this);
        // The layout reads the group's fields and calls into the presenter through these two
        // variables.
        binding.setVehicleGroup(vehicleGroup);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updating is set only in onCreateView, which runs before onResume, so the logged name
        // matches the dialog's mode.
        if (!updating){
            logScreenView(getActivity(), "create_vehicle_group");
        } else {
            logScreenView(getActivity(), "update_vehicle_group");
        }
    }
}
