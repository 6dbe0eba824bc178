/*
 * Creates VendorManagementApi through the Retrofit that retrofitProvider returns, so vendor
 * requests share that instance's base URL, converters, call adapter and client. Each call
 * generates another proxy, which passes through StringUtils.checkNotNull before it is returned.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.VendorManagementApi;

import retrofit2.Retrofit;

import app.export.StringUtils;
import javax.inject.Provider;

public final class ProvideVendorManagementApiFactory implements Provider<VendorManagementApi> {
  public final NetworkModule2 module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideVendorManagementApiFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VendorManagementApi get() {
    Retrofit retrofit = retrofitProvider.get();
    VendorManagementApi api = retrofit.create(VendorManagementApi.class);
    StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
