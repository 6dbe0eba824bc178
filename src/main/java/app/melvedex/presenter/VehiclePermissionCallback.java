/*
 * Handles the reply of a vehicle-permission check made for the filter presenter, and applies the
 * filters only when the check succeeds. HTTP 403 shows an access-denied message, and other HTTP
 * errors go to the activity's generic error display. In a normal reply, two known restriction
 * codes become localized messages and any other error text is shown as received. A reply with no
 * error applies the presenter's filters only when the result is Boolean true.
 */
package app.melvedex.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseDialogFragment;
import app.base.BaseActivity;
import app.export.StringUtils;

public class VehiclePermissionCallback extends ResultCallback {

    /**
     * Used for its view (progress, messages, activity) and its context for string lookups.
     */
    public final MaintenanceReportFilterPresenter presenter;

    public VehiclePermissionCallback(MaintenanceReportFilterPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        // 403 is handled here with its own message instead of the generic showError path.
        if(code==403){
            ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.access_denied_message), MDToast.TYPE_ERROR);
        }
        else{
            ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).showError(code);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;

        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)){
            // Codes compared by exact string; anything not matching either case falls to default
            // and is shown verbatim.
            switch (response.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);

                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);

                    break;
                default:
                    ((BaseDialogFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        }
        else {
            // Only a true result applies the filters; a null result is treated as false.
            if(Boolean.TRUE.equals(response.result)){
                presenter.applyFilters();
            }
        }
    }}
