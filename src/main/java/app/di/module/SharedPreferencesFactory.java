/*
 * Opens the app's private SharedPreferences file, named after the package name of the Context from
 * contextProvider.
 */
package app.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.export.StringUtils;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider {
    public final AppModule module;

    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // Using the package name gives one fixed file per app, and MODE_PRIVATE limits access to
        // the calling app or apps sharing its user ID.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Checked against the non-null provider contract before it is returned.
        StringUtils.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
