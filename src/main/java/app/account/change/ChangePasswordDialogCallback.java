/*
 * Handles the reply to a password change made in a dialog. A true result confirms the change and
 * dismisses the dialog. The OLD_PASSWORD_DOES_NOT_MATCH code becomes an inline error on the
 * password field, and any other error text is shown as an error toast. HTTP failures go to the
 * hosting activity.
 */
package app.account.change;

import androidx.fragment.app.DialogFragment;

import app.account.ui.ChangePasswordDialog;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ChangePasswordDialogCallback extends ResultCallback {
    public final ChangePasswordDialogViewModel viewModel;

    public ChangePasswordDialogCallback(ChangePasswordDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();
        boolean status = Boolean.TRUE.equals(apiResponse.result);
        if (status) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.password_changed_successfully), MDToast.TYPE_SUCCESS);
            ((DialogFragment) viewModel.view).dismiss();
        } else if ("OLD_PASSWORD_DOES_NOT_MATCH".equalsIgnoreCase(apiResponse.errorMessage)) {
            String errorMessage = viewModel.getContext().getString(R.string.old_password_does_not_match);
            // The dialog stays open with the error on the field, so the user can retype the old
            // password. The view must be a ChangePasswordDialog.
            ChangePasswordDialog dialog = (ChangePasswordDialog) viewModel.view;
            dialog.binding.passwordLayout.setErrorEnabled(true);
            dialog.binding.passwordLayout.setError(errorMessage);
        } else {
            ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
