/*
 * Supplies GeoFenceApi by letting the Retrofit from retrofitProvider generate an implementation of
 * the interface. The result passes through StringUtils.checkNotNull before it is returned, and
 * each call builds a fresh proxy.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.GeoFenceApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideGeoFenceApiFactory implements Provider<GeoFenceApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideGeoFenceApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeoFenceApi get() {
    Retrofit retrofit = retrofitProvider.get();
    GeoFenceApi api = retrofit.create(GeoFenceApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
