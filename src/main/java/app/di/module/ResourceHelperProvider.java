/*
 * Builds a new HexCipher from the supplied Context on every get() call. The SettingsModule is used
 * only as a getClass() null check, after the Context is fetched.
 */
package app.di.module;

import android.content.Context;

import app.crypto.HexCipher;

import javax.inject.Provider;

public final class ResourceHelperProvider implements Provider {
	public final SettingsModule module;

	public final Provider<Context> contextProvider;

	public ResourceHelperProvider(SettingsModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public Object get() {
		SettingsModule instance = module;
		Context context = contextProvider.get();

		instance.getClass();

		return new HexCipher(context);
	}
}
