/*
 * Creates a RechargeService on every get(), passing it the RechargeApi that apiProvider returns.
 * The factory keeps no state beyond its two constructor arguments.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.RechargeApi;

import app.api.callbacks.RechargeService;
import javax.inject.Provider;

public final class RechargeApiImplFactory implements Provider<RechargeService> {
  public final NetworkModule2 module;

  public final Provider<RechargeApi> apiProvider;

  public RechargeApiImplFactory(NetworkModule2 module, Provider<RechargeApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RechargeService get() {
    RechargeApi api = apiProvider.get();
    return new RechargeService(api);
  }
}
