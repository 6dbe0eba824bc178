/*
 * Builds the add-or-update form for one maintenance party, taken from the "maintenancePartyModel"
 * argument, and binds that model and an AddMaintenancePartyPresenter into a data-binding layout.
 * onCreateView must run first, because it sets the party, binding, presenter and progress
 * controller that every other method reads. It ends by asking the presenter to load states.
 * populateStates fills the state spinner and, for an existing party, preselects its saved state.
 * getSelectedState reads the choice back and returns null for the first entry.
 */
package app.maintenance.party;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.base.BaseFragment;
import app.ui.binding.MaintenancePartyFormBinding;
import app.maintenance.party2.AddMaintenancePartyPresenter;
import app.maintenance.party2.AddMaintenancePartyPresenter.AddMaintenancePartyView;
import app.export.ProgressDialogController;
import app.export.StringUtils;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

public class AddMaintenancePartyFragment extends BaseFragment implements AddMaintenancePartyView {

    public MaintenancePartyModel party;
    public MaintenancePartyFormBinding binding;
    public AddMaintenancePartyPresenter presenter;
    public ProgressDialogController progressHelper;

    public AddMaintenancePartyFragment() {
    }

    /**
     * The model is stored under "maintenancePartyModel", the same key onCreateView reads; with any
     * other key the party would be null and the getPartyId check would throw.
     */
    public static AddMaintenancePartyFragment newInstance(MaintenancePartyModel partyModel) {
        AddMaintenancePartyFragment fragment = new AddMaintenancePartyFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("maintenancePartyModel", partyModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The presenter calls showProgressIndicator
     * before a request and hideProgressIndicator after it.
     */
    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    /**
     * Dismisses the controller created in onCreateView, so it relies on onCreateView having run
     * first.
     */
    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        party = getArguments().getParcelable("maintenancePartyModel");

        // A null party id marks a new party, so the title reads "add"; populateStates repeats this
        // test to decide whether to preselect a state.
        if (party.getPartyId() == null) {
            getActivity().setTitle(R.string.add_maintenance_party);
        } else {
            getActivity().setTitle(R.string.update_maintenance_party);
        }

        binding = (MaintenancePartyFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_maintenance_party, container, false);
        presenter = new AddMaintenancePartyPresenter(this, this);

        binding.setMaintenancePartyModel(party);
        binding.setPresenter(presenter);
        binding.spinner.setBackground(StringUtils.createSpinnerBackground(getContext(), Color.WHITE));
        // The controller is created before loadStates, so a progress call made while the states
        // load finds it ready.
        this.progressHelper = new ProgressDialogController(getActivity());
        presenter.loadStates();

        return binding.getRoot();
    }

    public String getSelectedState() {
        // The first spinner entry is not a real state
        if (binding.spinner.getSelectedItemPosition() == 0) {
            return null;
        }
        // The entity value of the selected item is the state string; populateStates compares the
        // party's saved state against the same value.
        return ((EntityIdAndValueModel) binding.spinner.getSelectedItem()).getEntityValue();
    }

    public void clearTaxDetailsError() {
        binding.tilPanGstNo.setError(null);
        // Clearing the message alone leaves error mode on, so error mode is also switched off.
        binding.tilPanGstNo.setErrorEnabled(false);
    }

    public void populateStates(ArrayList<EntityIdAndValueModel> states) {
        // The closed spinner uses the light text layout and the dropdown rows use the dark one.
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, states);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinner.setAdapter(adapter);

        // Only an existing party is preselected; a new party stays on position 0, which
        // getSelectedState treats as no state.
        if (party.getPartyId() != null) {
            String state = party.getState();
            if (StringUtils.isNotEmpty(state)) {
                // Picks the first entry whose value equals the saved state. For example, if "X"
                // sits at index 3, the spinner moves to 3; with no match the selection is left
                // unchanged.
                for (int i = 0; i < states.size(); i += 1) {
                    if (state.equals(states.get(i).getEntityValue())) {
                        binding.spinner.setSelection(i);
                        break;
                    }
                }
            }
        }
    }
}
