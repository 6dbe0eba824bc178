/*
 * Turns the FuelEntryDetailsApi from apiProvider into a FuelEntryService: each get() asks the
 * provider for the api again and wraps it in a newly constructed service, so no service object is
 * shared between calls.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.FuelEntryDetailsApi;

import app.api.callbacks.FuelEntryService;
import javax.inject.Provider;

public final class FuelEntryDetailsApiImplFactory implements Provider<FuelEntryService> {
  public final NetworkModule2 module;

  public final Provider<FuelEntryDetailsApi> apiProvider;

  public FuelEntryDetailsApiImplFactory(
      NetworkModule2 module, Provider<FuelEntryDetailsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FuelEntryService get() {
    FuelEntryDetailsApi api = apiProvider.get();
    return new FuelEntryService(api);
  }
}
