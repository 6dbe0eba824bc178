/*
 * On each get, asks the Retrofit supplied by its provider for a DashboardApi implementation. The
 * module reference only guards against null.
 */
package app.di.module;

import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.DashboardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit-backed DashboardApi from the injected Retrofit instance.
 */
public final class DashboardApiProvider implements Provider {
	public final ApiModule module;
	public final Provider<Retrofit> retrofitProvider;

	public DashboardApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		Retrofit retrofit = retrofitProvider.get();
		// getClass() on a null module throws NullPointerException before the API is created.
		instance.getClass();
		// The returned proxy issues an HTTP request for each DashboardApi method called, using
		// Retrofit's configured base URL and client.
		DashboardApi api = retrofit.create(DashboardApi.class);
		StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}
}
