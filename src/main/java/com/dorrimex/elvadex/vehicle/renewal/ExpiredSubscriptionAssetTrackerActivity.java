package com.dorrimex.elvadex.vehicle.renewal;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.export.ProgressDialogController;
import app.renewal.expired.ExpiredAssetTrackerActivityPresenter;
import app.ui.binding.PresenterBinding;
import elvadex.renewal.ExpiredAssetTrackerOrdersFragment;

/**
 * Renewal of expired asset tracker subscriptions (from the Devices screen and the
 * expired-subscription dialog): hosts the expired tracker orders (ExpiredAssetTrackerOrdersFragment), then the
 * trackers and plans chosen and the price summary in its container; its button opens the plans
 * with their features. The price summary closes it with RESULT_OK after a payment.
 */
public class ExpiredSubscriptionAssetTrackerActivity extends BaseActivity
        implements ExpiredAssetTrackerActivityPresenter.ExpiredAssetTrackerActivityView {

    public PresenterBinding binding;
    public ExpiredAssetTrackerActivityPresenter presenter;
    public ProgressDialogController loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expired_subscription_asset_tracker);
        setTitle(R.string.expired_asset_trackers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new ExpiredAssetTrackerActivityPresenter(this, this);
        binding.setPresenter(presenter);
        loader = new ProgressDialogController(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ExpiredAssetTrackerOrdersFragment(), ExpiredAssetTrackerOrdersFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void close() {
        loader.show();
    }

    @Override
    public void refresh() {
        loader.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "expired_subscription_asset_trackers");
    }
}
