/*
 * Part of the stand-in for Play services App Invite (play-services-appinvite): see AppInvite.
 * Own code.
 */
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * A link opened on the device reaches the app as an intent carrying the referral bundle (with the
 * deep link in it); the activity's intent is that invitation. An activity opened otherwise has none:
 * the result fails. The answer comes through the client's looper like any other. launchDeepLink
 * (the app passes false) is not acted on.
 */
final class LocalAppInviteApi implements AppInviteApi {

    static final String REFERRAL_BUNDLE = "com.google.android.gms.appinvite.REFERRAL_BUNDLE";

    @Override
    public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity, boolean launchDeepLink) {
        Intent intent = activity.getIntent();
        boolean invited = intent != null && intent.getBundleExtra(REFERRAL_BUNDLE) != null;
        Status status = invited ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
        AppInviteInvitationResult result = new AppInviteInvitationResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Intent getInvitationIntent() {
                return invited ? intent : null;
            }
        };
        return PendingResults.immediatePendingResult(result, client);
    }
}
