/*
 * Declares an empty module type that ErrorReporterFactory, PreferenceStoreFactory and
 * SharedPreferencesFactory take and store.
 */
package app.di.module;

public class AppModule {
}
