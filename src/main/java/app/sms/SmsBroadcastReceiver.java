/*
 * Handles SMS Retriever broadcasts from Play services. When a listener is set, it extracts a
 * six-digit code from the message and writes it into the messageData field of the OtpFragment
 * presenter.
 */
package app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.about.otp.OtpFragment;

import androidx.databinding.ObservableField;

import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * While null, broadcasts are ignored; onMessageReceived requires it to be an OtpFragment.
     */
    public SmsCodeListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            // Any other status code passes through with no action.
            switch (status.getStatusCode()) {
                case 0: // success
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (listener != null) {
                        onMessageReceived(message);
                    }
                    break;
                case 15: // timeout
                    if (listener != null) {
                        onTimeout();
                    }
                    break;
            }
        }
    }

    private void onTimeout() {

    }

    private void onMessageReceived(String message) {
        // Spaces are removed first, so a code written as 123 456 is still found.
        message = message.replace(" ", "");
        Pattern regEx = Pattern.compile("(|^)\\d{6}");
        Matcher m = regEx.matcher(message);
        String code = "";
        // The last six-digit run wins. For example, "Code123456,ref654321" yields 654321, and with
        // no match the code stays empty.
        while (m.find()) {
            code = m.group(0);
        }
        OtpFragment fragment = (OtpFragment) listener;
        ObservableField otpField = fragment.presenter.messageData;
        if (code != otpField.get()) {
            otpField.set(code);
            // notifyChange is called explicitly after set to signal observers of the field.
            otpField.notifyChange();
        }
    }
}
