/*
 * Supplies the MaintenanceDetailsApi network interface by letting the Retrofit from
 * retrofitProvider generate its implementation, and checks the result with
 * StringUtils.requireNonNull before returning it.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.MaintenanceDetailsApi;

import app.export.StringUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class MaintenanceDetailsApiFactory implements Provider {
    public final ApiModule module;

    /**
     * Queried on each get(), so the created API follows whatever Retrofit this provider returns at
     * that moment.
     */
    public final Provider<Retrofit> retrofitProvider;

    public MaintenanceDetailsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        MaintenanceDetailsApi api = retrofitProvider.get().create(MaintenanceDetailsApi.class);
        StringUtils.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

}
