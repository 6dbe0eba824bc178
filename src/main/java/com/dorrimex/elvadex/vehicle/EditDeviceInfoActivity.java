/*
 * On a first creation onCreate puts the device info screen for the extra's device into the
 * container. Up behaves like Back.
 */
package com.dorrimex.elvadex.vehicle;

import android.os.Bundle;
import android.view.MenuItem;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.monitor.VehicleInfoFragment;

/**
 * Edits the name and icon of a device from the devices list: the device info screen of the device
 * in the extra "deviceId". A saved change finishes it with RESULT_OK.
 */
public class EditDeviceInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device_info);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a recreation the fragment manager restores the screen, so it is not added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, VehicleInfoFragment.newInstance(getIntent().getStringExtra("deviceId")),
                            VehicleInfoFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like the system Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
