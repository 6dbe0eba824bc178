/*
 * Provider that builds the MaintenanceReminderService from whatever apiProvider supplies, and
 * holds nothing but its constructor arguments.
 */
package app.di.module;

import app.api.callbacks.MaintenanceReminderService;
import com.dorrimex.elvadex.webutils.Api.MaintenanceReminderApi;

import javax.inject.Provider;

/**
 * Wraps the injected MaintenanceReminderApi in a new MaintenanceReminderService on every get call.
 */
public final class MaintenanceReminderRepositoryProvider implements Provider {
	public final ApiModule module;
	public final Provider<MaintenanceReminderApi> apiProvider;

	public MaintenanceReminderRepositoryProvider(ApiModule module, Provider<MaintenanceReminderApi> apiProvider) {
		this.module = module;
		this.apiProvider = apiProvider;
	}

	@Override
	public Object get() {
		ApiModule instance = module;
		MaintenanceReminderApi api = apiProvider.get();
		// getClass throws NullPointerException when the module is null, so a missing module
		// surfaces here and not inside the service.
		instance.getClass();
		return new MaintenanceReminderService(api);
	}
}
