/*
 * Provider that builds the MaintenanceReportService from whatever apiProvider supplies, and holds
 * nothing but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.MaintenanceReportService;
import com.dorrimex.elvadex.webutils.Api.MaintenanceReportApi;

import javax.inject.Provider;

/**
 * Wraps the injected MaintenanceReportApi in a new MaintenanceReportService on every get call.
 */
public final class MaintenanceReportRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<MaintenanceReportApi> apiProvider;

	public MaintenanceReportRepositoryProvider(ApiModule module, Provider<MaintenanceReportApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		MaintenanceReportApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, so a missing module
		// surfaces here, after the api was fetched.
		instance.getClass();
		return new MaintenanceReportService(api);
	}
}
