/*
 * Supplies FuelExpenseReportApi as an implementation generated by the Retrofit that
 * retrofitProvider returns, so its requests go through that Retrofit's client and converters.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.FuelExpenseReportApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideFuelExpenseReportApiFactory implements Provider<FuelExpenseReportApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideFuelExpenseReportApiFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FuelExpenseReportApi get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit parses each method's annotations on its first invocation unless the Retrofit was
    // built with validateEagerly. A malformed endpoint therefore fails when it is first called,
    // not here.
    FuelExpenseReportApi api = retrofit.create(FuelExpenseReportApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
