/*
 * Shows error snackbars with a retry action through a shared instance built on the application
 * context. The last snackbar is kept so dismiss can close it. The duration is read when each
 * snackbar is made and only set to indefinite afterwards, so the first snackbar is short and every
 * later one is indefinite.
 */
package app.export;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dorrimex.elvadex.R;
import androidx.core.content.ContextCompat;

public class SnackbarHelper {

    public Context context;

    public int duration;
    public Snackbar snackbar;

    public static SnackbarHelper instance;

    public SnackbarHelper(Context context) {
        this.context = context;
        this.duration = Snackbar.LENGTH_SHORT;
    }

    public static SnackbarHelper getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the shared instance from holding an activity.
            instance = new SnackbarHelper(context.getApplicationContext());
        }
        return instance;
    }

    /*
     * close the current snack bar, if there is one
     * */
    public void dismiss() {
        // Null until the first error snackbar is shown.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public void showErrorSnackbar(String message, View view, RetryCallback callback) {
        // Made with empty text; the message is set on the content layout below.
        snackbar = Snackbar.make(view, "", duration);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        // Material's own message text view, recolored to stand out on the white background.
        TextView textView = sbView.findViewById(R.id.snackbar_text);

        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        // Relies on the content layout being the snackbar view's first child; the cast fails if it
        // is not.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        contentLayout.getMessageView().setText(message);
        // Takes effect only for the next snackbar, since this one was already made.
        this.duration = Snackbar.LENGTH_INDEFINITE;
        // Tapping the action calls the retry callback; Snackbar also dismisses itself on an action
        // tap.
        snackbar.setAction(context.getString(R.string.button_try_again), v -> callback.onRetry());
        snackbar.show();
    }

    public interface RetryCallback {
        void onRetry();
    }

    /*
     * The names the screens call the two actions above by.
     */

    public void hide() {
        dismiss();
    }

    public void showError(String message, View view, RetryCallback callback) {
        showErrorSnackbar(message, view, callback);
    }
}
