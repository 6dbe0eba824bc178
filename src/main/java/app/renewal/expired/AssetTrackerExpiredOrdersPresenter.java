/*
 * Loads the current user's expired asset-tracker orders and shows them in the fragment's recycler
 * view. Failures go to an error dialog whose Retry and Close buttons call back into this
 * presenter. The constructor stores the view, injects dependencies and then reads the current
 * user, so loadExpiredAssetTrackers works any time after construction. Each load shows the
 * progress indicator, and every reply path dismisses the loader before doing anything else.
 */
package app.renewal.expired;

import androidx.fragment.app.Fragment;

import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.RenewAssetTrackerCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import elvadex.renewal.ExpiredAssetTrackerOrdersFragment;
import app.renewal.plans.AssetTrackerRenewAdapter;
import common.code.outline.util.Outlines;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.RenewAssetTrackerByOrderIdResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AssetTrackerExpiredOrdersPresenter extends FragmentViewModel implements
        BaseActivity.ErrorDialogCallback {

    @Inject
    public PlanApiHolder viewModel;
    @Inject
    public ElvadexApplication app;
    public UserModel user;
    public AssetTrackerExpiredOrdersView view;

    public AssetTrackerExpiredOrdersPresenter(Fragment fragment, AssetTrackerExpiredOrdersView view) {
        super(fragment);
        this.view = view;
        // This must run before the next line, because app stays null until the component fills it
        // in.
        component.injectAssetTrackerExpiredOrdersFragmentViewModel(this);
        user = app.getCurrentUser();
    }

    public void loadExpiredAssetTrackers() {
        ((ExpiredAssetTrackerOrdersFragment) view).showProgressIndicator();
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int message_id) {
                ((ExpiredAssetTrackerOrdersFragment) view).loader.dismiss();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(message_id,
                        AssetTrackerExpiredOrdersPresenter.this);
            }

            @Override
            public void onSuccess(Object result_data) {
                ApiResponse response = (ApiResponse) result_data;
                ((ExpiredAssetTrackerOrdersFragment) view).loader.dismiss();
                // A reply is checked in a fixed order. A general error message wins. Next come
                // per-field validation errors. Only when both are absent is the result cast and
                // bound to the list.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        // Each validation entry becomes its own error toast, so two failed fields
                        // give two toasts; the keys are not shown.
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        // The whole response model goes to one AssetTrackerRenewAdapter, with the
                        // fragment passed as its second argument.
                        RenewAssetTrackerByOrderIdResponseModel responseModels = (RenewAssetTrackerByOrderIdResponseModel) response.result;
                        ((ExpiredAssetTrackerOrdersFragment) view).assetTrackerOrdersBinding.recyclerView.setAdapter(new AssetTrackerRenewAdapter(responseModels, (ExpiredAssetTrackerOrdersFragment) view));
                    }
                }
            }
        };
        // The request carries only the current user's id, under the key entityId.
        HashMap map = Outlines.mapOf("entityId", userId);
        viewModel.planApi.getRenewAssetTrackerListByOrderId(map).enqueue(new RenewAssetTrackerCallback(viewModel, callback));
    }

    @Override
    public void onClose() {
        // Close in the error dialog ends the whole activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onRetry() {
        // Retry repeats the full load, which shows the progress indicator again and sends a new
        // request.
        loadExpiredAssetTrackers();
    }

    public interface AssetTrackerExpiredOrdersView extends CommandHandler {

    }
}
