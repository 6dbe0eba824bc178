package app.di.module;

import com.dorrimex.elvadex.webutils.Api.GarneTorReportApi;

import app.api.callbacks.GarneTorReportService;
import javax.inject.Provider;

/**
 * Wraps the injected GarneTorReportApi in an GarneTorReportService; a new service is created on
 * each call.
 */
public final class GarneTorReportApiImplFactory implements Provider<GarneTorReportService> {
  public final NetworkModule2 module;

  public final Provider<GarneTorReportApi> apiProvider;

  public GarneTorReportApiImplFactory(
      NetworkModule2 module, Provider<GarneTorReportApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GarneTorReportService get() {
    GarneTorReportApi api = apiProvider.get();
    // No null check here, so a null from apiProvider is passed straight to the service
    // constructor.
    return new GarneTorReportService(api);
  }
}
