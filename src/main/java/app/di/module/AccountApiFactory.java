/*
 * Supplies an AccountApi implementation built by the Retrofit instance that retrofitProvider
 * yields, for injection into classes that need that network interface.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.AccountApi;

import app.export.StringUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AccountApiFactory implements Provider {
    public final ApiModule module;

    public final Provider<Retrofit> retrofitProvider;

    public AccountApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * The raw Provider type makes get() return Object, so callers cast the result to AccountApi.
     */
    @Override
    public Object get() {
        AccountApi api = retrofitProvider.get().create(AccountApi.class);
        StringUtils.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
