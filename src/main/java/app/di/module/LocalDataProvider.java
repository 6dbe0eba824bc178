/*
 * Provider for the Date adapter; each get call returns a new DateJsonSerializer, and the module it
 * holds is never read.
 */
package app.di.module;

import app.network.DateJsonSerializer;

import javax.inject.Provider;

/**
 * Supplies the Date adapter that the Gson converter of every Retrofit instance uses.
 */
public final class LocalDataProvider implements Provider<DateJsonSerializer> {
  public final NetworkModule module;

  public LocalDataProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DateJsonSerializer get() {
    return new DateJsonSerializer();
  }
}
