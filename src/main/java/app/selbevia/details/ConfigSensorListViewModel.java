/*
 * Holds the injected sensor service and application for the sensor list screen, plus the view that
 * requests report their progress to.
 */
package app.selbevia.details;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;

import app.api.callbacks.ConfigureSensorsService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class ConfigSensorListViewModel extends FragmentViewModel {

    @Inject
    public ConfigureSensorsService service;
    @Inject
    public ElvadexApplication app;
    public ConfigSensorListView view;

    public ConfigSensorListViewModel(Fragment fragment, ConfigSensorListView view) {
        super(fragment);
        // Injection runs first, so service and app are set before ConfigSensorListFragment reads
        // them right after construction.
        component.injectConfigureSensorListFragmentViewModel(this);
        this.view = view;
    }

    /**
     * Uses only showProgressIndicator()/hideProgressIndicator() from CommandHandler.
     */
    public interface ConfigSensorListView extends CommandHandler {
    }

}
