/*
 * Fills PlanListFragment2 with the renewal plans from a subscription-list reply, or shows its
 * empty layout when the list is missing or empty. The loader is dismissed on both the failure path
 * and the success path. An HTTP failure is shown with a retry option, using text looked up from
 * the message id. A server error message appears as an error toast and leaves the list untouched.
 */
package app.renewal.expired;

import android.view.View;

import com.dorrimex.elvadex.models.RenewalPlanDetailModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.renewal.plans.RenewalPlanAdapter;
import elvadex.renewal.PlanListFragment2;

import java.util.ArrayList;

public class AssetTrackerSubscriptionListCallback extends ResultCallback {
    public final PlanListPresenter presenter;

    public AssetTrackerSubscriptionListCallback(PlanListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int message_id) {
        ((PlanListFragment2) presenter.view).loader.dismiss();
        ((PlanListFragment2) presenter.view).showMessageWithRetry(((BaseActivity) ((BaseFragment) presenter.view).getActivity())
                .getErrorMessage(message_id));
    }

    @Override
    public void onSuccess(Object rseult) {
        ApiResponse response = (ApiResponse) rseult;
        ((PlanListFragment2) presenter.view).loader.dismiss();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            // The result is cast to ArrayList only after the null check. A size of zero makes the
            // placeholder visible. Any other size hides it and installs a new adapter with the
            // fragment as listener.
            if (response.result != null && ((ArrayList) response.result).size() != 0) {
                ((PlanListFragment2) presenter.view).binding.linearLayout.setVisibility(View.GONE);
                ((PlanListFragment2) presenter.view).binding.recyclerView.setAdapter(new RenewalPlanAdapter((ArrayList<RenewalPlanDetailModel>) response.result, (PlanListFragment2) presenter.view));
            } else
                ((PlanListFragment2) presenter.view).binding.linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
