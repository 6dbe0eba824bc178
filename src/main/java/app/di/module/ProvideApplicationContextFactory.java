/*
 * Supplies the application-wide Context taken from the ApplicationModule's application object and
 * passes it through StringUtils.checkNotNull before returning it.
 */
package app.di.module;

import android.content.Context;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideApplicationContextFactory implements Provider<Context> {
  public final ApplicationModule applicationModule;

  public ProvideApplicationContextFactory(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
  }

  @Override
  public Context get() {
    // Reads the public field at call time, so a null application there ends in a
    // NullPointerException.
    Context applicationContext = applicationModule.application.getApplicationContext();
    StringUtils.checkNotNull(
        applicationContext, "Cannot return null from a non-@Nullable @Provides method");
    return applicationContext;
  }
}
