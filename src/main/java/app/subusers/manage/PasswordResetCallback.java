/*
 * Handles the reply to a sub-user password reset. It hides the progress indicator, then shows one
 * of three toasts: success for a TRUE result, a localized message for the UPDATE_DEFAULT_PASSWORD
 * code, or the raw server error text otherwise. HTTP errors go to the host activity.
 */
package app.subusers.manage;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;

public class PasswordResetCallback extends ResultCallback {

    public final ManageUsersViewModel viewModel;

    public PasswordResetCallback(ManageUsersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int error) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(error);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse result = (ApiResponse) response;
        viewModel.view.hideProgressIndicator();
        // A null result is treated as a failure.
        if (Boolean.TRUE.equals(result.result)) {
            String errorMessage = viewModel.getContext().getString(R.string.password_sent_successfully);
            ((BaseFragment) viewModel.view).showMessage(errorMessage, MDToast.TYPE_SUCCESS);
        } else if ("UPDATE_DEFAULT_PASSWORD".equals(result.errorMessage)) {
            String errorMessage = viewModel.getContext().getString(R.string.sub_user_default_not_updated);
            ((BaseFragment) viewModel.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
        } else {
            ((BaseFragment) viewModel.view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
