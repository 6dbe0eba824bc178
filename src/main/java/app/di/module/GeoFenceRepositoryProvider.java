/*
 * Wraps the GeoFenceApi from apiProvider in a new FenceFetcher on every get() call. The api is
 * fetched before the module's getClass() null check, so apiProvider runs even when module is null.
 */
package app.di.module;

import app.api.callbacks.FenceFetcher;

import com.dorrimex.elvadex.webutils.Api.GeoFenceApi;

import javax.inject.Provider;

public final class GeoFenceRepositoryProvider implements Provider {
	public final NetworkModule2 module;

	public final Provider<GeoFenceApi> apiProvider;

	public GeoFenceRepositoryProvider(NetworkModule2 module, Provider<GeoFenceApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		NetworkModule2 instance = module;
		GeoFenceApi api = apiProvider.get();

		instance.getClass();

		return new FenceFetcher(api);
	}
}
