/*
 * Supplies a new UserAddressService constructed with the SettingsApi that settingsApiProvider
 * returns.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.SettingsApi;

import app.api.callbacks.UserAddressService;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<SettingsApi> settingsApiProvider;

    public SettingsRepositoryFactory(ApiModule module, Provider<SettingsApi> settingsApiProvider) {
        this.module = module;
        this.settingsApiProvider = settingsApiProvider;
    }

    @Override
    public Object get() {
        // The result is a UserAddressService, and callers cast the Object result to that type,
        // since the class implements raw Provider.
        return new UserAddressService(settingsApiProvider.get());
    }
}
