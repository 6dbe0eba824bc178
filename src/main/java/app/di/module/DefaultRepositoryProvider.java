/*
 * Returns a fresh EmptyHolder on every get() call, using the module only as a null check.
 */
package app.di.module;

import app.api.callbacks.EmptyHolder;

import javax.inject.Provider;

public final class DefaultRepositoryProvider implements Provider {
	public final NetworkModule2 module;

	public DefaultRepositoryProvider(NetworkModule2 module) {
		this.module = module;
	}

	@Override
	public Object get() {
		NetworkModule2 instance = module;
		instance.getClass();
		return new EmptyHolder();
	}
}
