package app.renewal.plans;

import android.view.View;

import com.dorrimex.elvadex.models.AssetTrackerRenewalListModel;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import app.export.StringUtils;
import elvadex.renewal.ExpiredAssetTrackerOrdersFragment;

import java.util.ArrayList;

/**
 * Row click handler that passes the trackers of a renewal row to the renewal screen.
 */
public class AssetTrackerRenewClickListener implements View.OnClickListener {
    public final AssetTrackerRenewAdapter adapter;
    public final AssetTrackerRenewalListModel renewalModel;

    public AssetTrackerRenewClickListener(AssetTrackerRenewAdapter adapter,
                                          AssetTrackerRenewalListModel item) {
        this.adapter = adapter;
        this.renewalModel = item;
    }

    @Override
    public void onClick(View view) {
        // A row with an order id renews only its own trackers; the listener must be an
        // ExpiredAssetTrackerOrdersFragment or the cast fails.
        if (StringUtils.isNotEmpty(renewalModel.getOrderId())) {
            ((ExpiredAssetTrackerOrdersFragment) adapter.listener).showExpiredAssetTrackers(renewalModel.getTrackerRenewListDTOs());
        } else {
            // The marketplace row renews the trackers of every marketplace entry
            ArrayList<ExpiredAssetTrackerModel> trackerModels = new ArrayList<>();
            for (AssetTrackerRenewalListModel lister :
                    adapter.renewResponse.getMarketPlaceVehicleRenewListDTOs()) {
                // Entries are merged in list order, so duplicates across entries are passed on
                // twice.
                trackerModels.addAll(lister.getTrackerRenewListDTOs());
            }
            ((ExpiredAssetTrackerOrdersFragment) adapter.listener).showExpiredAssetTrackers(trackerModels);
        }
    }
}
