/*
 * Hosts the first step of renewing expired subscriptions. onCreate calls the overridable
 * bindLayout for the layout and presenter, then creates the progress dialog that the presenter
 * drives through showProgressIndicator and hideProgressIndicator. It then adds the fragment from
 * newOrdersFragment to the container. Subclasses change the screen only through bindLayout,
 * newOrdersFragment and screenName, and onResume reports screenName as a screen view.
 */
package com.dorrimex.elvadex.vehicle.renewal;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.export.ProgressDialogController;
import app.renewal.expired.ExpiredVehiclesActivityPresenter;
import app.ui.binding.ViewModelBinding;
import elvadex.renewal.ExpiredVehiclesFragment;

/**
 * Renewal of expired vehicle subscriptions (from the dashboard, the Devices screen and the
 * expired-subscription dialog): hosts the expired orders list (ExpiredVehiclesFragment), then the
 * vehicles and plans chosen and the price summary in its container; its button opens the plans
 * with their features. The price summary closes it with RESULT_OK after a payment.
 * ExpiredSubscriptionAssetTrackerActivity is this screen with its own layout, presenter and list.
 */
public class ExpiredSubscriptionVehiclesActivity extends BaseActivity
        implements ExpiredVehiclesActivityPresenter.ExpiredVehiclesActivityView {

    public ViewModelBinding binding;
    public ExpiredVehiclesActivityPresenter presenter;
    public ProgressDialogController loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here holds R.id.container, where the orders fragment goes, so it must
        // come before the fragment transaction.
        bindLayout();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loader = new ProgressDialogController(this);
        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // already in the container, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = newOrdersFragment();
            // Tagged with the fragment's class name, so each subclass's fragment can be looked up
            // by its own class.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    /** Sets the layout and title, and binds the presenter to it. */
    public void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expired_vehicle_list);
        setTitle(R.string.expired_vehicles);
        presenter = new ExpiredVehiclesActivityPresenter(this, this);
        binding.setViewModel(presenter);
    }

    public Fragment newOrdersFragment() {
        return new ExpiredVehiclesFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back, and the call still falls through to the parent's
            // handling.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, screenName());
    }

    public String screenName() {
        return "expired_subscription_vehicles";
    }
}
