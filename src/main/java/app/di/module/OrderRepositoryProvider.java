/*
 * Provider that builds the OrderRepository from whatever apiProvider supplies, and holds nothing
 * but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.OrderRepository;
import com.dorrimex.elvadex.webutils.Api.OrderApi;

import javax.inject.Provider;

/**
 * Wraps the injected OrderApi in a new OrderRepository on every get call.
 */
public final class OrderRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<OrderApi> apiProvider;

	public OrderRepositoryProvider(ApiModule module, Provider<OrderApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		OrderApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, after the api was already
		// fetched.
		instance.getClass();
		return new OrderRepository(api);
	}
}
