/*
 * Creates the FuelEntryDetailsApi as a Retrofit proxy, so its calls use the base URL, converter,
 * call adapter and client of the Retrofit that retrofitProvider returns. Every get() makes a new
 * proxy.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.FuelEntryDetailsApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideFuelEntryDetailsApiFactory implements Provider<FuelEntryDetailsApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideFuelEntryDetailsApiFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FuelEntryDetailsApi get() {
    Retrofit retrofit = retrofitProvider.get();
    FuelEntryDetailsApi api = retrofit.create(FuelEntryDetailsApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
