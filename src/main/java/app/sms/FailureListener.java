package app.sms;

import d.h.a.c.q.f_2;

/**
 * Failure listener that ignores the controller it is given and drops the exception.
 */
public class FailureListener implements f_2 {
    public FailureListener(SmsRetrievalController smsRetrievalController) {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
