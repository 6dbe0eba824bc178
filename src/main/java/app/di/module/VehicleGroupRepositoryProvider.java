/*
 * Provider that builds the VehicleGroupApiHolder from whatever apiProvider supplies, and holds
 * nothing but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.VehicleGroupApiHolder;
import com.dorrimex.elvadex.webutils.Api.VehicleGroupApi;

import javax.inject.Provider;

/**
 * Wraps the injected VehicleGroupApi in a new VehicleGroupApiHolder on every get call.
 */
public final class VehicleGroupRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<VehicleGroupApi> apiProvider;

	public VehicleGroupRepositoryProvider(ApiModule module, Provider<VehicleGroupApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		VehicleGroupApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, so a missing module
		// surfaces here, after the api was fetched.
		instance.getClass();
		return new VehicleGroupApiHolder(api);
	}
}
