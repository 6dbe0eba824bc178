/*
 * Builds an AssetTrackerApiHolder around the AssetTrackerApi that the service provider returns, so
 * the holder and its API are wired together at injection time.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.AssetTrackerApi;

import app.api.callbacks.AssetTrackerApiHolder;
import javax.inject.Provider;

public final class AssetTrackerRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<AssetTrackerApi> service;

    public AssetTrackerRepositoryFactory(ApiModule module, Provider<AssetTrackerApi> service) {
        this.module = module;
        this.service = service;
    }

    @Override
    public Object get() {
        // Each call makes a new holder and asks the service provider for its API again.
        return new AssetTrackerApiHolder(service.get());
    }

}
