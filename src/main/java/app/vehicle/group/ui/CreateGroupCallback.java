/*
 * Handles the reply to a check on whether the chosen vehicles may form a group, using the
 * presenter's shared view, user, vehicleGroup and vehicleRepository. Any reply or HTTP error first
 * hides the progress indicator. A true result fills vehicleGroup from the fragment's selection and
 * the current user, then queues the save, whose reply goes to SaveGroupCallback. A false result
 * lists the vehicles that block the group.
 */
package app.vehicle.group.ui;

import com.dorrimex.elvadex.models.VehicleListAccessResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ErrorBodyBooleanCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.vehicle.group.CreateVehicleGroupFragment;

import java.util.List;

public class CreateGroupCallback extends ResultCallback {
    public final CreateVehicleGroupPresenter view;

    public CreateGroupCallback(CreateVehicleGroupPresenter ui) {
        this.view = ui;
    }

    @Override
    public void onHttpError(int code) {
        CreateVehicleGroupPresenter.CreateGroupView view = this.view.view;
        view.hideProgressIndicator();
        // The view must be a BaseDialogFragment whose activity is a BaseActivity, or one of these
        // casts throws.
        BaseActivity activity = (BaseActivity) ((BaseDialogFragment)view).getActivity();
        activity.showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        final ApiResponse<VehicleListAccessResponseModel> response = (ApiResponse<VehicleListAccessResponseModel>) result;

        CreateVehicleGroupPresenter.CreateGroupView view = this.view.view;
        view.hideProgressIndicator();

            // A missing result shows the server's error. A true result means the selected vehicles
            // may be grouped; only then is the save request sent.
            if (response.result == null) {
                ((BaseDialogFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            } else if (response.result.getResult()) {
                this.view.vehicleGroup.setVehicleList(((CreateVehicleGroupFragment) this.view.view).selectedIds);
                // getUserId is parsed as a decimal long, so "42" becomes 42, and a non-numeric id
                // throws NumberFormatException. The same id is stored again as the requester id
                // two lines below.
                this.view.vehicleGroup.setUserId(Long.valueOf(this.view.user.getUserId()));
                this.view.vehicleGroup.setRequestedBy(Long.valueOf(this.view.user.getUserType()));
                this.view.vehicleGroup.setRequestedById(Long.valueOf(this.view.user.getUserId()));

                this.view.view.showProgressIndicator();
                // The progress indicator is shown before the save is queued; SaveGroupCallback reports
                // the results.
                this.view.vehicleRepository.api.addUpdateVehicleGroup(this.view.vehicleGroup)
                        .enqueue(new ErrorBodyBooleanCallback(this.view.vehicleRepository, new SaveGroupCallback(this.view)));
            } else {
                // Each returned vehicle name becomes its own error toast, and an empty list shows
                // nothing.
                List<String> vehicles = response.result.getVehicleList();
                for (String vehicleName : vehicles) {
                    ((BaseDialogFragment) view).showMessage(vehicleName, MDToast.TYPE_ERROR);
                }
            }


    }
}
