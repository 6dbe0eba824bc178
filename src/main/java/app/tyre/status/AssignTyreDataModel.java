/*
 * Screen for assigning tyres to a vehicle. It loads vehicles and tyre quantities into two spinners
 * through AssignTyreFragmentPresenter and lists the tyres chosen so far in a RecyclerView. Each
 * pick arrives through onTyreSelected, which keeps the incoming model in selectedTyres and a
 * trimmed copy in assignedTyres at the same index, and overwrites an earlier pick with a matching
 * tyre id instead of adding a second entry. Every pick also records its tyre id, and any position
 * combination, in two string lists, and the list adapter is rebuilt afterwards.
 */
package app.tyre.status;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssignTyreListModel;
import com.dorrimex.elvadex.models.AssignTyreModel;
import com.dorrimex.elvadex.models.TyreQuantityModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.tyre.list.AssignTyreFragmentPresenter;
import app.tyre.status.adapter.AssignTyreAdapter;
import app.tyre.status.listener.AssignTyreListener;
import app.ui.binding.AssignTyreBinding;

import java.util.ArrayList;

public class AssignTyreDataModel extends BaseFragment implements AssignTyreFragmentPresenter.AssignTyreView, TyreAssignRepository.TyreSelectionListener, AssignTyreListener, AdapterView.OnItemSelectedListener {

