package app.di.module;

import com.dorrimex.elvadex.webutils.Api.GarneTorReportApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

/**
 * Supplies the GarneTorReportApi by building it from the shared Retrofit instance, so it uses
 * that instance's base URL, converter, call adapter and client.
 */
public final class ProvideGarneTorReportApiFactory implements Provider<GarneTorReportApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideGarneTorReportApiFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GarneTorReportApi get() {
    // Each call asks the provider again; whether the same Retrofit comes back depends on the
    // provider's scoping.
    Retrofit retrofit = retrofitProvider.get();
    GarneTorReportApi api = retrofit.create(GarneTorReportApi.class);
    // Fails fast if Retrofit returns null, so callers never receive a null API.
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
