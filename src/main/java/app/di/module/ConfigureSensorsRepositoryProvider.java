/*
 * Comes after ConfigureSensorsApiProvider: it takes whatever API that provider returns and wraps
 * it in a service, keeping the module only for a null check.
 */
package app.di.module;

import app.api.callbacks.ConfigureSensorsService;
import com.dorrimex.elvadex.webutils.Api.ConfigureSensorsApi;

import javax.inject.Provider;

/**
 * Wraps the injected ConfigureSensorsApi in a new ConfigureSensorsService on every get call.
 */
public final class ConfigureSensorsRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<ConfigureSensorsApi> apiProvider;

	public ConfigureSensorsRepositoryProvider(ApiModule module, Provider<ConfigureSensorsApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		ConfigureSensorsApi api = apiProvider.get();
		// A null module throws NullPointerException here, after the API has already been fetched
		// from its provider.
		instance.getClass();
		return new ConfigureSensorsService(api);
	}
}
