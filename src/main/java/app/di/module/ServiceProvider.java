/*
 * Provider for the hostname verifier of the HTTP clients; it keeps the module so each verifier can
 * be built from it.
 */
package app.di.module;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

/**
 * Supplies the hostname verifier of the HTTP clients. OkHttp asks it only for TLS connections, so
 * it does not apply to a plain http base URL.
 */
public final class ServiceProvider implements Provider<HostnameVerifier> {
  public final NetworkModule module;

  public ServiceProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HostnameVerifier get() {
    // Every call builds a new verifier; none is cached.
    return new TrustedHostnameVerifier(module);
  }
}
