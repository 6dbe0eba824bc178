/*
 * Shows the first step of adding or editing a vehicle: the vehicle spinner, brand, model number,
 * capacities and road-tax expiry date. onCreateView reads the parcelled model, titles the screen
 * add or update depending on whether it has a vehicle id, and asks AddVehicleViewModel for
 * dropdown entries, which come back through populateVehicleSpinner. The next action validates the
 * form and, on success, copies the requester and road-tax date onto the same model and opens
 * AddVehicleDocumentsFragment with it under the shared argument key.
 */
package app.vehicle.add;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseFragment;
import app.ui.binding.UtilityVehicleFormBinding;
import app.export.NumberRangeFilter;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import report.datefilter.DatePickerFragment;
import app.vehicle.list.AddVehicleViewModel;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

public class AddVehicleFragment extends BaseFragment implements AddVehicleViewModel.AddVehicleView,  DatePickerFragment.DateSelectionListener, AdapterView.OnItemSelectedListener{
    public UtilityVehicleFormBinding binding;
    public AddUtilityVehicleModel vehicle;
    public ProgressDialogController progressDialog;
    public AddVehicleViewModel presenter;

    /**
     * The argument key must match the one both fragments read in onCreateView.
     */
    public static AddVehicleFragment newInstance(AddUtilityVehicleModel vehicle){
        AddVehicleFragment fragment = new AddVehicleFragment();
        Bundle args = new Bundle();
        args.putParcelable("addUtilityVehicleModel", vehicle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_next, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // A null vehicle id marks a new vehicle and picks the add title; any id picks the update
        // title.
        if((vehicle = getArguments().getParcelable("addUtilityVehicleModel")).getVehicleId() == null)
            getActivity().setTitle(getContext().getString(R.string.add_vehicle));
        else
            getActivity().setTitle(getContext().getString(R.string.update_vehicle));

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle, container, false);
        presenter = new AddVehicleViewModel(this ,this);
        binding.typeSpinner.setBackground(StringUtils.createSpinnerBackground(getContext(), Color.WHITE));
        binding.setVehicle(vehicle);
        binding.setPresenter(presenter);
        progressDialog = new ProgressDialogController(getActivity());
        binding.typeSpinner.setOnItemSelectedListener(this);

        // Each NumberRangeFilter is given the range its field accepts: 1 to 9999 for both fuel
        // tanks and oil, and 1 to 99999 for cost per km.
        binding.fuelTankCapacityFirstInput.setFilters(new InputFilter[]{ new NumberRangeFilter(1, 9999)});
        binding.fuelTankCapacitySecondInput.setFilters(new InputFilter[]{ new NumberRangeFilter(1, 9999)});
        binding.oilCapacityInput.setFilters(new InputFilter[]{ new NumberRangeFilter(1, 9999)});
        binding.costPerKmInput.setFilters(new InputFilter[]{ new NumberRangeFilter(1, 99999)});

        // Dropdown entries arrive later through populateVehicleSpinner, which needs vehicle and
        // binding already set above.
        presenter.fetchVehicleDropdown();
        // When editing, the stored road-tax date is seeded so that pressing next without picking a
        // new date keeps it.
        if (vehicle.getVehicleId() != null) {
            presenter.selectedDate = vehicle.getRoadTaxExpDate();
            presenter.roadTaxExpiryDateStatus.set(AppUtils.formatDate(vehicle.getRoadTaxExpDate()));
        }
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int parentId = parent.getId();
        // Acts only on a parent whose id is spinnerVehicle, copying the selected entry's info
        // message into vehicleTypeText.
        if (parentId == R.id.spinnerVehicle) {
            EntityIdAndValueModel entityIdAndValueModel = (EntityIdAndValueModel) binding.typeSpinner.getSelectedItem();
            presenter.vehicleTypeText.set(entityIdAndValueModel.getInfoMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_next){
            presenter.vehicleModel = vehicle;
            AddVehicleFragment view = (AddVehicleFragment) presenter.view;
            EntityIdAndValueModel selectedVehicle;
            // Position 0 counts as no vehicle chosen.
            if (view.binding.typeSpinner.getSelectedItemPosition() == 0)
                selectedVehicle = null;
            else
                selectedVehicle = (EntityIdAndValueModel) view.binding.typeSpinner.getSelectedItem();

            boolean isValid = false;
            boolean vehicleValid;
            // No selection shows an error toast. A selection passes only while vehicleTypeText is
            // empty, and then its entity id is stored on the model; otherwise vehicleValid is
            // false with no message.
            if (selectedVehicle == null) {
                String message = presenter.getContext().getString(R.string.select_vehicle);
                ((BaseFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                vehicleValid = false;
            } else if (!StringUtils.isNotEmpty(presenter.vehicleTypeText.get())) {
                presenter.vehicleModel.setElvadexVehicleId(selectedVehicle.getEntityId());
                vehicleValid = true;
            } else {
                vehicleValid = false;
            }

            boolean brandValid;
            // An empty brand passes, and a non-empty one must be letters and spaces only. For
            // example "abc def" passes, while "abc 2" fails and puts the error text in permitText.
            if (StringUtils.isNotEmpty(presenter.vehicleModel.getVehicleBrandName()) && !StringUtils.matches(presenter.vehicleModel.getVehicleBrandName(), "^[a-zA-Z ]+$")) {
                presenter.permitText.set(presenter.getContext().getString(R.string.enter_valid_vehicle_brand_name));
                brandValid = false;
            } else {
                presenter.permitText.set(null);
                brandValid = true;
            }
            // A brand failure is folded into vehicleValid, so the final check only needs
            // modelValid and vehicleValid.
            if (!brandValid)
                vehicleValid = false;

            boolean modelValid;
            // Model numbers allow letters, digits and spaces, and an empty one passes.
            if (StringUtils.isNotEmpty(presenter.vehicleModel.getModelNumber()) && !StringUtils.matches(presenter.vehicleModel.getModelNumber(), "^[a-zA-Z0-9 ]*$")) {
                presenter.documentText.set(presenter.getContext().getString(R.string.enter_valid_vehicle_model_no));
                modelValid = false;
            } else {
                presenter.documentText.set(null);
                modelValid = true;
            }

            // Any failure puts the same fill-all-fields error on vehicleTypeLabel, whichever check
            // failed.
            if (modelValid && vehicleValid) {
                ((AddVehicleFragment) presenter.view).binding.vehicleTypeLabel.setError(null);
                isValid = true;
            } else {
                String message = presenter.getContext().getString(R.string.fill_all_fields);
                ((AddVehicleFragment) presenter.view).binding.vehicleTypeLabel.setError(message);
            }

            // The documents step is added on top with the presenter's fragment hidden rather than
            // replaced, and the transaction goes on the back stack, so going back shows this form
            // again.
            if (isValid) {
                vehicle.setRequestedBy(presenter.user.getUserType());
                vehicle.setRequestedById(presenter.user.getUserId());
                vehicle.setRoadTaxExpDate(presenter.selectedDate);
                Fragment fragment = new AddVehicleDocumentsFragment();
                Bundle args = new Bundle();
                args.putParcelable("addUtilityVehicleModel", vehicle);
                fragment.setArguments(args);
                FragmentTransaction transaction = presenter.getSupportFragmentManager().beginTransaction();
                transaction.hide(presenter.getFragment());
                transaction.add(R.id.container, fragment, AddVehicleDocumentsFragment.class.getName());
                transaction.addToBackStack(AddVehicleDocumentsFragment.class.getName());
                transaction.commit();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(Date date) {
        String formattedDate = AppUtils.formatDate(date);
        presenter.roadTaxExpiryDateStatus.set(formattedDate);
        // The stored date is the end of the picked day, matching how the documents step stores its
        // dates.
        presenter.selectedDate = AppUtils.endOfDay(date);
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    /**
     * The adapter wraps the given list itself, so entries appended below appear after
     * notifyDataSetChanged. When editing, an entry built from the stored id and registration
     * number is added if no equal entry exists, then selected; contains and indexOf depend on
     * EntityIdAndValueModel.equals.
     */
    public void populateVehicleSpinner(ArrayList<EntityIdAndValueModel> vehicleDropdownModels) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, vehicleDropdownModels);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.typeSpinner.setAdapter(adapter);
        if (vehicle.getVehicleId() != null) {
            EntityIdAndValueModel preExistingVehicle = new EntityIdAndValueModel();
            preExistingVehicle.setEntityId(vehicle.getElvadexVehicleId());
            preExistingVehicle.setEntityValue(vehicle.getRegistrationNumber());
            if (!vehicleDropdownModels.contains(preExistingVehicle))
                vehicleDropdownModels.add(preExistingVehicle);
            adapter.notifyDataSetChanged();
            int index = vehicleDropdownModels.indexOf(preExistingVehicle);
            if (index != -1)
                binding.typeSpinner.setSelection(index);
        }
    }
}
