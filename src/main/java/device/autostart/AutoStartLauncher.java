/*
 * Starts settings screens on the user's behalf: an explicit activity named by package and class,
 * or, as a last resort, the app's own system details page. Both calls add FLAG_ACTIVITY_NEW_TASK,
 * so any Context can start them, not only an Activity.
 */
package device.autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens a vendor's auto-start settings screen; one shared instance, created by AutoStartFragment.
 */
public class AutoStartLauncher {

    /**
     * Volatile, so an instance published by one thread is seen by other threads without locking;
     * nothing in this class assigns it.
     */
    public static volatile AutoStartLauncher instance;

    /**
     * Throws (ActivityNotFoundException, SecurityException) when the vendor screen is not on this
     * device, so the caller can try the next name.
     */
    public void startComponent(Context context, String packageName, String className) throws Exception {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The app's own settings page, where the user can allow background start by hand.
     */
    public void launchFallback(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI holding this app's package name selects whose details page the system
        // opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
