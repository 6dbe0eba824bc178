/*
 * Failure callback that takes an SmsRetrievalController; onFailure takes no action on the
 * exception.
 */
package app.sms;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureListener implements OnFailureListener {
    public FailureListener(SmsRetrievalController smsRetrievalController) {
    }

    @Override
    public void onFailure(Exception exc) {
    }
}
