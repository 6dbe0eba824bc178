/*
 * Builds a new ImageLoaderImpl from the supplied Context on each get() call; the module adds
 * nothing to the result.
 */
package app.di.module;

import android.content.Context;

import app.export.ImageLoaderImpl;

import javax.inject.Provider;

public final class ContextHelperProvider implements Provider {
	public final ApplicationModule module;

	public final Provider<Context> contextProvider;

	public ContextHelperProvider(ApplicationModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public Object get() {
		ApplicationModule instance = module;
		Context context = contextProvider.get();

		// getClass() on a null module throws NullPointerException, so a missing module fails here.
		instance.getClass();

		return new ImageLoaderImpl(context);
	}
}
