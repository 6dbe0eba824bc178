/*
 * onCreate adds the two tabs and registers the listener, then shows the first tab itself on a
 * first launch; after a recreation the fragment manager restores the container instead. Each tab
 * selection goes through showTab, which replaces the container's fragment. The public hideTabs and
 * showTabs let the hosted screens hide the tab strip while a report is open and show it again.
 */
package com.dorrimex.elvadex.sensorReports;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.melvedex.AlertDashboardFragment;
import app.melvedex.SensorReportListFragment;
import app.reports.ReportsFragment;

/**
 * Reports section opened from the drawer: a report menu tab and an alert dashboard tab. The
 * "isFromSensorReport" extra picks the sensor report menu and the sensor alert dashboard instead of
 * the plain ones. A report opened from a tab replaces the tab's content on the back stack, and the
 * tabs hide until Back returns to the tab.
 */
public class SensorReportSectionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public boolean isFromSensorReport;

    public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
    }

    public void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_report_section);
        isFromSensorReport = getIntent().getBooleanExtra("isFromSensorReport", false);
        tabLayout = findViewById(R.id.tab_layout);
        // The first tab's label follows the same flag that picks its fragment in showTab.
        tabLayout.addTab(tabLayout.newTab().setText(isFromSensorReport ? R.string.nav_sensor_reports_title : R.string.nav_reports_title));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.alert_dashboard));
        // The listener is added after the tabs. Adding the first tab to an empty TabLayout selects
        // it, and that selection does not reach onTabSelected, so onCreate calls showTab(0)
        // explicitly.
        tabLayout.addOnTabSelectedListener(this);
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    public void showTab(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = isFromSensorReport ? new SensorReportListFragment() : new ReportsFragment();
        } else {
            // The flag is passed on, so the dashboard matches the kind of report menu in the first
            // tab.
            fragment = new AlertDashboardFragment(isFromSensorReport);
        }
        // Tab switches are not added to the back stack; they only swap the container's content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so tapping it again does not reload its screen.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
