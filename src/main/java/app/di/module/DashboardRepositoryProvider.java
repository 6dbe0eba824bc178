/*
 * Feeds the DashboardApi from its provider into a DashboardApiHolder. That API is the one
 * DashboardApiProvider builds when it is wired in.
 */
package app.di.module;

import app.api.callbacks.DashboardApiHolder;
import com.dorrimex.elvadex.webutils.Api.DashboardApi;

import javax.inject.Provider;

/**
 * Wraps the injected DashboardApi in a new DashboardApiHolder on every get call.
 */
public final class DashboardRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<DashboardApi> apiProvider;

	public DashboardRepositoryProvider(ApiModule module, Provider<DashboardApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		DashboardApi api = apiProvider.get();
		// Throws NullPointerException if the module is null, though the API provider has already
		// run.
		instance.getClass();
		return new DashboardApiHolder(api);
	}
}
