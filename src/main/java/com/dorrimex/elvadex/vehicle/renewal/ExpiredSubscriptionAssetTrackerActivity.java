/*
 * Swaps the expired-vehicles screen's layout, title, presenter, first fragment and analytics name
 * for the asset tracker versions. It does this by overriding the hooks that the parent's onCreate
 * and onResume call, so the parent's flow runs unchanged: up navigation, the progress dialog and
 * the fragment container.
 */
package com.dorrimex.elvadex.vehicle.renewal;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;

import app.renewal.expired.ExpiredAssetTrackerActivityPresenter;
import app.ui.binding.PresenterBinding;
import elvadex.renewal.ExpiredAssetTrackerOrdersFragment;

/**
 * Renewal of expired asset tracker subscriptions (from the Devices screen and the
 * expired-subscription dialog): the expired vehicles screen with its own layout and presenter,
 * hosting the expired tracker orders (ExpiredAssetTrackerOrdersFragment), then the trackers and
 * plans chosen and the price summary.
 */
public class ExpiredSubscriptionAssetTrackerActivity extends ExpiredSubscriptionVehiclesActivity
        implements ExpiredAssetTrackerActivityPresenter.ExpiredAssetTrackerActivityView {

    /** Used in place of the vehicles screen's binding and presenter, which stay null here. */
    public PresenterBinding binding;
    public ExpiredAssetTrackerActivityPresenter presenter;

    @Override
    public void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expired_subscription_asset_tracker);
        setTitle(R.string.expired_asset_trackers);
        // The parent sets loader only after bindLayout returns, so a progress call made while this
        // presenter is being built would find loader null.
        presenter = new ExpiredAssetTrackerActivityPresenter(this, this);
        binding.setPresenter(presenter);
    }

    @Override
    public Fragment newOrdersFragment() {
        return new ExpiredAssetTrackerOrdersFragment();
    }

    @Override
    public String screenName() {
        return "expired_subscription_asset_trackers";
    }
}
