/*
 * Provider that turns the Retrofit instance into a typed OrderApi client, asking retrofitProvider
 * again on every get call.
 */
package app.di.module;

import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.OrderApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit-backed OrderApi from the injected Retrofit instance.
 */
public final class OrderApiProvider implements Provider {
	public final ApiModule module;
	public final Provider<Retrofit> retrofitProvider;

	public OrderApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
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
		// Retrofit.create returns a proxy and throws for a type that is not an interface, so it
		// never returns null.
		OrderApi api = retrofit.create(OrderApi.class);
		StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}
}
