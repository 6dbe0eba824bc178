/*
 * Wraps the AuthApi from authApiProvider in a new AuthApiClient each time get() is called.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.AuthApi;

import app.api.callbacks.AuthApiClient;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<AuthApi> authApiProvider;

    public AuthRepositoryFactory(ApiModule module, Provider<AuthApi> authApiProvider) {
        this.module = module;
        this.authApiProvider = authApiProvider;
    }

    @Override
    public Object get() {
        // authApiProvider is asked at call time, not in the constructor, so the API is only
        // requested when a client is needed.
        return new AuthApiClient(authApiProvider.get());
    }

}
