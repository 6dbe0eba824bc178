/*
 * Wraps the AccountApi obtained from accountApiProvider in a new AccountService, so the service
 * works through whatever API instance the provider supplies.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.AccountApi;

import app.api.callbacks.AccountService;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<AccountApi> accountApiProvider;

    public AccountRepositoryFactory(ApiModule module, Provider<AccountApi> accountApiProvider) {
        this.module = module;
        this.accountApiProvider = accountApiProvider;
    }

    @Override
    public Object get() {
        // A new AccountService is built on every call, and no instance is cached here.
        return new AccountService(accountApiProvider.get());
    }

}
