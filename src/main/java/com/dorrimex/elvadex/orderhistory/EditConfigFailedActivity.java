/*
 * Shows the vehicles passed in the launching intent under "configFailVehicleModels" in a vertical
 * list, and lets the adapter edit them unless the current user's type is "5". onCreate builds the
 * view model first, then reads the application's current user; when there is none it logs out and
 * returns early, so the action bar, list and progress controller are only set up for a signed-in
 * user. The view model reports its work through showProgressIndicator and hideProgressIndicator,
 * which forward to the ProgressDialogController created in onCreate.
 */
package com.dorrimex.elvadex.orderhistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;
import com.dorrimex.elvadex.models.UserModel;

import app.base.BaseActivity;
import app.export.ProgressDialogController;
import app.orders.ui.ConfigFailedVehicleAdapter;
import app.orderhistory.EditConfigFailedViewModel;
import app.orderhistory.contract.OrderHistoryListener;
import app.ui.binding.RecyclerViewBinding;

import java.util.ArrayList;

public class EditConfigFailedActivity extends BaseActivity implements OrderHistoryListener, EditConfigFailedViewModel.EditConfigFailedView {
    public EditConfigFailedViewModel editPresenter;
    public RecyclerViewBinding binding;

    public ArrayList<ConfigFailVehicleModel> vehicles;
    public RecyclerView vehicleRecyclerView;
    public ProgressDialogController presenter;

    public boolean editable;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_config_failed_vehicles);
        vehicles = getIntent().getParcelableArrayListExtra("configFailVehicleModels");
        editPresenter = new EditConfigFailedViewModel(this, this);
        ElvadexApplication application = (ElvadexApplication) getApplication();
        UserModel model = application.getCurrentUser();
        if (model == null) {
            logout();
            return;
        }

        // User type "5", compared as an exact string, gets a read-only list, and any other type
        // may edit. getUserType() must not return null here, because equals is called on its
        // result.
        editable  = !model.getUserType().equals("5");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vehicleRecyclerView = binding.recyclerView;
        presenter = new ProgressDialogController(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vehicleRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives this activity as its listener and the editable flag chosen above. A
        // missing vehicles extra reaches it as null.
        vehicleRecyclerView.setAdapter(new ConfigFailedVehicleAdapter(vehicles, this, editable));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button, and the event still falls through to the
        // superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "edit_config_failed_vehicles");
    }
}
