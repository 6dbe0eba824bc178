/*
 * Empty module type that ResourceHelperProvider holds and null-checks.
 */
package app.di.module;

public class SettingsModule {
}
