/*
 * Declares operations for dispatching tagged commands with request codes, reporting integer error
 * codes and messages, and toggling a progress indicator.
 */
package app.base;

public interface CommandHandler {
    void onCommand(String tag, int requestCode);

    void showError(int error);

    void showMessage(String message, int messageType);

    void showErrorDialog(int error, BaseActivity.ErrorDialogCallback callback);

    String getErrorMessage(int error);

    void showProgressIndicator();

    void hideProgressIndicator();
}
