/*
 * Supplies a new MaintenancePartyClient wrapping the MaintenancePartyApi obtained from the
 * xprocess provider.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.MaintenancePartyApi;

import app.api.callbacks.MaintenancePartyClient;
import javax.inject.Provider;

public final class MaintenancePartyRepositoryFactory implements Provider {
    public final ApiModule module;

    /**
     * Yields the MaintenancePartyApi, and is read once per get() call rather than in the
     * constructor.
     */
    public final Provider<MaintenancePartyApi> xprocess;

    public MaintenancePartyRepositoryFactory(ApiModule module, Provider<MaintenancePartyApi> xprocess) {
        this.module = module;
        this.xprocess = xprocess;
    }

    @Override
    public Object get() {
        return new MaintenancePartyClient(xprocess.get());
    }

}
