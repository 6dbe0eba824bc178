/*
 * Holds the state of the temperature sensor editor: the sensor model passed in by
 * UpdateTempSensorDetailsFragment and three observable fields that UpdateTempSensorCallback fills
 * with validation messages.
 */
package app.selbevia.details;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;

import app.api.callbacks.ConfigureSensorsService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class UpdateTempSensorDetailsViewModel extends FragmentViewModel {
    @Inject
    public ConfigureSensorsService service;
    @Inject
    public ElvadexApplication app;

    public UpdateTempSensorDetailsView view;
    public ObservableField<String> sensorName;
    public ObservableField<String> highTemp;
    public ObservableField<String> lowTemp;

    /**
     * The same object the fragment binds as sensorModel, so both use one instance.
     */
    public TemperatureSensorDetailsModel sensorModel;

    public UpdateTempSensorDetailsViewModel(Fragment fragment, TemperatureSensorDetailsModel sensorModel, UpdateTempSensorDetailsView view) {
        super(fragment);
        // Injection must come before anything reads service or app.
        component.injectUpdateTempSensorDetailsFragmentViewModel(this);
        this.view = view;
        this.sensorModel = sensorModel;
        // The fields start empty and receive text only from the validation entries of a save
        // reply.
        this.sensorName = new ObservableField<>();
        this.highTemp = new ObservableField<>();
        this.lowTemp = new ObservableField<>();
    }

    public interface UpdateTempSensorDetailsView extends CommandHandler{
    }
}
