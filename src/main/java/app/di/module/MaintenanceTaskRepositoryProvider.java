/*
 * Provider that builds the MaintenanceTaskClient from whatever apiProvider supplies, and holds
 * nothing but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.MaintenanceTaskClient;
import com.dorrimex.elvadex.webutils.Api.MaintenanceTaskApi;

import javax.inject.Provider;

/**
 * Wraps the injected MaintenanceTaskApi in a new MaintenanceTaskClient on every get call.
 */
public final class MaintenanceTaskRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<MaintenanceTaskApi> apiProvider;

	public MaintenanceTaskRepositoryProvider(ApiModule module, Provider<MaintenanceTaskApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		MaintenanceTaskApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, so a missing module
		// surfaces here, after the api was fetched.
		instance.getClass();
		return new MaintenanceTaskClient(api);
	}
}
