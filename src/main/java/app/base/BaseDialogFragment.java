package app.base;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorrimex.elvadex.home.ElvadexApplication;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment base that forwards error and toast handling to its host, which must be a
 * BaseActivity or the casts fail.
 */
public class BaseDialogFragment extends DialogFragment {
    public FirebaseAnalytics analytics;
    public DialogFragmentComponent component;

    public String getErrorMessage(int statusCode) {
        return ((BaseActivity) getActivity()).getErrorMessage(statusCode);
    }

    public void showToast(String message, int messageType) {
        ((BaseActivity) getActivity()).showToast(message, messageType);
    }

    public void showError(int statusCode) {
        ((BaseActivity) getActivity()).showError(statusCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        analytics = FirebaseAnalytics.getInstance(context);
        // Built on attach, so component and analytics are null until the fragment is attached.
        component = DialogComponentImpl.builder()
                .appComponent(((ElvadexApplication) context.getApplicationContext()).appComponent)
                .build();
    }

    public void logScreenView(Activity activity, String screenName) {
        analytics.setCurrentScreen(activity, screenName, null);
    }

    /*
     * The names the screens use for the message and error helpers above.
     */

    public void showMessage(String message, int messageType) {
        showToast(message, messageType);
    }

    public void showApiError(int statusCode) {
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

    public void showErrorDialog(int statusCode, BaseActivity.ErrorDialogCallback callback) {
        ((BaseActivity) getActivity()).showErrorDialog(statusCode, callback);
    }
}
