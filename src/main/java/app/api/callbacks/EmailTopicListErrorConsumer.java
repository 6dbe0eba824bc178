/*
 * Turns each error passed to this RxJava Consumer into a listener report; StringUtils.handleError
 * decides how the throwable maps onto listener methods.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Sends a UserAddressService error to the listener through the shared error handler.
 */
public class EmailTopicListErrorConsumer implements Consumer {
    /**
     * Final and set once.
     */
    public final ResultCallback listener;

    /**
     * The UserAddressService argument is not stored.
     */
    public EmailTopicListErrorConsumer(UserAddressService userAddressService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}
