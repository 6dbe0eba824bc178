/*
 * Supplies the application object stored in an ApplicationModule, passing it with a message to
 * StringUtils.checkNotNull before returning it. Every get() call returns that same stored
 * instance.
 */
package app.di.module;

import app.export.StringUtils;

import com.dorrimex.elvadex.home.ElvadexApplication;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider {
	public final ApplicationModule module;

	public ApplicationProvider(ApplicationModule module) {
		this.module = module;
	}

	@Override
	public Object get() {
		ApplicationModule instance = module;

		ElvadexApplication application = instance.application;
		StringUtils.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method" );
		return application;
	}
}
