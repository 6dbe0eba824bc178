/*
 * Wraps the MainDashboardApi from the service provider in a new MainDashboardApiHolder on each
 * get() call.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.MainDashboardApi;

import app.api.callbacks.MainDashboardApiHolder;
import javax.inject.Provider;

public final class MainDashboardRepositoryFactory implements Provider {
    public final ApiModule module;

    /**
     * Supplies the API interface that is passed straight into the holder.
     */
    public final Provider<MainDashboardApi> service;

    public MainDashboardRepositoryFactory(ApiModule module, Provider<MainDashboardApi> service) {
        this.module = module;
        this.service = service;
    }

    @Override
    public Object get() {
        return new MainDashboardApiHolder(service.get());
    }

}
