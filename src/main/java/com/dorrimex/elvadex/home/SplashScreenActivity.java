/*
 * Shows the splash screen and, when a permission result broadcast arrives, decides where to go
 * next. A true write permission result waits 2000 ms, then opens the home screen, the change
 * password screen or login, depending on the session and the stored user, and finishes the splash.
 * A false result finishes the splash at once.
 */
package com.dorrimex.elvadex.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.ChangePasswordActivity;
import com.dorrimex.elvadex.account.LoginActivity;

import app.base.BaseActivity;
import app.export.AuthPreferences;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SplashScreenActivity extends BaseActivity {

    public AuthPreferences session;
    public ElvadexApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is replaced before the content view is set.
        getWindow().getDecorView().setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.splash_background_2));

        setContentView(R.layout.activity_splash_screen);
        component.injectSplashScreenActivity(this);
    }

    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean writePermissionResult = intent.getBooleanExtra("writePermissionResult", false);
            // The receiver unregisters itself on its first delivery, so only one permission result
            // is acted on.
            LocalBroadcastManager.getInstance(SplashScreenActivity.this).unregisterReceiver(permissionReceiver);
            if (writePermissionResult) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mainIntent;

                        // A logged-in session with a stored user goes home only when
                        // "is_password_changed" is true, or to change password otherwise; every
                        // other case goes to login.
                        if (session.isLoggedIn() && application.getCurrentUser() != null) {
                            if (session.preferences.getBoolean("is_password_changed", false))
                                mainIntent = new Intent(getApplicationContext(), HomeActivity.class);
                            else
                                mainIntent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                        } else {
                            mainIntent = new Intent(getApplicationContext(), LoginActivity.class);

                        }
                        startActivity(mainIntent);
                        // Finishing removes the splash, so back does not return to it.
                        finish();

                    }
                }, 2000L);
            } else finish();
        }
    };

}
