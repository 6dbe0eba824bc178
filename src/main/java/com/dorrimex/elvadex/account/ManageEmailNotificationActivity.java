/*
 * Hosts ManageEmailListFragment in the clContainer view; the fragment holds the actual e-mail list
 * handling.
 */
package com.dorrimex.elvadex.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;

import app.account.ui.ManageEmailListFragment;
import app.base.BaseActivity;

/**
 * This activity hosts the fragment that manages the e-mails used for notifications.
 */
public class ManageEmailNotificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_email_notification);

        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.clContainer, new ManageEmailListFragment(), null);
            fragmentTransaction.commit();
        }
    }
}
