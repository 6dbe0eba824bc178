/*
 * Rewrites every outgoing OkHttp request with device and client headers and adds a bearer token
 * from AuthPreferences when one is stored. It then sends the request on and passes both request
 * and response to NetworkModule.logFailedResponse, returning whatever that call gives back.
 */
package app.di.module;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import app.export.AuthPreferences;
import app.export.StringUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    public final AuthPreferences preferenceStore;
    public final NetworkModule networkClient;
    public TokenInterceptor(NetworkModule networkClient, AuthPreferences preferenceStore) {
        this.networkClient = networkClient;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Takes the JVM's http.agent system property as the User-Agent value.
        String userAgent = System.getProperty("http.agent");


        // The Firebase instance ID is sent as the deviceId header on each request.
        String firebaseToken = FirebaseInstanceId.getInstance().getId();
        Request.Builder builder = request.newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept-Language", "")
                .header("deviceId", firebaseToken)
                .header("appSource", "FleetApp")
                ;

        // Only a token that StringUtils.isNotEmpty accepts adds the header; addHeader, unlike
        // header(), keeps any Authorization value already on the request instead of replacing it.
        if (StringUtils.isNotEmpty(preferenceStore.getAccessToken())) {
            builder.addHeader("Authorization", "Bearer " + preferenceStore.getAccessToken());
        }

        Request newRequest = builder.build();
        Response response = chain.proceed(
               newRequest
        );
        return NetworkModule.logFailedResponse(networkClient, newRequest, response);
    }
}
