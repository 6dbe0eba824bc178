package app.di.module;

import com.dorrimex.elvadex.webutils.Api.TripApi;

import app.export.StringUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class TripApiFactory implements Provider {
    public final ApiModule module;

    public final Provider<Retrofit> retrofitProvider;

    public TripApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // A create call runs every time, and the null check that follows enforces the provider's
        // non-null contract.
        TripApi api = retrofitProvider.get().create(TripApi.class);
        StringUtils.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
