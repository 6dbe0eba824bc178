/*
 * javax.inject Provider that hands out the certificate pinner for the HTTP client setup, holding
 * the NetworkModule it was created with.
 */
package app.di.module;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

/**
 * Supplies the certificate pinner of the HTTP clients. OkHttp checks pins only for the https
 * hosts they are added for, so a plain http base URL is never checked. The server's pin hashes
 * are not part of this source, so none are added here.
 */
public final class CertificatePinnerProvider implements Provider<CertificatePinner> {
  public final NetworkModule module;

  public CertificatePinnerProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    // A new instance is built on every get, so callers never share one pinner object.
    return new CertificatePinner.Builder().build();
  }
}
