/*
 * Carries the application object that ProvideApplicationContextFactory reads its Context from.
 */
package app.di.module;

import com.dorrimex.elvadex.home.ElvadexApplication;

public class ApplicationModule {
    public ElvadexApplication application;

    public ApplicationModule(ElvadexApplication application) {

        this.application = application;
    }
}
