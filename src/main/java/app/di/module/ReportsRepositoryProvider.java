/*
 * Wraps the ReportsApi from apiProvider in a new ReportsApiHolder on every get() call. The module
 * serves only as a getClass() null check, which runs after the api is fetched.
 */
package app.di.module;

import app.api.callbacks.ReportsApiHolder;

import com.dorrimex.elvadex.webutils.Api.ReportsApi;

import javax.inject.Provider;

public final class ReportsRepositoryProvider implements Provider {
	public final NetworkModule2 module;

	public final Provider<ReportsApi> apiProvider;

	public ReportsRepositoryProvider(NetworkModule2 module, Provider<ReportsApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		NetworkModule2 instance = module;
		ReportsApi api = apiProvider.get();

		instance.getClass();

		return new ReportsApiHolder(api);
	}
}
