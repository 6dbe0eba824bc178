/*
 * Supplies Retrofit's RxJava 2 call adapter factory made by create(), so service methods returning
 * RxJava 2 types run their request synchronously on the subscribing thread unless a scheduler is
 * applied.
 */
package app.di.module;

import retrofit2.CallAdapter.Factory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideRxJava2CallAdapterFactory implements Provider<Factory> {
  public final NetworkModule module;

  public ProvideRxJava2CallAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Factory get() {
    RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();
    StringUtils.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
