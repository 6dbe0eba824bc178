/*
 * Produces AuthPreferences, the type from which TokenInterceptor reads the access token, by
 * combining the SharedPreferences and HexCipher that its providers supply.
 */
package app.di.module;

import android.content.SharedPreferences;

import app.crypto.HexCipher;
import app.export.AuthPreferences;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Provider {
    public final AppModule module;

    /**
     * Yields SharedPreferences rather than a Context; SharedPreferencesFactory produces that type.
     */
    public final Provider<SharedPreferences> contextProvider;

    public final Provider<HexCipher> helperProvider;

    public PreferenceStoreFactory(AppModule module,
                                  Provider<SharedPreferences> contextProvider,
                                  Provider<HexCipher> helperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        // A new AuthPreferences is created on every call.
        return new AuthPreferences(contextProvider.get(), helperProvider.get());
    }

}
