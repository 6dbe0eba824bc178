/*
 * Dependency-injection provider that turns the DropDownApi from apiProvider into the object
 * callers receive, and keeps no state between calls.
 */
package app.di.module;

import app.api.callbacks.DropDownRepository;
import com.dorrimex.elvadex.webutils.Api.DropDownApi;

import javax.inject.Provider;

/**
 * Wraps the injected DropDownApi in a new DropDownRepository on every get call.
 */
public final class DropDownRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<DropDownApi> apiProvider;

	public DropDownRepositoryProvider(ApiModule module, Provider<DropDownApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		DropDownApi api = apiProvider.get();
		// getClass on a null module throws NullPointerException, so a provider built without its
		// module fails here, after the api was already fetched.
		instance.getClass();
		return new DropDownRepository(api);
	}
}
