/*
 * Supplies PlanApi by having the Retrofit from retrofitProvider generate a proxy for the
 * interface; a new proxy is created on every get().
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.PlanApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvidePlanApiFactory implements Provider<PlanApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvidePlanApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlanApi get() {
    Retrofit retrofit = retrofitProvider.get();
    // create requires PlanApi to be an interface and throws IllegalArgumentException if it is not.
    PlanApi api = retrofit.create(PlanApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
