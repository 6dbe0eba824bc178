/*
 * Base for fragments hosted by a BaseActivity. The message, toast and error helpers cast the host
 * to BaseActivity and delegate to it, so they need an attached fragment whose activity extends it.
 * onAttach creates the analytics handle and a FragmentComponent from the application's
 * AppComponent; neither exists before attach.
 */
package app.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import androidx.appcompat.app.AlertDialog;

public class BaseFragment extends Fragment {
    public FirebaseAnalytics analytics;
    public FragmentComponent component;

    public String getErrorMessage(int statusCode) {
        return ((BaseActivity) getActivity()).getErrorMessage(statusCode);
    }

    public void showToast(String message, int messageType) {
        ((BaseActivity) getActivity()).showToast(message, messageType);
    }

    /**
     * Delegates to the host, so the 401 rule and the dialog style are BaseActivity's.
     */
    public void showErrorDialog(int statusCode, BaseActivity.ErrorDialogCallback callback) {
        ((BaseActivity) getActivity()).showErrorDialog(statusCode, callback);
    }

    public void showError(int statusCode) {
        ((BaseActivity) getActivity()).showError(statusCode);
    }

    /**
     * Both fields are created here, so logScreenView and injection through component work only
     * after attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        analytics = FirebaseAnalytics.getInstance(context);
        component = FragmentComponentImpl.builder()
                .appComponent(((ElvadexApplication) context.getApplicationContext()).appComponent)
                .build();
    }

    public void logScreenView(Activity activity, String screenName) {
        analytics.setCurrentScreen(activity, screenName, null);
    }

    /**
     * Not cancelable, with a single OK button that just dismisses it.
     */
    public void showAccessDeniedDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        dialogBuilder.setTitle(R.string.access_denied_title);
        dialogBuilder.setMessage(R.string.access_denied_message);
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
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
     * Unlike showError(int), this overload takes ready text and passes its type straight to
     * showToast, with no 401 check.
     */
    public void showError(String message, int messageType) {
        showToast(message, messageType);
    }

    /**
     * This alias and the next pass status codes to showError(int), so a 401 shows nothing.
     */
    public void showErrorCode(int statusCode) {
        showError(statusCode);
    }

    public void handleHttpError(int statusCode) {
        showError(statusCode);
    }

    /**
     * CommandHandler's command callback, for the screens whose view interfaces extend it; no
     * command is sent to this screen type, so it does nothing.
     */
    public void onCommand(String tag, int requestCode) {
    }

    /**
     * CommandHandler's progress hooks; screens with a progress
     * dialog override them.
     */
    public void showProgressIndicator() {
    }

    public void hideProgressIndicator() {
    }
}
