/*
 * Success callback for a task with a Void result; onSuccess takes no action.
 */
package app.sms;

import com.google.android.gms.tasks.OnSuccessListener;

public class VoidSuccessListener implements OnSuccessListener<Void> {
    public VoidSuccessListener(SmsRetrievalController smsRetrievalController) {
    }

    @Override
    public void onSuccess(Void voidR) {
    }
}
