/*
 * Supplies a new PlanApiHolder on each get(), built around whatever PlanApi apiProvider returns at
 * that moment.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.PlanApi;

import app.api.callbacks.PlanApiHolder;
import javax.inject.Provider;

public final class PlanApiImplFactory implements Provider<PlanApiHolder> {
  public final NetworkModule2 module;

  public final Provider<PlanApi> apiProvider;

  public PlanApiImplFactory(NetworkModule2 module, Provider<PlanApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlanApiHolder get() {
    // The api is fetched on every call, so whether two holders share one PlanApi depends on
    // apiProvider.
    PlanApi api = apiProvider.get();
    return new PlanApiHolder(api);
  }
}
