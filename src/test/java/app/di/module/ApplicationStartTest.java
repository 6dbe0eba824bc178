/*
 * Robolectric tests of application start-up: the dependency component the application builds and
 * injects into itself, the base URL of the network clients read from a system property, and the
 * access ids taken from a stored token when onCreate runs again. The @After step clears that
 * property so one test's URL does not carry into later tests in the same JVM.
 */
package app.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.Base64;

import com.dorrimex.elvadex.home.ElvadexApplication;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: ElvadexApplication.onCreate builds the component and injects itself, the
 * Retrofit graph uses the base URL setting, and a stored token's access ids open the modules.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @After
    public void clearBaseUrl() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY);
    }

    @Test
    public void startBuildsComponentOnTheBaseUrlSetting() {
        ElvadexApplication app = (ElvadexApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.appComponent);
        // Identity checks: the fields the application had injected must be the very objects the
        // component hands out.
        assertSame(app.appComponent.getSharedPreferencesUtils(), app.analyticsConfig);
        assertSame(app.appComponent.getUserDatabaseHelper(), app.userRepository);

        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://localhost:8089");
        DaggerAppComponent component = (DaggerAppComponent) app.appComponent;
        // The expected URLs end with a slash after the port, the form the URL takes once parsed.
        assertEquals("http://localhost:8089/", component.apiRetrofit.get().baseUrl().toString());
        assertEquals("http://localhost:8089/", component.authRetrofit.get().baseUrl().toString());
        assertNotNull(app.appComponent.getAuthApiImplementation().authApi);
        // Every service of the graph can be built.
        for (Method getter : AppComponent.class.getMethods()) {
            // Methods that take arguments are skipped; every no-argument method must return
            // non-null, and its name becomes the failure message.
            if (getter.getParameterTypes().length == 0) {
                assertNotNull(getter.getName(), invoke(getter, app.appComponent));
            }
        }
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            // Turns a reflective failure into an AssertionError named after the method, so the
            // loop fails with a clear cause instead of a checked exception.
            throw new AssertionError(method.getName(), e);
        }
    }

    @Test
    public void storedTokenGivesItsAccessIdsAtStart() {
        ElvadexApplication app = (ElvadexApplication) RuntimeEnvironment.getApplication();
        // The token follows the JWT layout of three dot-separated parts; the middle one is this
        // payload encoded as URL-safe Base64 with no padding and no line breaks.
        String payload = "{\"accessIds\":[12,17],\"iat\":1,\"exp\":2}";
        String token = "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".x";
        app.analyticsConfig.setAccessToken(token);

        // onCreate runs a second time, so start-up reads the token just stored; the ids must come
        // back in the payload's order, 12 then 17.
        app.onCreate();

        assertEquals(Arrays.asList(12, 17), app.pendingIds);
    }
}
