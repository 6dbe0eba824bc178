/*
 * Supplies VehicleUtilityApi as a proxy generated by the Retrofit from retrofitProvider, so each
 * of its methods issues a request through that Retrofit's base URL, client, converter and call
 * adapter. Every get() creates a new proxy.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.VehicleUtilityApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideVehicleUtilityApiFactory implements Provider<VehicleUtilityApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideVehicleUtilityApiFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleUtilityApi get() {
    Retrofit retrofit = retrofitProvider.get();
    VehicleUtilityApi api = retrofit.create(VehicleUtilityApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
