/*
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (Play services SMS Retriever,
 * com.google.android.gms:play-services-auth-api-phone): not served by the registry. Starting the retriever
 * succeeds and the app then waits for the SMS_RETRIEVED_ACTION broadcast that Play services sends when a
 * matching SMS arrives (with EXTRA_STATUS and EXTRA_SMS_MESSAGE); here that broadcast comes from whoever
 * delivers the SMS (a test). Own code, only the members the app calls.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }
}
