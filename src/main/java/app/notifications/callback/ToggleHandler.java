package app.notifications.callback;

/**
 * Handler bound to each e-mail notification row.
 */
public interface ToggleHandler {

}
