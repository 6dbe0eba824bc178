/*
 * Finishes the forgot-password flow by reporting the reply to the new-password request through the
 * dialog held in the view model.
 */
package app.account.change;

import app.account.ui.ForgotPasswordDialog;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the reply to setting the new password; a true result closes the dialog.
 */
public class PasswordChangeCallback extends ResultCallback {
    public final ForgotPasswordViewModel viewModel;

    public PasswordChangeCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // An HTTP error hides the indicator and keeps the dialog open.
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();
        // The success toast is requested before dismiss. A null or false result keeps the dialog
        // open and shows errorMessage, and a non-Boolean result would fail the cast.
        if (apiResponse.result != null && (Boolean) apiResponse.result) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.password_changed_successfully), MDToast.TYPE_SUCCESS);
            ((ForgotPasswordDialog) viewModel.view).dismiss();
        } else {
            ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
