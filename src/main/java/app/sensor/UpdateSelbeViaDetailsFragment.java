/*
 * Edits a fuel sensor's details. onCreateView reads the model, inflates the binding and attaches
 * input filters, then builds UpdateSelbeViaDetailsViewModel, whose constructor calls
 * populateFuelTypes with a placeholder-only list. Once the progress dialog exists, init() fetches
 * the real fuel types and calls populateFuelTypes again. Each call rebuilds the spinner adapter
 * and selects the sensor's current fuel type if the list holds it.
 */
package app.sensor;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;
import com.dorrimex.elvadex.models.FuelTypeModel;

import app.base.BaseFragment;
import app.export.NumberRangeFilter;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.selbevia.details.UpdateSelbeViaDetailsViewModel;
import app.selbevia.details.UpdateSelbeViaDetailsViewModel.UpdateSelbeViaDetailsView;
import app.ui.binding.SelbeViaDetailsBinding;

import java.util.ArrayList;

/**
 * Edits a fuel sensor passed in under "selbeViaModel" and fills the fuel-type spinner from the
 * view model.
 */
public class UpdateSelbeViaDetailsFragment extends BaseFragment implements UpdateSelbeViaDetailsView {

    public UpdateSelbeViaDetailsViewModel viewModel;
    public SelbeViaDetailsBinding binding;
    public ProgressDialogController progress;
    public SelbeViaDetailsModel selbeVia;

    @Override
    public void showProgressIndicator() {
        progress.show();
    }

    @Override
    public void hideProgressIndicator() {
        progress.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.update_fuel_sensor_details));
        // Must run before the view model is built, because its constructor calls
        // populateFuelTypes, which reads selbeVia.
        selbeVia = (SelbeViaDetailsModel) getArguments().getParcelable("selbeViaModel");
        // Inflated before the view model as well, because populateFuelTypes sets the adapter on
        // binding.typeSpinner.
        binding = (SelbeViaDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_update_fuel_sensor_details, container, false);

        //Adding filter to Input boxes
        binding.nameInput.setFilters(new InputFilter[]{new NumberRangeFilter(1, 100)});
        binding.capacityInput.setFilters(new InputFilter[]{new NumberRangeFilter(1, 100)});
        binding.thresholdInput.setFilters(new InputFilter[]{new NumberRangeFilter(1, 1000)});

        viewModel = new UpdateSelbeViaDetailsViewModel(this, this);
        // Created before init() below, because init() calls showProgressIndicator(), which shows this dialog.
        progress = new ProgressDialogController(getActivity());
        binding.setViewModel(viewModel);
        binding.setSelbeViaDetails(selbeVia);
        binding.typeSpinner.setBackground(StringUtils.createLightDrawable(getContext(), -1));
        viewModel.init();

        return binding.getRoot();
    }

    /**
     * Called from the view model's constructor and again after a clean fuel-type reply; each call
     * replaces the adapter, so the spinner shows only the latest list.
     */
    public void populateFuelTypes(ArrayList<FuelTypeModel> fuelTypes) {
        ArrayAdapter<FuelTypeModel> typesAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, fuelTypes);
        typesAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.typeSpinner.setAdapter(typesAdapter);

        // Skipped when the sensor has no fuel type id, which also keeps a null from being unboxed
        // into the int below.
        if (selbeVia.getFuelTypeId() != null) {
            int fuelId = selbeVia.getFuelTypeId();
            FuelTypeModel fuelType = new FuelTypeModel();
            fuelType.setFuelTypeId(fuelId);
            fuelType.setFuelTypeName(selbeVia.getFuelType());
            // Looks up a probe built from the sensor's id and name using FuelTypeModel's equals. A
            // result of -1 means no match, as in the first call when the list holds only the
            // placeholder. The new adapter then stays at position 0, the placeholder.
            int position = fuelTypes.indexOf(fuelType);

            if (position != -1)
                binding.typeSpinner.setSelection(position);
        }
    }
}
