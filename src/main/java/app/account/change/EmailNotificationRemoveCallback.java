/*
 * Turns the server's reply to deleting a notification email into feedback on screen. It works
 * through the shared ManageEmailNotificationListViewModel, whose view must be the list fragment.
 */
package app.account.change;

import app.account.ui.ManageEmailListFragment;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the reply to removing a notification email; on success the list is loaded again from
 * page 1.
 */
public class EmailNotificationRemoveCallback extends ResultCallback {
    public final ManageEmailNotificationListViewModel viewModel;

    public EmailNotificationRemoveCallback(ManageEmailNotificationListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // Both handlers clear actionInProgress before anything else, so the busy flag never stays
        // set after a reply of either kind.
        viewModel.actionInProgress.set(false);
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.actionInProgress.set(false);
        // Only a Boolean true counts as success. A null or false result falls to the error toast
        // with the server's errorMessage, and a non-Boolean result would fail the cast.
        if (apiResponse.result != null && (Boolean) apiResponse.result) {
            ((ManageEmailListFragment) viewModel.view).reloadList();
        } else {
            ((BaseFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
