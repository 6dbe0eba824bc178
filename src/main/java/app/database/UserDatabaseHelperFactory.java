/*
 * Injection provider that builds a new UserDatabaseHelper from the context provider's value on
 * every get call; because it is raw-typed, it returns the helper as Object.
 */
package app.database;

import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserDatabaseHelperFactory implements Provider {
  public final Provider<Context> contextProvider;

  public UserDatabaseHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new UserDatabaseHelper(contextProvider.get());
  }
}
