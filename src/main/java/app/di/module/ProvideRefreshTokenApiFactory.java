/*
 * Builds RefreshTokenApi from the Retrofit that retrofitProvider returns, so refresh requests use
 * the same base URL, converters, call adapter and HTTP client as every other service made from
 * that Retrofit.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.RefreshTokenApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideRefreshTokenApiFactory implements Provider<RefreshTokenApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideRefreshTokenApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshTokenApi get() {
    Retrofit retrofit = retrofitProvider.get();
    RefreshTokenApi api = retrofit.create(RefreshTokenApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
