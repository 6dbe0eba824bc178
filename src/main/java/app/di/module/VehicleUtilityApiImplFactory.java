/*
 * Builds a VehicleUtilityRepository around the VehicleUtilityApi from apiProvider. The repository
 * is constructed anew on every get(), so each caller receives its own repository object.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.VehicleUtilityApi;

import app.api.callbacks.VehicleUtilityRepository;
import javax.inject.Provider;

public final class VehicleUtilityApiImplFactory implements Provider<VehicleUtilityRepository> {
  public final NetworkModule2 module;

  public final Provider<VehicleUtilityApi> apiProvider;

  public VehicleUtilityApiImplFactory(
      NetworkModule2 module, Provider<VehicleUtilityApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleUtilityRepository get() {
    VehicleUtilityApi api = apiProvider.get();
    return new VehicleUtilityRepository(api);
  }
}
