/*
 * Accepts a TLS host only when the platform default verifier accepts the session for the requested
 * hostname and also accepts it for at least one of four fixed names.
 */
package app.di.module;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustedHostnameVerifier implements HostnameVerifier {

	public TrustedHostnameVerifier(NetworkModule networkModule) {

	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
		session.getPeerHost();
		return hv.verify(hostname, session)
				&& (hv.verify("*.portal.example", session)
				|| hv.verify("alpha.api.example", session)
				|| hv.verify("beta.api.example", session)
				|| hv.verify("main.api.example", session));
	}
}
