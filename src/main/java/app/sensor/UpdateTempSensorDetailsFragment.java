/*
 * Shows the temperature sensor editor. onCreateView reads the model that ConfigTempSensorCallback
 * stored under "tempSensorModel", inflates the binding and puts NumberRangeFilter on two inputs.
 * It then builds the view model around that same model and sets both on the binding. No request
 * starts here; UpdateTempSensorCallback hides the progress dialog when a save reply arrives.
 */
package app.sensor;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;

import app.base.BaseFragment;
import app.export.NumberRangeFilter;
import app.export.ProgressDialogController;
import app.selbevia.details.UpdateTempSensorDetailsViewModel;
import app.selbevia.details.UpdateTempSensorDetailsViewModel.UpdateTempSensorDetailsView;
import app.ui.binding.TemperatureSensorDetailsBinding;

public class UpdateTempSensorDetailsFragment extends BaseFragment implements UpdateTempSensorDetailsView {

    public UpdateTempSensorDetailsViewModel viewModel;
    public TemperatureSensorDetailsBinding binding;
    public ProgressDialogController progress;
    /**
     * The model from the arguments; the binding and the view model share this one instance.
     */
    public TemperatureSensorDetailsModel tempSensor;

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

        getActivity().setTitle(getString(R.string.update_temp_sensor_details));
        tempSensor = (TemperatureSensorDetailsModel) getArguments().getParcelable("tempSensorModel");
        binding = (TemperatureSensorDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_update_temp_sensor_details, container, false);

        //Adding filter to Input boxes
        binding.nameInput.setFilters(new InputFilter[]{new NumberRangeFilter(1, 100)});
        binding.valueInput.setFilters(new InputFilter[]{new NumberRangeFilter(1, 100)});
        // Unlike the fuel sensor view model, this constructor does not call back into the
        // fragment, so it makes no difference that it runs before the progress dialog is created.
        viewModel = new UpdateTempSensorDetailsViewModel(this, tempSensor, this);
        // Created in onCreateView, so showProgressIndicator() and hideProgressIndicator() are usable only after the view exists.
        progress = new ProgressDialogController(getActivity());
        binding.setSensorModel(tempSensor);
        binding.setSensorViewModel(viewModel);

        return binding.getRoot();
    }

}
