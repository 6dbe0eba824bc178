/*
 * Provider that turns the Retrofit instance into a typed MaintenanceReportApi client, asking
 * retrofitProvider again on every get call.
 */
package app.di.module;

import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.MaintenanceReportApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit-backed MaintenanceReportApi from the injected Retrofit instance.
 */
public final class MaintenanceReportApiProvider implements Provider {
	public final ApiModule module;
	public final Provider<Retrofit> retrofitProvider;

	public MaintenanceReportApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		Retrofit retrofit = retrofitProvider.get();
		// A null module makes getClass throw NullPointerException here, before the client is
		// created.
		instance.getClass();
		// Retrofit.create throws IllegalArgumentException for a type that is not an interface and
		// otherwise returns a proxy, never null.
		MaintenanceReportApi api = retrofit.create(MaintenanceReportApi.class);
		StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}
}
