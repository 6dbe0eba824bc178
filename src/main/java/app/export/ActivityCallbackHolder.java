/*
 * Holds an activity and a listener, both set by the constructor; the listener interface declares
 * no methods.
 */
package app.export;

import android.app.Activity;

public class ActivityCallbackHolder {
    public Activity activity;
    public Listener listener;

    public ActivityCallbackHolder(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public interface Listener {
    }
}
