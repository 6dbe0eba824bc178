/*
 * Holds the context and code listener for SMS retrieval; the constructor leaves receiver
 * unassigned.
 */
package app.sms;

import android.content.Context;

public class SmsRetrievalController {
    public SmsBroadcastReceiver receiver;
    public Context context;
    public SmsCodeListener codeListener;

    public SmsRetrievalController(Context context, SmsCodeListener listener) {
        this.context = context;
        this.codeListener = listener;
    }
}
