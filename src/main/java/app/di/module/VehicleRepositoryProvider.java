/*
 * Provider that builds the VehicleService from whatever apiProvider supplies, and holds nothing
 * but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.VehicleService;
import com.dorrimex.elvadex.webutils.Api.VehicleApi;

import javax.inject.Provider;

/**
 * Wraps the injected VehicleApi in a new VehicleService on every get call.
 */
public final class VehicleRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<VehicleApi> apiProvider;

	public VehicleRepositoryProvider(ApiModule module, Provider<VehicleApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		VehicleApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, after the api was already
		// fetched.
		instance.getClass();
		return new VehicleService(api);
	}
}
