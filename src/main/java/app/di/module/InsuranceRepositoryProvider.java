/*
 * Wraps the InsuranceDetailsApi from apiProvider in a new InsuranceDetailsService on every get()
 * call. The module serves only as a null check through getClass(), which runs after the api is
 * fetched.
 */
package app.di.module;

import app.api.callbacks.InsuranceDetailsService;

import com.dorrimex.elvadex.webutils.Api.InsuranceDetailsApi;

import javax.inject.Provider;

public final class InsuranceRepositoryProvider implements Provider {
	public final NetworkModule2 module;

	public final Provider<InsuranceDetailsApi> apiProvider;

	public InsuranceRepositoryProvider(NetworkModule2 module, Provider<InsuranceDetailsApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		NetworkModule2 instance = module;
		InsuranceDetailsApi api = apiProvider.get();

		instance.getClass();

		return new InsuranceDetailsService(api);
	}
}
