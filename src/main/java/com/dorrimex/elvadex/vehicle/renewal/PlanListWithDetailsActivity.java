/*
 * Shows the renewal plan list. On a fresh start it adds PlanListFragment2 to the container and
 * passes on the caller's isAssetTracker flag as a fragment argument, which is false when the extra
 * is missing. It logs a fixed screen name on every resume.
 */
package com.dorrimex.elvadex.vehicle.renewal;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import elvadex.renewal.PlanListFragment2;

/**
 * Browse the renewal plans (from the expired vehicles and trackers screens, extra
 * "isAssetTracker"): hosts the plan list (PlanListFragment2), which opens a plan's features in the
 * same container.
 */
public class PlanListWithDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_plan_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped after recreation, when the fragment manager restores the fragment together with
        // its saved arguments.
        if (savedInstanceState == null) {
            PlanListFragment2 fragment = new PlanListFragment2();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAssetTracker", getIntent().getBooleanExtra("isAssetTracker", false));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, PlanListFragment2.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, then falls through to the parent's handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "plan_list_with_details");
    }
}
