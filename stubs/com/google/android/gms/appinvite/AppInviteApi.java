/*
 * Stand-in for com.google.android.gms.appinvite.AppInviteApi (play-services-appinvite): see AppInvite.
 * Own code, only the members the app calls.
 */
package com.google.android.gms.appinvite;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface AppInviteApi {

    /** The invitation (link) that opened this activity, if any. */
    PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity, boolean launchDeepLink);
}
