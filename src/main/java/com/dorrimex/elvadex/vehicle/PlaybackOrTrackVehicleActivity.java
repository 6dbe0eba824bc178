/*
 * onCreate reads either a vehicle or a tracker from the intent, along with the icon and colour. It
 * adds the three tabs and shows Track on a first creation. Every tab switch goes through
 * onTabSelected, which clears screens stacked on top and hands a new fragment to
 * showFragmentWithArgs. That method merges the vehicle or tracker arguments into the fragment,
 * replaces the container, and moves the tab indicator to match without firing the listener again.
 * Exactly one of vehicleDetails and assetTracker is set; every branch tests vehicleDetails for
 * null.
 */
package com.dorrimex.elvadex.vehicle;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssetTrackerModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.monitor.PlaybackFragment;
import app.monitor.TrackVehicleFragment;
import app.monitor.VehicleInfoFragment;

/**
 * One vehicle or asset tracker from the monitor: the Track, Playback and Info tabs. The extras
 * are "vehicleDetailsModel" (a vehicle) or "assetTrackerModel" (a tracker), "iconId" and, for
 * vehicles, "colorCode"; each tab's screen gets them as its arguments.
 */
public class PlaybackOrTrackVehicleActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public VehicleDetailsModel vehicleDetails;
    public AssetTrackerModel assetTracker;
    /**
     * The icon of the vehicle; a device info update changes it for the tabs opened afterwards.
     */
    public Long iconId;
    public String colorCode;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_or_track_vehicle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Precondition: one of the two extras is present. Without either, assetTracker stays null,
        // and the first showFragmentWithArgs call throws.
        if (getIntent().hasExtra("vehicleDetailsModel")) {
            // The vehicle arrives as a Serializable and the tracker as a Parcelable, and they are
            // passed on to the tabs the same way.
            vehicleDetails = (VehicleDetailsModel) getIntent().getSerializableExtra("vehicleDetailsModel");
        } else {
            assetTracker = getIntent().getParcelableExtra("assetTrackerModel");
        }
        // Defaults to 0 when the intent has no icon.
        iconId = getIntent().getLongExtra("iconId", 0L);
        colorCode = getIntent().getStringExtra("colorCode");

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_track_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_playback_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_info_title));
        // Added after the tabs, so the automatic selection of the first tab does not reach
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

        if (savedInstanceState == null) {
            // After a recreation the fragment manager restores the container, so nothing is shown
            // here.
            showFragmentWithArgs(new TrackVehicleFragment());
        }
    }

    /**
     * Shows {@code fragment} in the container with the vehicle's arguments added to its own, and
     * marks its tab.
     */
    public void showFragmentWithArgs(Fragment fragment) {
        // Arguments the fragment already has are kept, and the vehicle's values are added to them.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        // iconId is set in onCreate, so unboxing it here cannot meet a null.
        args.putLong("iconId", iconId);
        args.putString("colorCode", colorCode);
        if (vehicleDetails != null) {
            args.putSerializable("vehicleDetailsModel", vehicleDetails);
            args.putLong("vehicleId", vehicleDetails.getVehicleId());
            args.putString("vehicleNumber", vehicleDetails.getVehicleNumber());
            args.putInt("serviceStatus", vehicleDetails.getServiceStatus());
        } else {
            args.putParcelable("assetTrackerModel", assetTracker);
            // A tracker is keyed by trackerId instead of vehicleId.
            args.putLong("trackerId", assetTracker.getTrackerId());
            // The tracker's name goes under the same vehicleNumber key a vehicle uses, so the tabs
            // read a single key.
            args.putString("vehicleNumber", assetTracker.getTrackerName());
            // When the tracker has no service status, the key is left out instead of being stored
            // as null.
            if (assetTracker.getServiceStatus() != null) {
                args.putInt("serviceStatus", assetTracker.getServiceStatus());
            }
        }
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .commit();

        // The tab is derived from the fragment's class: Playback is 1, Info is 2, and anything
        // else is Track, 0.
        int tab = fragment instanceof PlaybackFragment ? 1 : fragment instanceof VehicleInfoFragment ? 2 : 0;
        if (tabLayout.getSelectedTabPosition() != tab) {
            // The listener is removed while selecting, so select() does not call onTabSelected and
            // replace the fragment a second time. For example, showing a PlaybackFragment while
            // Track is selected moves the indicator to tab 1 silently.
            tabLayout.removeOnTabSelectedListener(this);
            tabLayout.getTabAt(tab).select();
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Screens the tab opened on top (sensor settings, plan details) go with it
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (tab.getPosition() == 0) {
            showFragmentWithArgs(new TrackVehicleFragment());
        } else if (tab.getPosition() == 1) {
            showFragmentWithArgs(new PlaybackFragment());
        } else {
            // The Info tab is keyed by device id: the vehicle's getId, or the tracker's
            // getDeviceId.
            String deviceId = vehicleDetails != null ? vehicleDetails.getId() : assetTracker.getDeviceId();
            showFragmentWithArgs(VehicleInfoFragment.newInstance(deviceId));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting a tab keeps its current screen.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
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
