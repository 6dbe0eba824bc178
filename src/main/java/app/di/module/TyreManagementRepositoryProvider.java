/*
 * Provider that builds the TyreApiClient from whatever apiProvider supplies, and holds nothing but
 * its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.TyreApiClient;
import com.dorrimex.elvadex.webutils.Api.TyreManagementApi;

import javax.inject.Provider;

/**
 * Wraps the injected TyreManagementApi in a new TyreApiClient on every get call.
 */
public final class TyreManagementRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<TyreManagementApi> apiProvider;

	public TyreManagementRepositoryProvider(ApiModule module, Provider<TyreManagementApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		TyreManagementApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, so a missing module
		// surfaces here, after the api was fetched.
		instance.getClass();
		return new TyreApiClient(api);
	}
}
