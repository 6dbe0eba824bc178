/*
 * Fetches the current user's expired vehicle orders and binds them to the fragment's list through
 * VehicleRenewAdapter. A failed request opens an error dialog that calls back into onRetry or
 * onClose. The constructor sets the view, injects, and only then reads the user, because app is
 * injected. Each load shows the progress indicator, and both reply paths dismiss the loader first.
 */
package app.renewal.expired;

import androidx.fragment.app.Fragment;

import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.RenewByOrderIdCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import elvadex.renewal.ExpiredVehiclesFragment;
import app.renewal.plans.VehicleRenewAdapter;
import common.code.outline.util.Outlines;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.RenewByOrderIdResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ExpiredVehicleOrdersPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    @Inject
    public PlanApiHolder viewModel;
    @Inject
    public ElvadexApplication app;

    public UserModel user;
    public ExpiredVehicleOrdersView view;

    public ExpiredVehicleOrdersPresenter(Fragment fragment, ExpiredVehicleOrdersView view) {
        super(fragment);
        this.view = view;
        // This has to precede the getCurrentUser call below, since app is filled in here.
        component.injectExpiredOrdersFragmentViewModel(this);
        user = app.getCurrentUser();
    }

    @Override
    public void onClose() {
        // Closing the error dialog finishes the hosting activity.
        getActivity().finish();
    }

    public void loadExpiredVehicleOrders() {
        ((ExpiredVehiclesFragment) view).showProgressIndicator();
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int message_id) {
                ((ExpiredVehiclesFragment) view).loader.dismiss();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(message_id,
                        ExpiredVehicleOrdersPresenter.this);
            }

            @Override
            public void onSuccess(Object result_data) {
                ApiResponse response = (ApiResponse) result_data;
                ((ExpiredVehiclesFragment) view).loader.dismiss();
                // A general error message is shown first and ends handling. Otherwise, any
                // validation errors are shown one toast per entry. Only a reply with neither is
                // cast to RenewByOrderIdResponseModel and bound.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                    } else {
                        RenewByOrderIdResponseModel responseModels = (RenewByOrderIdResponseModel) response.result;
                        ((ExpiredVehiclesFragment) view).expiredVehiclesBinding.list.setAdapter(new VehicleRenewAdapter(responseModels, (ExpiredVehiclesFragment) view));
                    }
                }
            }
        };
        // The body holds a single entry: the user id under entityId.
        HashMap map = Outlines.mapOf("entityId", userId);
        viewModel.planApi.getRenewVehicleListByOrderId(map).enqueue(new RenewByOrderIdCallback(viewModel, callback));
    }

    @Override
    public void onRetry() {
        // Retry simply runs the same load again, including the progress indicator.
        loadExpiredVehicleOrders();
    }

    public interface ExpiredVehicleOrdersView extends CommandHandler {

    }
}
