/*
 * Supplies RechargeApi through the Retrofit from retrofitProvider. Methods are parsed on first
 * use, so a faulty annotation shows up when a recharge call is first made, not when this factory
 * runs.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.RechargeApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideRechargeApiFactory implements Provider<RechargeApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideRechargeApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RechargeApi get() {
    Retrofit retrofit = retrofitProvider.get();
    RechargeApi api = retrofit.create(RechargeApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
