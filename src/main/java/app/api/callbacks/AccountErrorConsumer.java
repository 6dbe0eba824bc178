package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

@SuppressWarnings("unchecked")
public class AccountErrorConsumer implements h.a.z.f_2 {
    public final ResultCallback callback;

    /**
     * The AccountService argument is ignored; only the callback is kept.
     */
    public AccountErrorConsumer(final AccountService accountService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object t) {
        // Errors go through handleError, not handleThrowable as in some sibling consumers.
        StringUtils.handleError((Throwable) t, callback);
    }
}
