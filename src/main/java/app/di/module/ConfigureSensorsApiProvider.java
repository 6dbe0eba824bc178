/*
 * Each get pulls the current Retrofit from its provider and asks it for a ConfigureSensorsApi
 * implementation. The module is held only for a null check.
 */
package app.di.module;

import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.ConfigureSensorsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit-backed ConfigureSensorsApi from the injected Retrofit instance.
 */
public final class ConfigureSensorsApiProvider implements Provider {
	public final ApiModule module;
	public final Provider<Retrofit> retrofitProvider;

	public ConfigureSensorsApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		Retrofit retrofit = retrofitProvider.get();
		// getClass() throws NullPointerException when module is null, so a missing module fails
		// here before any API object is built.
		instance.getClass();
		// Retrofit.create returns a proxy that turns each interface method call into an HTTP
		// request against the Retrofit's base URL.
		ConfigureSensorsApi api = retrofit.create(ConfigureSensorsApi.class);
		StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}
}
