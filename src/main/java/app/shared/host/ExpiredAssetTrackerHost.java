package app.shared.host;

import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import java.util.ArrayList;

/**
 * Implemented by ExpiredAssetTrackerOrdersFragment: a tapped expired order row hands it the
 * trackers to renew.
 */
public interface ExpiredAssetTrackerHost {
    void showExpiredAssetTrackers(ArrayList<ExpiredAssetTrackerModel> expiredAssetTrackerModels);
}
