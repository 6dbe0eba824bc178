/*
 * Supplies a new UserLocalDataSource built from the UserDatabaseHelper and HexCipher that its two
 * providers return.
 */
package app.di.module;

import app.crypto.HexCipher;
import app.database.UserDatabaseHelper;
import app.database.UserLocalDataSource;
import javax.inject.Provider;

public final class ErrorReporterFactory implements Provider {
    public final AppModule module;

    /**
     * Yields the UserDatabaseHelper, which is passed first to UserLocalDataSource.
     */
    public final Provider<UserDatabaseHelper> configProvider;

    /**
     * Yields the HexCipher, which is passed second.
     */
    public final Provider<HexCipher> helperProvider;

    public ErrorReporterFactory(AppModule module,
                                Provider<UserDatabaseHelper> configProvider,
                                Provider<HexCipher> helperProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, in argument order, and a fresh data source is
        // returned each time.
        return new UserLocalDataSource(configProvider.get(), helperProvider.get());
    }
}
