/*
 * Shared base for the app's screens. On create it builds an ActivityComponent from the
 * application's AppComponent and injects the preference and user-database helpers. Only the home
 * and login screens also get an in-app update check, which runs again on every resume and is
 * completed on destroy. It owns the toast, error-dialog and status-code message helpers that the
 * fragment bases delegate to. It also owns the logout path, triggered by a local "logout"
 * broadcast while the screen is resumed, and the storage-permission request, whose outcome goes
 * out as a local "writePermissionResult" broadcast.
 */
package app.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.LoginActivity;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.home.SplashScreenActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;

import app.export.AuthPreferences;
import app.database.UserLocalDataSource;
import app.update.FlexibleUpdateListener;
import app.update.ImmediateUpdateListener;
import app.update.InAppUpdater;

import java.io.IOException;

import javax.inject.Inject;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.valdesekamdem.library.mdtoast.MDToast;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds the last storage-permission outcome. It is copied into each "writePermissionResult"
     * broadcast, so it must be set before broadcasting.
     */
    public boolean permissionGranted;
    /**
     * This field and prefs are filled by component.injectBaseActivity in onCreate and stay null
     * until then.
     */
    @Inject
    public UserLocalDataSource dbHelper;
    @Inject
    public AuthPreferences prefs;
    /**
     * Created only for HomeActivity and LoginActivity and null on every other screen; each
     * update-related branch checks for that.
     */
    public InAppUpdater reviewHelper;

    public ActivityComponent component;

    /**
     * Registered for the local "logout" action in onResume and unregistered in onPause, so only
     * the resumed screen reacts.
     */
    public BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logout();
        }
    };

    /**
     * Maps a status code to a message: 0 gives the no-connection text and 403 gives access denied.
     * Any other code, e.g. 500 or 404, gives the generic try-again text.
     */
    public String getErrorMessage(int statusCode) {
        switch (statusCode) {
            case 0:
                return getString(R.string.no_internet_connection);
            case 403:
                return getString(R.string.access_denied_message);
            default:
                return getString(R.string.try_again);
        }
    }

    /**
     * Button hooks for showErrorDialog: onRetry comes from the try-again button and onClose from
     * the close button.
     */
    public interface ErrorDialogCallback {
        void onRetry();

        void onClose();
    }

    /**
     * requestPermissions is an API 23 Activity method, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is matched in onRequestPermissionsResult, which broadcasts the
            // outcome once the user answers.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // The permission is already held, so the grant is reported at once without asking.
            permissionGranted = true;
            sendPermissionBroadcast("writePermissionResult");
        }
    }

    public void logScreenView(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(activity, screenName, null);
    }

    /**
     * Local data is wiped before LoginActivity starts, so the new screen finds no stored session.
     */
    public void logout() {
        // clearing user data
        prefs.editor = prefs.preferences.edit();
        // clear() drops every stored preference, not only the login ones, and apply() writes
        // asynchronously.
        prefs.editor.clear();
        prefs.editor.apply();
        // A null where clause deletes every row of the user table; the handle is closed
        // afterwards.
        dbHelper.database = dbHelper.helper.getWritableDatabase();
        dbHelper.database.delete("user", null, null);
        dbHelper.database.close();
        ((ElvadexApplication) getApplication()).currentUser = null;

        // deleteInstanceId is a blocking network call, so it runs on its own thread. A failure
        // there is only printed, and logout continues regardless.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        final Intent i = new Intent(this, LoginActivity.class);
        // These flags start LoginActivity in a fresh task and drop every screen of the old one, so
        // Back cannot return into the signed-out session.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Folds any type into four MDToast styles. ERROR and SUCCESS pass through and WARNING stays
     * WARNING. Every other value, e.g. TYPE_INFO or an unknown int, becomes INFO.
     */
    public void showToast(String message, int messageType) {
        int toastType = MDToast.TYPE_WARNING;
        if (messageType == MDToast.TYPE_ERROR) {
            toastType = MDToast.TYPE_ERROR;
        } else if (messageType == MDToast.TYPE_SUCCESS) {
            toastType = MDToast.TYPE_SUCCESS;
        } else if (messageType != MDToast.TYPE_WARNING) {
            toastType = MDToast.TYPE_INFO;
        }

        Toast errorToast = MDToast.makeText(this, message, Toast.LENGTH_SHORT, toastType);
        errorToast.setGravity(Gravity.CENTER, 0, 0);
        errorToast.show();
    }

    public void showErrorDialog(int statusCode, ErrorDialogCallback callback) {
        // A 401 produces nothing: no dialog and no callback.
        if (statusCode == 401) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // The dialog is not cancelable, so Back or an outside tap cannot close it; one of its
        // buttons must be pressed.
        builder.setCancelable(false);
        String errorMessage = getErrorMessage(statusCode);
        builder.setMessage(errorMessage);
        builder.setNegativeButton(R.string.close, (dialog, which) -> {
            dialog.dismiss();
            if (callback != null) callback.onClose();
        });
        // With a null callback only the close button appears.
        if (callback != null) {
            builder.setPositiveButton(R.string.btn_try_again, (dialog, which) -> {
                dialog.dismiss();
                callback.onRetry();
            });
        }
        builder.show();
    }

    public final void sendPermissionBroadcast(final String permissionAction) {
        // The action is always "writePermissionResult"; the argument is only the extra's key, so
        // receivers must read the grant flag under that key.
        final Intent permissionIntent = new Intent("writePermissionResult");
        permissionIntent.putExtra(permissionAction, permissionGranted);
        LocalBroadcastManager.getInstance(this).sendBroadcast(permissionIntent);
    }

    public void showError(int statusCode) {
        // Same 401 rule as showErrorDialog: such responses produce no toast.
        if (statusCode == 401) return;
        showToast(getErrorMessage(statusCode), MDToast.TYPE_ERROR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (reviewHelper != null) {
            // result of the in-app update flow; declining it closes the app
            if (requestCode == 1) {
                if (resultCode != Activity.RESULT_OK) {
                    reviewHelper.activity.finishAffinity();
                } else {
                    reviewHelper.updateManager.registerListener(reviewHelper.installListener);
                }
            }
        }
        // A result for request code 500 re-runs the storage-permission check, so a permission
        // granted in the meantime is detected and broadcast.
        if (requestCode == 500) {
            requestStoragePermission();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super, which may already have finished the screen. Leaving the home or
        // login screen this way resets the flag that onCreate set to true.
        if (this instanceof LoginActivity || this instanceof HomeActivity)
            ((ElvadexApplication) getApplication()).dataLoaded = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built and injected first because logout and subclasses use prefs and
        // dbHelper. Subclasses must call super.onCreate before touching them.
        component = ActivityInjector.builder()
                .appComponent(((ElvadexApplication) getApplicationContext()).appComponent)
                .build();
        component.injectBaseActivity(this);
        // The first check goes through FlexibleUpdateListener; the checks in onResume go through
        // ImmediateUpdateListener.
        if (this instanceof HomeActivity || this instanceof LoginActivity) {
            reviewHelper = new InAppUpdater(this);
            // Creates instance of the manager.
            reviewHelper.updateManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> task = reviewHelper.updateManager.getAppUpdateInfo();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FlexibleUpdateListener(reviewHelper));
        }
        ((ElvadexApplication) getApplication()).dataLoaded = true;

        if (this instanceof SplashScreenActivity) {
            SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this;
            // The receiver is registered before the request because an already-held permission is
            // broadcast straight from requestStoragePermission.
            LocalBroadcastManager.getInstance(splashScreenActivity).registerReceiver(splashScreenActivity.permissionReceiver,
                    new IntentFilter("writePermissionResult"));
            splashScreenActivity.requestStoragePermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only screens that created an updater call completeUpdate.
        if (reviewHelper != null) reviewHelper.completeUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so paused screens ignore logout broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // An empty grantResults, which Android returns when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                    sendPermissionBroadcast("writePermissionResult");
                } else {
                    permissionGranted = false;
                    // On denial the user is asked again. Grant goes to GrantPermissionListener,
                    // and No goes to PermissionDenyListener, which broadcasts false. Nothing else
                    // closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                    builder.setTitle("Grant permission");
                    builder.setMessage("Grant permission to save report");
                    builder.setPositiveButton("Grant", new GrantPermissionListener(this));
                    builder.setNegativeButton(R.string.no, new PermissionDenyListener(this, "writePermissionResult"));
                    builder.setCancelable(false);
                    builder.create().show();
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reviewHelper != null) {
            // The update state is queried again on every resume, this time with
            // ImmediateUpdateListener.
            Task<AppUpdateInfo> appUpdateInfoTask = reviewHelper.updateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ImmediateUpdateListener(reviewHelper));
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("logout"));
    }

    /*
     * The names the screens use for the message and error helpers above.
     */

    public void showMessage(String message, int messageType) {
        showToast(message, messageType);
    }

    public void showErrorMessage(String message, int messageType) {
        showToast(message, messageType);
    }

    /**
     * This alias and the next two all go through showError, so a 401 stays silent for them too.
     */
    public void showApiError(int statusCode) {
        showError(statusCode);
    }

    public void handleHttpError(int statusCode) {
        showError(statusCode);
    }

    public void handleErrorCode(int statusCode) {
        showError(statusCode);
    }

    public void requestWritePermission() {
        requestStoragePermission();
    }

    /**
     * CommandHandler's command callback, for the screens whose view interfaces extend it; no
     * command is sent to this screen type, so it does nothing.
     */
    public void onCommand(String tag, int requestCode) {
    }
}
