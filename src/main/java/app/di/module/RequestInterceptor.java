/*
 * OkHttp interceptor that rebuilds every outgoing request with device and source headers, sends
 * the new request on, and passes the reply to the failure log before returning it.
 */
package app.di.module;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptor of the client without a session (the token refresh): the same device and
 * source headers as TokenInterceptor, without the bearer token.
 */
public class RequestInterceptor implements Interceptor {

    public final NetworkModule networkClient;

    public RequestInterceptor(NetworkModule networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Both values are read again for every request: the agent from the JVM's http.agent
        // property, the device id from the Firebase instance id.
        String userAgent = System.getProperty("http.agent");
        String firebaseToken = FirebaseInstanceId.getInstance().getId();
        // header replaces any value of the same name the request already has, instead of adding a
        // second one.
        Request newRequest = request.newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept-Language", "")
                .header("deviceId", firebaseToken)
                .header("appSource", "FleetApp")
                .build();
        Response response = chain.proceed(newRequest);
        // The rebuilt request, not the original, goes to the log, so a failure shows what was
        // actually sent.
        return NetworkModule.logFailedResponse(networkClient, newRequest, response);
    }
}
