/*
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (Play services SMS Retriever,
 * com.google.android.gms:play-services-auth-api-phone): not served by the registry. See SmsRetriever.
 * Own code, only the members the app calls.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {


    SmsRetrieverClient(Context context) {
    }

    /** Starts waiting for one SMS meant for this app; the task succeeds once waiting has begun. */
    public Task<Void> startSmsRetriever() {
        // Already complete; with Play services the task completes asynchronously.
        return Tasks.forResult(null);
    }
}
