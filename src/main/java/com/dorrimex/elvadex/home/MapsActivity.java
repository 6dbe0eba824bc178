package com.dorrimex.elvadex.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.LoginActivity;
import com.dorrimex.elvadex.models.UserModel;

import app.base.BaseActivity;
import app.export.AuthPreferences;

import b.f.ArrayMap;
import b.i.c.ContextCompat;

import d.h.a.c.b.AppInvite;
import d.h.a.c.b.AppInviteInvitationResult;
import d.h.a.c.g.ConnectionResult;
import d.h.a.c.g.GoogleApiAvailability;
import d.h.a.c.g.k.Api;
import d.h.a.c.g.k.GoogleApiClient;
import d.h.a.c.g.k.Result;
import d.h.a.c.g.k.ResultCallback;
import d.h.a.c.g.k.i.LifecycleActivity;
import d.h.a.c.g.k.i.LifecycleFragment;
import d.h.a.c.g.k.i.b2;
import d.h.a.c.g.k.i.f2;
import d.h.a.c.g.k.i.k0;
import d.h.a.c.g.k.i.y1;
import d.h.a.c.g.m.ClientSettings;
import d.h.a.c.l.GoogleMap;
import d.h.a.c.l.OnMapReadyCallback;
import d.h.a.c.l.i.MarkerOptions;
import d.h.a.c.o.c_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener {

    public SupportMapFragment mapFragment;
    public double latitude;
    public double longitude;
    public boolean invalidUser;
    public AuthPreferences session;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Add a marker at the shared location and move the camera
        LatLng sydney = new LatLng(latitude, longitude);
        // Builds a marker at the shared coordinates parsed from the deep link, using the start
        // marker icon.
        MarkerOptions markerOptions = d.c.a.a.a_2.F(sydney);
        markerOptions.d_4 = d.h.a.c.d.a_2.v(R.drawable.ic_marker_start);
        googleMap.b(markerOptions).k();
        // Animates to zoom 15 with no tilt or bearing over 1000 ms.
        googleMap.f(d.h.a.c.d.a_2.F(new CameraPosition(sydney, 15.0f, 0.0f, 0.0f)), 1000, null);
    }

    /**
     * Expects a path split on "/" into at least seven parts: an empty first part from the leading
     * slash, then a segment, user id, user type, latitude, longitude and share duration. With
     * fewer parts this throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException.
     */
    public final void handleDeepLink(String path) {

        String[] data = path.split("/");
        int userId = Integer.parseInt(data[2]);
        int userType = Integer.parseInt(data[3]);
        latitude = Double.parseDouble(data[4]);
        longitude = Double.parseDouble(data[5]);
        long shareDuration = Long.parseLong(data[6]);

        UserModel userModel = ((ElvadexApplication) getApplication()).getCurrentUser();
        // The map loads only when the link's user id and type match the logged-in user; otherwise
        // the user is flagged invalid.
        if (Integer.parseInt(userModel.getUserId()) == userId && Integer.parseInt(userModel.getUserType()) == userType) {
            mapFragment.r0(MapsActivity.this);

        } else {

            showMessage("Invalid User.", 3);
            invalidUser = true;
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An invalid user exits without reopening home, so a mismatched link does not land in the
        // app.
        if (!invalidUser) {
            Intent intent = new Intent(MapsActivity.this, HomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Transparent status bar, set before super.onCreate, only on API 21 and later, where
        // setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.b(getApplicationContext(), android.R.color.transparent));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        FragmentInjector.injectMapsActivity(this);

        // Obtain the SupportMapFragment; the map is requested once a valid deep link is handled.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .c(R.id.map);

        // Build an auto-managed GoogleApiClient for the App Invite API
        Set scopes = new HashSet<>();
        Set requestedScopes = new HashSet<>();
        ArrayMap optionalApis = new ArrayMap<>();
        Map apis = new ArrayMap<>();
        Object availabilityField = GoogleApiAvailability.c;
        GoogleApiAvailability availability = GoogleApiAvailability.d_4;
        Api.AbstractClientBuilder<d.h.a.c.o.b.a_2, d.h.a.c.o.a_2> signInClientBuilder = c_2.c;
        ArrayList connectionCallbacks = new ArrayList<>();
        ArrayList failedListeners = new ArrayList<>();
        Looper mainLooper = getMainLooper();
        String packageName = getPackageName();
        String className = getClass().getName();
        LifecycleActivity lifecycleActivity = new LifecycleActivity(this);
        // The client below is auto-managed under id 0 and tied to this activity's lifecycle. It
        // registers only the App Invite API, so no sign-in provider is present and the sign-in
        // checks further down do not throw.
        d.f.c.d.f_2.d(true, "clientId must be non-negative");
        Api appInviteApi = AppInvite.c;
        d.f.c.d.f_2.m(appInviteApi, "Api must not be null");
        apis.put(appInviteApi, null);
        List impliedScopes = appInviteApi.a.getImpliedScopes(null);
        requestedScopes.addAll(impliedScopes);
        scopes.addAll(impliedScopes);
        d.f.c.d.f_2.d(!apis.isEmpty(), "must call addApi() to add at least one API");
        d.h.a.c.o.a_2 defaultSignInOptions = d.h.a.c.o.a_2.a;
        Api<d.h.a.c.o.a_2> signInApi = c_2.e;
        d.h.a.c.o.a_2 signInOptions = apis.containsKey(signInApi) ? (d.h.a.c.o.a_2) apis.get(signInApi) : defaultSignInOptions;
        ClientSettings clientSettings = new ClientSettings(null, scopes, optionalApis, 0, null, packageName, className, signInOptions, false);
        Map optionalApiSettings = clientSettings.d_4;
        ArrayMap optionalFlags = new ArrayMap<>();
        ArrayMap clients = new ArrayMap<>();
        ArrayList clientCallbacks = new ArrayList<>();
        Api signInProvider = null;
        int hasPriorityOptions = 0;
        for (Api api : (Set<Api>) apis.keySet()) {
            Object options = apis.get(api);
            boolean isOptional;
            if (optionalApiSettings.get(api) != null) {
                isOptional = true;
            } else {
                isOptional = false;
            }
            optionalFlags.put(api, isOptional);
            f2 callbacks = new f2(api, isOptional);
            clientCallbacks.add(callbacks);
            d.f.c.d.f_2.q(api.a != null,
                    "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
            Api.AbstractClientBuilder clientBuilder = api.a;
            Api.Client client = clientBuilder.buildClient(this, mainLooper, clientSettings, options, callbacks, callbacks);
            clients.put(api.a(), client);
            if (clientBuilder.getPriority() == 1) {
                hasPriorityOptions = options != null ? 1 : 0;
            }
            if (client.providesSignIn()) {
                if (signInProvider != null) {
                    String apiName = api.c;
                    String providerName;
                    throw new IllegalStateException(d.c.a.a.a_2.I(d.c.a.a.a_2.m(providerName = signInProvider.c, d.c.a.a.a_2.m(apiName, 21)), apiName,
                            " cannot be used with ", providerName));
                }
                signInProvider = api;
            }
        }
        if (signInProvider != null) {
            if (hasPriorityOptions != 0) {
                String providerName;
                throw new IllegalStateException(d.c.a.a.a_2.I(d.c.a.a.a_2.m(providerName = signInProvider.c, 82), "With using ", providerName,
                        ", GamesOptions can only be specified within GoogleSignInOptions.Builder"));
            }
            boolean sameScopes = scopes.equals(requestedScopes);
            Object[] formatArgs = {signInProvider.c};
            if (!sameScopes) {
                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.",
                        formatArgs));
            }
        }
        int signInMode = k0.l(clients.values(), true);
        k0 apiClient = new k0(this, new ReentrantLock(), mainLooper, clientSettings, availability, signInClientBuilder, optionalFlags, connectionCallbacks, failedListeners, clients, 0, signInMode, clientCallbacks);
        Set<GoogleApiClient> allClients = GoogleApiClient.a;
        synchronized (allClients) {
            allClients.add(apiClient);
        }
        LifecycleFragment lifecycleFragment = LifecycleCallback.c(lifecycleActivity);
        y1 autoManageHelper = lifecycleFragment.c0("AutoManageHelper", y1.class);
        if (autoManageHelper == null) {
            autoManageHelper = new y1(lifecycleFragment);
        }
        d.f.c.d.f_2.m(apiClient, "GoogleApiClient instance cannot be null");
        // Only one client may be managed per id; a second registration with id 0 on the same
        // helper fails this check.
        d.f.c.d.f_2.q(autoManageHelper.f.indexOfKey(0) < 0,
                new StringBuilder(54).append("Already managing a GoogleApiClient with id ").append(0).toString());
        b2 pendingResult = autoManageHelper.c.get();
        String.valueOf(pendingResult).length();
        y1.a_2 managedClient = autoManageHelper.new a_2(0, apiClient, this);
        autoManageHelper.f.put(0, managedClient);
        // Connects now only if the helper is already started with no pending failure; otherwise it
        // connects when the lifecycle starts it.
        if (autoManageHelper.b && pendingResult == null) {
            String.valueOf(apiClient).length();
            apiClient.d();
        }

        apiClient.g(new d.h.a.c.j.b.e_2(apiClient, this, false))
                .g(new ResultCallback() {
                    @Override
                    public void a(Result callbackResult) {
                        AppInviteInvitationResult result = (AppInviteInvitationResult) callbackResult;
                        if (result.g().C0()) {
                            // Extract deep link from Intent
                            Intent intent = result.w();

                            String deepLink = null;

                            if (intent != null) {
                                Bundle extras = intent.getBundleExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE");
                                if (extras != null) {
                                    deepLink = extras.getString("com.google.android.gms.appinvite.DEEP_LINK");

                                }
                            }

                            // deepLink stays null when the referral bundle is missing, and
                            // Uri.parse then receives null.
                            String path = Uri.parse(deepLink).getPath();

                            // A logged-out user is sent to login with the path, and the task is
                            // cleared; login is expected to return the path as the dynamicLinkPath
                            // extra.
                            if (!session.isLoggedIn()) {
                                finish();
                                Intent intent1 = new Intent(MapsActivity.this, LoginActivity.class);
                                intent1.putExtra("isFromDynamicLink", true);
                                intent1.putExtra("dynamicLinkPath", path);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent1);
                            } else {

                                handleDeepLink(path);
                            }

                        } else {
                            (TextUtils.isEmpty("getInvitation: no deep link found.".toString()) ? "Null Message"
                                    : "getInvitation: no deep link found.").toString();
                            showMessage("Something went wrong,Please try again.", 3);

                        }
                    }
                });

        // Entry point when login forwards a stored link path instead of the invitation result.
        if (getIntent().hasExtra("dynamicLinkPath")) {
            handleDeepLink(getIntent().getStringExtra("dynamicLinkPath"));
        }

    }
}
