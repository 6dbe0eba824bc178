/*
 * Reports the outcome of resending a verification link for a notification email, clearing the same
 * actionInProgress flag that the remove callback uses.
 */
package app.account.change;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the reply to resending the verification link of a notification email.
 */
public class EmailVerificationLinkCallback extends ResultCallback {
    public final ManageEmailNotificationListViewModel viewModel;

    public EmailVerificationLinkCallback(ManageEmailNotificationListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // The flag is cleared on every reply, and the HTTP status code is handed to the hosting
        // activity's showError.
        viewModel.actionInProgress.set(false);
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.actionInProgress.set(false);
        // A true result shows the localized sent message as a success toast and leaves the list as
        // it is; null or false shows errorMessage instead.
        if (apiResponse.result != null && (Boolean) apiResponse.result) {
            ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.email_verification_link_sent), MDToast.TYPE_SUCCESS);
        } else {
            ((BaseFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
