/*
 * A TimerTask whose run happens on the timer's background thread. It posts to the activity's
 * handler so the action dialog is styled and shown on that handler's thread, and then
 * onDialogShown is reported.
 */
package app.ccavenue.ui;

import androidx.fragment.app.DialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;

import java.util.TimerTask;

public class DialogShowTask extends TimerTask {
    public final WebViewActivity activity;

    public DialogShowTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // Any exception from styling or showing is printed and swallowed, and
                // onDialogShown is then not called.
                try {
                    activity.actionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                    activity.actionDialog.show(activity.getFragmentManager(), "ActionDialog");
                    activity.onDialogShown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
