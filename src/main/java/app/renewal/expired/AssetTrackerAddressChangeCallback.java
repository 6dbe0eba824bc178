/*
 * Handles the reply to the address request made from the plan list. On success it opens the
 * address-change screen with the returned address, the fragment's chosen plans and the
 * asset-tracker flag. Either way it first hides the progress indicator, and an HTTP failure is
 * shown through the activity. The outcome of that screen comes back to
 * PlanPriceCalculator.handleActivityResult, which reacts only to the same request code.
 */
package app.renewal.expired;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import elvadex.renewal.PlanListFragment;

import com.dorrimex.elvadex.account.ChangeAddressActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class AssetTrackerAddressChangeCallback extends ResultCallback {
    /**
     * The presenter's view is cast to PlanListFragment and BaseFragment, and its fragment
     * reference is what starts the next activity.
     */
    public final PlanPriceCalculator owner;
    public final boolean isAssetTracker;

    public AssetTrackerAddressChangeCallback(PlanPriceCalculator owner, boolean isAssetTracker) {
        this.owner = owner;
        this.isAssetTracker = isAssetTracker;
    }

    @Override
    public void onHttpError(int message_id) {
        ((PlanListFragment) owner.view).hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) owner.view).getActivity()).showError(message_id);
    }

    @Override
    public void onSuccess(Object result_data) {
        ApiResponse assetTrackerListModel = (ApiResponse) result_data;
        ((PlanListFragment) owner.view).hideProgressIndicator();
        // A null or empty error message counts as success; any other text is shown as an error
        // toast and the screen is not opened.
        if (TextUtils.isEmpty(assetTrackerListModel.errorMessage)) {
            Intent intent = new Intent(owner.getContext(), ChangeAddressActivity.class);
            intent.putExtra("addressModel", (Parcelable) assetTrackerListModel.result);
            intent.putParcelableArrayListExtra("planDetailsModels",
                    ((PlanListFragment) owner.view).planDetails);
            intent.putExtra("isAssetTracker", isAssetTracker);
            // Request code checked again in PlanPriceCalculator.handleActivityResult
            owner.fragmentRef.get().startActivityForResult(intent, 100);
        } else {
            ((BaseFragment) owner.view).showMessage(assetTrackerListModel.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
