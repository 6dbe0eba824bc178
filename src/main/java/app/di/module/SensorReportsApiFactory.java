/*
 * Creates the SensorReportsApi interface with the Retrofit from retrofitProvider and returns it
 * after a StringUtils.requireNonNull check.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.SensorReportsApi;

import app.export.StringUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SensorReportsApiFactory  implements Provider {
    public final ApiModule module;

    public final Provider<Retrofit> retrofitProvider;

    public SensorReportsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // One create call is made per get(), and the factory keeps no instance of its own, so any
        // reuse must come from outside this class.
        SensorReportsApi api = retrofitProvider.get().create(SensorReportsApi.class);
        StringUtils.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

}