    public AssignTyreBinding binding;
    public ProgressDialogController progressHelper;
    public AssignTyreFragmentPresenter presenter;
    /**
     * selectedTyres and assignedTyres stay the same length and index-aligned: entry i of
     * assignedTyres copies the identifying fields of entry i of selectedTyres.
     */
    public ArrayList<AssignTyreListModel> selectedTyres;
    public ArrayList<AssignTyreListModel> assignedTyres;
    public ArrayList<TyreQuantityModel> tyreQuantities;
    public ArrayList<String> tyrePositionCombinations;
    /**
     * Grows by one on every onTyreSelected call, so picking the same tyre again adds its id a
     * second time.
     */
    public ArrayList<String> selectedTyreIds;
    public AssignTyreModel assignTyreModel;
    public RecyclerView tyreRecyclerView;
    /**
     * Set from the chosen quantity's entity id in onItemSelected, and stays 0 until a quantity is
     * picked there.
     */
    public int selectedQuantity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.assign_tyer);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_tyre, container, false);
        presenter = new AssignTyreFragmentPresenter(this, this);
        assignTyreModel = new AssignTyreModel();
        selectedTyres = new ArrayList<>();
        assignedTyres = new ArrayList<>();
        tyrePositionCombinations = new ArrayList<>();
        selectedTyreIds = new ArrayList<>();
        tyreRecyclerView = binding.tyreList;
        tyreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Selections on the position spinner, which showQuantities fills, are delivered to
        // onItemSelected below.
        binding.positionSpinner.setOnItemSelectedListener(this);
        binding.setPresenter(presenter);
        binding.setAssignTyre(assignTyreModel);
        binding.typeSpinner.setBackground(StringUtils.createLightDrawable(this.getContext(), Color.WHITE));
        binding.positionSpinner.setBackground(StringUtils.createLightDrawable(this.getContext(), Color.WHITE));
        progressHelper = new ProgressDialogController(getActivity());
        // progressHelper is created above these two fetches, so any progress call they make finds
        // it set.
        presenter.fetchVehicles();
        presenter.fetchTyreQuantities();
        return binding.getRoot();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void onTyreSelected(AssignTyreListModel assignTyreListModel) {
        // The copy holds only the id, serial number, side, row, position and stepney flag, while
        // the incoming model goes into selectedTyres unchanged.
        AssignTyreListModel selectedTyre = new AssignTyreListModel();
        if (selectedTyres.size() == 0) {
            selectedTyre.setTyreId(assignTyreListModel.getTyreId());
            selectedTyre.setTyreSerialNumber(assignTyreListModel.getTyreSerialNumber());
            selectedTyre.setSide(assignTyreListModel.getSide());
            selectedTyre.setRow(assignTyreListModel.getRow());
            selectedTyre.setPosition(assignTyreListModel.getPosition());
            selectedTyre.setStepney(assignTyreListModel.getStepney());
            assignedTyres.add(selectedTyre);
            selectedTyres.add(assignTyreListModel);
        } else {
            AssignTyreListModel check = new AssignTyreListModel();
            check.setTyreId(assignTyreListModel.getTyreId());
            // The probe carries only the tyre id, so whether an earlier pick is found depends on
            // AssignTyreListModel.equals. For example, with picks [A, B], picking B again gives
            // posn 1, and both lists are overwritten at index 1 so they stay two long.
            int posn = selectedTyres.indexOf(check);
            if (posn == -1) {
                // case tyre is not present
                selectedTyre.setTyreId(assignTyreListModel.getTyreId());
                selectedTyre.setTyreSerialNumber(assignTyreListModel.getTyreSerialNumber());
                selectedTyre.setSide(assignTyreListModel.getSide());
                selectedTyre.setRow(assignTyreListModel.getRow());
                selectedTyre.setPosition(assignTyreListModel.getPosition());
                selectedTyre.setStepney(assignTyreListModel.getStepney());
                assignedTyres.add(selectedTyre);
                selectedTyres.add(assignTyreListModel);
            } else {
                // case tyre is already present
                selectedTyre.setTyreId(assignTyreListModel.getTyreId());
                selectedTyre.setTyreSerialNumber(assignTyreListModel.getTyreSerialNumber());
                selectedTyre.setSide(assignTyreListModel.getSide());
                selectedTyre.setRow(assignTyreListModel.getRow());
                selectedTyre.setPosition(assignTyreListModel.getPosition());
                selectedTyre.setStepney(assignTyreListModel.getStepney());
                assignedTyres.set(posn, selectedTyre);
                selectedTyres.set(posn, assignTyreListModel);
            }
        }
        // A null combination is skipped, but the tyre id below is added on every call.
        if (assignTyreListModel.getTyrePositionCombination() != null)
            tyrePositionCombinations.add(assignTyreListModel.getTyrePositionCombination());
        selectedTyreIds.add(String.valueOf(assignTyreListModel.getTyreId()));
        // A new adapter over selectedTyres is set after every pick, so the list shows the current
        // selection.
        AssignTyreAdapter adapter = new AssignTyreAdapter(selectedTyres, this);
        tyreRecyclerView.setAdapter(adapter);
    }


    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the view with id spinnerTyreQuantity is handled, and any other view falls through
        // with no effect. The null check covers a selection made before showQuantities has stored
        // the list.
        switch (parent.getId()) {
            case R.id.spinnerTyreQuantity:
                if (tyreQuantities != null)
                    selectedQuantity = (int) tyreQuantities.get(position).getEntityId();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Position 0 counts as no choice and returns null; any other position returns the selected
     * item of the position spinner.
     */
    public TyreQuantityModel getSelectedQuantity() {
        if (binding.positionSpinner.getSelectedItemPosition() == 0)
            return null;
        return (TyreQuantityModel) binding.positionSpinner.getSelectedItem();
    }

    public void showQuantities(ArrayList<TyreQuantityModel> tyreQuantities) {
        // The list is stored before it is given to the adapter, so onItemSelected can map a
        // spinner position to the same entry.
        this.tyreQuantities = tyreQuantities;
        ArrayAdapter<TyreQuantityModel> tyreQuantityAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, tyreQuantities);
        tyreQuantityAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.positionSpinner.setAdapter(tyreQuantityAdapter);
    }

    public void showUtilityVehicles(ArrayList<UtilityVehicleDropDownModel> utilityVehicles) {
        ArrayAdapter<UtilityVehicleDropDownModel> utilityVehicleAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, utilityVehicles);
        utilityVehicleAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.typeSpinner.setAdapter(utilityVehicleAdapter);
    }
}
