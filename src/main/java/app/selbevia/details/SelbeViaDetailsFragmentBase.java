/*
 * The constructor runs the parent setup with the fragment, lets the component fill the two
 * injected fields, and then stores the listener. The screen code reads service, app and view
 * directly from these public fields.
 */
package app.selbevia.details;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;

import javax.inject.Inject;

import app.api.callbacks.ConfigureSensorsService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

/**
 * Backs the fuel sensor details screen: the injected service and application, and the view that
 * issues the request and shows the reply.
 */
public class SelbeViaDetailsFragmentBase extends FragmentViewModel {

    @Inject
    public ConfigureSensorsService service;
    @Inject
    public ElvadexApplication app;
    /**
     * Not injected. It is the listener passed to the constructor and is set only after injection
     * has finished.
     */
    public SelbeViaDetailsListener view;

    public SelbeViaDetailsFragmentBase(Fragment fragment, SelbeViaDetailsListener view) {
        super(fragment);
        // Injects service and app, which are null until this call.
        component.injectViewSelbeViaDetailsFragmentViewModel(this);
        this.view = view;
    }

    /**
     * Uses only showProgressIndicator()/hideProgressIndicator() from CommandHandler.
     */
    public interface SelbeViaDetailsListener extends CommandHandler {
    }
}
