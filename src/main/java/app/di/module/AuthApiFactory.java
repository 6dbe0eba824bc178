/*
 * Produces the AuthApi interface by having the Retrofit from retrofitProvider create it; this is
 * the same type that AuthRepositoryFactory takes through its provider.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.AuthApi;

import app.export.StringUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthApiFactory implements Provider {
    public final ApiModule module;

    public final Provider<Retrofit> retrofitProvider;

    public AuthApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Returns Object because the class implements the raw Provider type, so callers cast the
     * result to AuthApi.
     */
    @Override
    public Object get() {
        AuthApi api = retrofitProvider.get().create(AuthApi.class);
        StringUtils.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
