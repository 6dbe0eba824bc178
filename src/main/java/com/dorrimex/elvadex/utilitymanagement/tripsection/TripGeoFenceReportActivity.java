/*
 * onCreate reads the list from the intent and shows it in the recycler view. When the list is
 * empty or absent, it shows the no-records row instead.
 */
package com.dorrimex.elvadex.utilitymanagement.tripsection;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GeoFenceReportModel;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.ui.binding.CoordinatorListBinding;
import report.adapter.GeoFenceReportAdapter;

/**
 * Fence in/out records of one trip. The caller hands them over in the "geoFenceReportModels"
 * extra, each already carrying the trip's vehicle id (an id of -1 would mark a load-more row).
 */
public class TripGeoFenceReportActivity extends BaseActivity {

    public CoordinatorListBinding binding;
    public ArrayList<GeoFenceReportModel> geoFenceReportModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip_geo_fence_report);
        setTitle(R.string.report_menu_geo_fence_report);
        // Null when the intent carries no such extra; the check below handles that case the same
        // as an empty list.
        geoFenceReportModels = getIntent().getParcelableArrayListExtra("geoFenceReportModels");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The no-records row shows only when the trip passed no fence records.
        if (geoFenceReportModels == null || geoFenceReportModels.isEmpty()) {
            binding.container.setVisibility(View.VISIBLE);
        } else {
            // The no-records row is hidden whenever there is at least one record.
            binding.container.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(new GeoFenceReportAdapter(geoFenceReportModels, null));
        }
    }
}
