/*
 * Handles the server's reply to a maintenance delete request from the details screen held by
 * MaintenancePresenter. Both callbacks first hide the progress indicator. An HTTP error code is
 * passed to the hosting activity, and a server error text is shown as an error toast. A true
 * result shows a success message and replaces the screen with a new maintenance list after
 * emptying the back stack.
 */
package app.maintenance.details;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.MaintenanceListFragment;

public class MaintenanceDeleteCallback extends ResultCallback {

    /**
     * Supplies the view, context and activity. The view is cast to BaseFragment and its activity
     * to BaseActivity, so the view must be such a fragment, attached to such an activity.
     */
    public final MaintenancePresenter presenter;

    public MaintenanceDeleteCallback(MaintenancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int httpCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpCode);
    }

    @Override
    public void onSuccess(Object res) {
        ApiResponse response = (ApiResponse) res;

        presenter.view.hideProgressIndicator();

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            // A false or null result shows a generic error and stays on the details screen.
            if (Boolean.TRUE.equals(response.result)) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.maintenance_deleted_successfully), MDToast.TYPE_SUCCESS);
                MaintenanceListFragment fragObj = new MaintenanceListFragment();
                FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
                // Popping with a null name and the inclusive flag removes every back-stack entry,
                // so pressing Back on the new list does not lead to the deleted record's screen.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.container, fragObj, MaintenanceListFragment.class.getName());
                transaction.commit();
            } else {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
            }
        }
    }
}
