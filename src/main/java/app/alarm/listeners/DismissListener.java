/*
 * A single callback that fires when something is dismissed.
 */
package app.alarm.listeners;

public interface DismissListener {
    void onDismissed();
}
