/*
 * Wraps one indeterminate, non-cancelable loading dialog created for an activity. Show and dismiss
 * do nothing once the activity is destroyed, or finishing on older releases. All the alias methods
 * forward to those two calls.
 */
package app.export;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import app.ui.input.LoadingDialog;

public class ProgressDialogController {

    public Activity activity;
    public ProgressDialog progressDialog;

    public ProgressDialogController(Activity activity) {
        this.activity = activity;
        progressDialog = new LoadingDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
    }

    public void show() {
        // Showing or dismissing a dialog whose activity window is gone can throw, so both calls
        // check first.
        if (!isActivityDestroyed()) {
            progressDialog.show();
        }
    }

    public void dismiss() {
        if (!isActivityDestroyed()) {
            progressDialog.dismiss();
        }
    }

    public final boolean isActivityDestroyed() {
        // isDestroyed() exists only from API 17; older devices fall back to isFinishing().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }
    }

    /*
     * The names the screens use for the two actions above.
     */

    public void showLoader() {
        show();
    }

    public void hide() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }

    public void hideProgress() {
        dismiss();
    }

    public void closeLoader() {
        dismiss();
    }
}
