/*
 * Turns the DriverUtilityApi from its provider into a DriverApiClient; each call fetches the API
 * anew from that provider.
 */
package app.di.module;

import app.api.callbacks.DriverApiClient;
import com.dorrimex.elvadex.webutils.Api.DriverUtilityApi;

import javax.inject.Provider;

/**
 * Wraps the injected DriverUtilityApi in a new DriverApiClient on every get call.
 */
public final class DriverUtilityRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<DriverUtilityApi> apiProvider;

	public DriverUtilityRepositoryProvider(ApiModule module, Provider<DriverUtilityApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		DriverUtilityApi api = apiProvider.get();
		// getClass() on a null module throws NullPointerException after the API has been fetched.
		instance.getClass();
		return new DriverApiClient(api);
	}
}
