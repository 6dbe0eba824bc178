/*
 * Provider that builds the SupportCaseRepository from whatever apiProvider supplies, and holds
 * nothing but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.SupportCaseRepository;
import com.dorrimex.elvadex.webutils.Api.SupportSectionApi;

import javax.inject.Provider;

/**
 * Wraps the injected SupportSectionApi in a new SupportCaseRepository on every get call.
 */
public final class SupportSectionRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<SupportSectionApi> apiProvider;

	public SupportSectionRepositoryProvider(ApiModule module, Provider<SupportSectionApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		SupportSectionApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, so a missing module
		// surfaces here, after the api was fetched.
		instance.getClass();
		return new SupportCaseRepository(api);
	}
}
