/*
 * Handles the server's reply to deleting one maintenance row from the list screen. An HTTP error
 * hides the view's progress indicator and passes the code to the activity's error display. A
 * successful reply dismisses the fragment's loading dialog and then shows the server's error
 * message if there is one. Otherwise a true result shows a success message and removes the
 * matching row from the presenter's list and from the adapter.
 */
package app.maintenance.details;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.MaintenanceListFragment;

public class DeleteMaintenanceCallback extends ResultCallback {

    /**
     * Both the list and the view are reached through this presenter, and the view must be a
     * MaintenanceListFragment as well as a BaseFragment for the casts below to hold.
     */
    public final MaintenanceListPresenter presenter;
    public final MaintenanceListModel model;

    public DeleteMaintenanceCallback(MaintenanceListPresenter presenter, MaintenanceListModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);

    }

    @Override
    @SuppressWarnings("unused")
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        ((MaintenanceListFragment) presenter.view).loadingDialog.dismiss();

        // A non-empty errorMessage takes precedence, so result is not looked at in that case.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            // true means the item was deleted on the server; false or null shows the error.
            if (Boolean.TRUE.equals(response.result)) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.maintenance_deleted_successfully), MDToast.TYPE_SUCCESS);

                // indexOf matches by equals, so if the row is no longer in the list (index -1),
                // nothing is removed and the adapter is not notified.
                int position = presenter.maintenanceList.indexOf(model);
                if (position >= 0) {
                    presenter.maintenanceList.remove(position);
                    ((MaintenanceListFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(position);
                }

            } else {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
            }
        }
    }
}
