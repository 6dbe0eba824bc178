/*
 * Produces a VendorManagementApiHolder by fetching the VendorManagementApi from apiProvider and
 * handing it to the holder's constructor. Each get() repeats both steps, so a holder is never
 * reused across calls.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.VendorManagementApi;

import app.api.callbacks.VendorManagementApiHolder;
import javax.inject.Provider;

public final class VendorManagementApiImplFactory implements Provider<VendorManagementApiHolder> {
  public final NetworkModule2 module;

  public final Provider<VendorManagementApi> apiProvider;

  public VendorManagementApiImplFactory(
      NetworkModule2 module, Provider<VendorManagementApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public VendorManagementApiHolder get() {
    VendorManagementApi api = apiProvider.get();
    return new VendorManagementApiHolder(api);
  }
}
