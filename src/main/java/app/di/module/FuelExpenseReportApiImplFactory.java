/*
 * Wraps the FuelExpenseReportApi in a FuelExpenseReportApiHolder. Nothing is cached: every get()
 * resolves apiProvider again and returns a new holder, and whether the api underneath is shared
 * depends on how apiProvider is bound.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.FuelExpenseReportApi;

import app.api.callbacks.FuelExpenseReportApiHolder;
import javax.inject.Provider;

public final class FuelExpenseReportApiImplFactory
    implements Provider<FuelExpenseReportApiHolder> {
  public final NetworkModule2 module;

  public final Provider<FuelExpenseReportApi> apiProvider;

  public FuelExpenseReportApiImplFactory(
      NetworkModule2 module, Provider<FuelExpenseReportApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FuelExpenseReportApiHolder get() {
    FuelExpenseReportApi api = apiProvider.get();
    return new FuelExpenseReportApiHolder(api);
  }
}
