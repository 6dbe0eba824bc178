/*
 * Hands out a new MaintenanceDetailsDeleter constructed around the MaintenanceDetailsApi that the
 * service provider returns.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.MaintenanceDetailsApi;

import app.api.callbacks.MaintenanceDetailsDeleter;
import javax.inject.Provider;

public final class MaintenanceDetailsRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<MaintenanceDetailsApi> service;

    public MaintenanceDetailsRepositoryFactory(ApiModule module, Provider<MaintenanceDetailsApi> service) {
        this.module = module;
        this.service = service;
    }

    @Override
    public Object get() {
        // The raw Provider type returns Object, so callers cast to MaintenanceDetailsDeleter; the
        // API is fetched again for each new instance.
        return new MaintenanceDetailsDeleter(service.get());
    }

}
