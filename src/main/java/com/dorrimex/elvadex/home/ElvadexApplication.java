/*
 * Hosts app-wide state and one-time startup work for the process. onCreate first builds the Dagger
 * component and injects this object, which fills analyticsConfig and userRepository. It then
 * records the external files path, turns on vector resources, starts the Places SDK, loads token
 * claims when a token is stored, and sets Glide's view tag id. Other components reach this
 * instance through getInstance and read the signed-in user through getCurrentUser, which loads it
 * once and caches it.
 */
package com.dorrimex.elvadex.home;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.UserModel;

import app.export.AuthPreferences;
import app.database.UserLocalDataSource;
import app.di.module.AppComponent;
import app.di.module.AppModule;
import app.di.module.ApplicationModule;
import app.di.module.DaggerAppComponent;
import app.network.TokenClaims;

import java.io.File;
import java.util.ArrayList;

public class ElvadexApplication extends Application {

    public static int retryCount;
    public static int notificationCount;
    public static String externalFilesPath;
    public AuthPreferences analyticsConfig;
    public UserLocalDataSource userRepository;
    public String cachedToken;
    public Boolean dataLoaded;
    public ArrayList<Integer> pendingIds;
    public UserModel currentUser;
    public AppComponent appComponent;

    /**
     * Works from any Context because the application context of this process is always this
     * Application subclass.
     */
    public static ElvadexApplication getInstance(Context context) {
        return (ElvadexApplication) context.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    public UserModel getCurrentUser() {
        // If no user is stored, currentUser stays null and the repository is asked again on the
        // next call.
        if (currentUser == null) {
            currentUser = userRepository.getUser();
            if (currentUser != null) {
                // Tags later crash reports with this user's id and type; this runs only when a
                // user is first loaded into the cache.
                FirebaseCrashlytics.getInstance().setUserId(currentUser.getUserId() + "");
                FirebaseCrashlytics.getInstance().setCustomKey("User Type", currentUser.getUserType());
            }
        }

        return currentUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = DaggerAppComponent.builder().appModule(new ApplicationModule(this)).sharedPreferencesModule(new AppModule()).build();
        appComponent.injectElvadexApplication(this);

        // getExternalFilesDir can return null when shared storage is unavailable, in which case
        // the path is left unset.
        File externalFilesDir = getApplicationContext().getExternalFilesDir(null);
        if (externalFilesDir != null) {
            externalFilesPath = externalFilesDir.getAbsolutePath();
        }

        pendingIds = new ArrayList<>();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Places.initialize(getApplicationContext(), getString(R.string.google_api_key));

        if (analyticsConfig.hasAccessToken()) {
            TokenClaims.loadAccessIds(this, analyticsConfig.getAccessToken());
        }

        // Glide keeps its request on the view under this resource id, so a view's own setTag value
        // does not clash with it.
        ViewTarget.setTagId(R.id.glide_tag);

    }


}
