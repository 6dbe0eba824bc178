/*
 * Receives request results; onMessage does nothing unless it is overridden.
 */
package app.api.handlers;

public abstract class ResultCallback<T> {

    public abstract void onSuccess(T response);

    public abstract void onHttpError(int httpErrorCode);

    public void onMessage(String message) {
    }
}
