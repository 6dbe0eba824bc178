/*
 * Displays a vehicle's fuel sensor details. onCreateView reads the vehicle id and inflates the
 * binding. It builds SelbeViaDetailsFragmentBase with this fragment as its view and sets it as the
 * binding's presenter. It then shows the progress dialog and requests the details;
 * ViewSelbeViaCallback hides the dialog and sets the returned model on the binding.
 */
package app.sensor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.SelbeViaDetailsCallback;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.selbevia.details.SelbeViaDetailsFragmentBase;
import app.selbevia.details.ViewSelbeViaCallback;
import app.ui.binding.SelbeViaDetailsBindingBase;
import app.util.MapHelper;

import java.util.HashMap;

public class ViewSelbeViaDetailsFragment extends BaseFragment implements SelbeViaDetailsFragmentBase.SelbeViaDetailsListener {

    public SelbeViaDetailsFragmentBase viewModel;
    public ProgressDialogController progress;
    public SelbeViaDetailsBindingBase binding;
    /**
     * Read from the arguments under "vehicleId"; Bundle.getLong gives 0 when the key is missing.
     */
    public Long vehicleId;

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
        getActivity().setTitle(getString(R.string.fuel_sensor_details));

        vehicleId = getArguments().getLong("vehicleId");

        binding = (SelbeViaDetailsBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_view_fuel_sensor_details, container, false);

        viewModel = new SelbeViaDetailsFragmentBase(this, this);
        // Must exist before showProgressIndicator() just below shows it.
        progress = new ProgressDialogController(getActivity());
        binding.setPresenter(viewModel);

        // Request the fuel sensor details of the vehicle
        viewModel.view.showProgressIndicator();
        ConfigureSensorsService service = viewModel.service;
        // Goes through viewModel.view, which is this fragment, to read the id stored above.
        Long selectedVehicleId = ((ViewSelbeViaDetailsFragment) viewModel.view).vehicleId;
        String userId = viewModel.app.getCurrentUser().getUserId();
        ViewSelbeViaCallback callback = new ViewSelbeViaCallback(viewModel);
        // The same "vId"/"userId" map as the sensor list request; ViewSelbeViaCallback is handed
        // to SelbeViaDetailsCallback along with the service.
        HashMap map = MapHelper.hashMapOf("vId", selectedVehicleId, "userId", userId);
        service.configureSensorsApi.getSelbeViaDetails(map).enqueue(new SelbeViaDetailsCallback(service, callback));

        return binding.getRoot();
    }
}
