/*
 * Shows the vehicles passed in the intent extra "vehicleDetailsArrayList" for the order given in
 * "orderId", and reveals container instead when the list is missing or empty. VehicleListAdapter
 * gets this activity as its listener. The view model reports its work through
 * showProgressIndicator and hideProgressIndicator, which drive the ProgressDialogController
 * created at the end of onCreate.
 */
package com.dorrimex.elvadex.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.export.ProgressDialogController;
import app.orders.ui.VehicleListAdapter;
import app.orderhistory.VehicleListViewModel;
import app.orderhistory.contract.OrderDetailsListener;
import app.ui.binding.ListContentBinding;

import java.util.ArrayList;

public class OrderVehicleListActivity extends BaseActivity implements OrderDetailsListener, VehicleListViewModel.VehicleListView {
    public VehicleListViewModel vehiclePresenter;
    public long orderId;
    public ProgressDialogController presenter;

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListContentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_vehicle_list);

        vehiclePresenter = new VehicleListViewModel(this, this);

        Intent intent = getIntent();
        ArrayList vehicleDetailsArrayList = intent.getParcelableArrayListExtra("vehicleDetailsArrayList");
        // -1 marks a launch without an "orderId" extra.
        orderId = intent.getLongExtra("orderId", -1);

        RecyclerView recyclerView = binding.recyclerView;
        // The layout manager is set even for an empty list, which then gets no adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A null or empty list reveals container. Otherwise the adapter is given the list and this
        // activity as its listener.
        if (vehicleDetailsArrayList == null || vehicleDetailsArrayList.size() == 0) {
            binding.container.setVisibility(View.VISIBLE);
        } else
            recyclerView.setAdapter(new VehicleListAdapter(vehicleDetailsArrayList, this));

        // Created after the adapter; a showProgressIndicator or hideProgressIndicator callback arriving before this point would
        // find presenter null.
        presenter = new ProgressDialogController(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "order_vehicle_list");
    }
}
