/*
 * Builds a new TokenRefresher on every get() call from a Context, a RefreshTokenApi and
 * AuthPreferences, each taken from its own provider. All three providers are called before the
 * module null check, so their objects are created even when module is null. The module itself
 * contributes nothing to the result.
 */
package app.di.module;

import android.content.Context;

import app.api.callbacks.TokenRefresher;
import app.export.AuthPreferences;

import com.dorrimex.elvadex.webutils.Api.RefreshTokenApi;

import javax.inject.Provider;

public final class RefreshTokenRepositoryProvider implements Provider {
	public final NetworkModule2 module;

	public final Provider<Context> contextProvider;

	public final Provider<RefreshTokenApi> apiProvider;

	public final Provider<AuthPreferences> authProvider;

	public RefreshTokenRepositoryProvider(NetworkModule2 module, Provider<Context> contextProvider, Provider<RefreshTokenApi> apiProvider, Provider<AuthPreferences> authProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.apiProvider = apiProvider;
		this.authProvider = authProvider;
	}

	@Override
	public Object get() {
		NetworkModule2 instance = module;
		Context context = contextProvider.get();
		RefreshTokenApi api = apiProvider.get();
		AuthPreferences authorize = authProvider.get();

		// getClass() on a null module throws NullPointerException here.
		instance.getClass();

		return new TokenRefresher(context, api, authorize);
	}
}
