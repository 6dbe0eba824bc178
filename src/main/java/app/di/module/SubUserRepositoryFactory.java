/*
 * Wraps the SubUserApi from apiProvider in a new SubUserPasswordResetter each time get() runs.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.SubUserApi;

import app.api.callbacks.SubUserPasswordResetter;
import javax.inject.Provider;

public final class SubUserRepositoryFactory implements Provider{
    public final ApiModule module;

    public final Provider<SubUserApi> apiProvider;

    public SubUserRepositoryFactory(ApiModule module, Provider<SubUserApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Callers must cast the Object result to SubUserPasswordResetter, since the class
        // implements raw Provider.
        return new SubUserPasswordResetter(apiProvider.get());
    }
}
