/*
 * Handles the reply to saving a vehicle group from the create or edit dialog. Errors are shown and
 * the dialog stays open. On success it shows a created or updated message, asks the parent
 * listener to refresh its groups and then dismisses the dialog.
 */
package app.vehicle.group.ui;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.vehicle.group.CreateVehicleGroupFragment;

import java.util.Map;

public class SaveGroupCallback extends ResultCallback {
    public final CreateVehicleGroupPresenter view;

    public SaveGroupCallback(CreateVehicleGroupPresenter ui) {
        this.view = ui;
    }

    @Override
    public void onHttpError(int code) {
        CreateVehicleGroupPresenter.CreateGroupView view = this.view.view;
        view.hideProgressIndicator();
        // The view must be a BaseDialogFragment whose activity is a BaseActivity.
        BaseActivity activity = (BaseActivity) ((BaseDialogFragment)view).getActivity();
        activity.showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        final ApiResponse<Boolean> response = (ApiResponse<Boolean>) result;

        CreateVehicleGroupPresenter.CreateGroupView view = this.view.view;
        view.hideProgressIndicator();
        // A non-empty errorMessage is checked first and then validation errors, so only a reply
        // with neither counts as success.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            // Each validation value becomes a separate error toast.
            for (Map.Entry<String, String> stringStringEntry : response.errorValidations.entrySet()) {
                ((BaseDialogFragment) view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            // The fragment's updating flag picks between the updated and created messages.
            if (((CreateVehicleGroupFragment) this.view.view).updating)
                ((BaseDialogFragment) view).showMessage(this.view.getContext().getString(R.string.group_updated), MDToast.TYPE_SUCCESS);
            else
                ((BaseDialogFragment) view).showMessage(this.view.getContext().getString(R.string.group_created), MDToast.TYPE_SUCCESS);

            ((CreateVehicleGroupFragment) view).parentListener.refreshGroups();
            ((CreateVehicleGroupFragment) view).dismiss();
        }
    }
}
