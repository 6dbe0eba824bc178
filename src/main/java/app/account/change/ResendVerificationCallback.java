/*
 * Handles the reply to a resend-verification request from the change-email dialog. A true result
 * confirms the link was sent again and dismisses the dialog. A false or null result leaves the
 * dialog open and shows the server's error text, which may itself be null.
 */
package app.account.change;

import androidx.fragment.app.DialogFragment;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ResendVerificationCallback extends ResultCallback {
    public final ChangeEmailDialogViewModel viewModel;

    public ResendVerificationCallback(ChangeEmailDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // HTTP failures are reported through the dialog's host activity, which must be a
        // BaseActivity.
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();
        // A null result is treated as false.
        boolean status = Boolean.TRUE.equals(apiResponse.result);
        if (status) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.verification_link_resent), MDToast.TYPE_SUCCESS);
            ((DialogFragment) viewModel.view).dismiss();
        } else {
            ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
