package app.sms;

import d.h.a.c.q.g_2;

/**
 * Listener for a task that returns no result; it keeps no reference to the controller it is given
 * and ignores success.
 */
public class VoidSuccessListener implements g_2<Void> {
    public VoidSuccessListener(SmsRetrievalController smsRetrievalController) {
    }

    @Override
    public void onSuccess(Void voidR) {
    }
}
