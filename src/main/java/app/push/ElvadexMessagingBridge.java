/*
 * Result callback that records in the service's auth preferences that the messaging token was
 * saved, only when the call reports true; a false result and HTTP errors change nothing.
 */
package app.push;

import com.dorrimex.elvadex.firebase.ElvadexFirebaseMessagingService;

import app.api.handlers.ResultCallback;

public class ElvadexMessagingBridge extends ResultCallback<Boolean> {

    public final ElvadexFirebaseMessagingService service;

    public ElvadexMessagingBridge(ElvadexFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Boolean data) {
        if (data) {
            service.authPreferences.setFirebaseTokenSaved(true);
        }
    }

    @Override
    public void onHttpError(int code) {
    }
}
