/*
 * Stand-in for com.google.android.gms.appinvite.AppInviteInvitationResult (play-services-appinvite):
 * see AppInvite. Own code, only the members the app calls.
 */
package com.google.android.gms.appinvite;

import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface AppInviteInvitationResult extends Result {

    Status getStatus();

    /** The intent that carried the invitation; its "com.google.android.gms.appinvite.REFERRAL_BUNDLE" holds the link. */
    Intent getInvitationIntent();
}
