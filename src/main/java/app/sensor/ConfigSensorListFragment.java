/*
 * Shows a vehicle's sensors. onCreateView reads the vehicle id, inflates the layout and builds the
 * view model and the progress dialog. It then requests the sensor list with that id and the
 * current user's id; ConfigSelbeViaCallback later hides the dialog and fills binding.recyclerView.
 * The fragment also serves as the ConfigSensorListener that each list row gets.
 */
package app.sensor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.SelbeViaConfigCallback;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.sensor.listener.ConfigSensorListener;
import app.selbevia.details.ConfigSelbeViaCallback;
import app.selbevia.details.ConfigSensorListViewModel;
import app.selbevia.details.ConfigSensorListViewModel.ConfigSensorListView;
import app.ui.binding.CoordinatorListBinding2;
import app.util.MapHelper;

import java.util.HashMap;

/**
 * Lists a vehicle's sensors; a request brackets itself with showProgressIndicator then
 * hideProgressIndicator.
 */
public class ConfigSensorListFragment extends BaseFragment implements ConfigSensorListView, ConfigSensorListener {

    public CoordinatorListBinding2 binding;
    public ConfigSensorListViewModel viewModel;
    public ProgressDialogController presenter;
    /**
     * Read from the arguments under "vehicleId"; a missing key gives 0, as Bundle.getLong does.
     */
    public Long vehicleId;

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Sensor List");

        vehicleId = getArguments().getLong("vehicleId");

        binding = (CoordinatorListBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_config_temp_sensor_list, container, false);
        // Passed twice: once as the owning Fragment and once as the ConfigSensorListView that the
        // callbacks report to.
        viewModel = new ConfigSensorListViewModel(this, this);
        // Built before the request below, because showProgressIndicator() at once calls presenter.show().
        presenter = new ProgressDialogController(getActivity());

        // Request all sensors of the vehicle
        viewModel.view.showProgressIndicator();
        ConfigureSensorsService service = viewModel.service;
        String userId = viewModel.app.getCurrentUser().getUserId();
        // Reads the field set above by going through viewModel.view, which is this fragment.
        Long selectedVehicleId = ((ConfigSensorListFragment) viewModel.view).vehicleId;
        ConfigSelbeViaCallback callback = new ConfigSelbeViaCallback(viewModel);
        // The request map carries the keys "vId" and "userId"; the callback is wrapped in
        // SelbeViaConfigCallback together with the service.
        HashMap map = MapHelper.hashMapOf("vId", selectedVehicleId, "userId", userId);
        service.configureSensorsApi.getAllSensorsList(map).enqueue(new SelbeViaConfigCallback(service, callback));

        return binding.getRoot();
    }
}
