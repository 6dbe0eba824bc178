/*
 * Handles the reply to OTP verification in the forgot-password dialog. Known OTP failure codes
 * become an inline error on the third input layout, and other error text becomes a toast. A
 * non-empty string result moves the dialog from containerOne to containerThree and is stored as
 * the view model's mobile number.
 */
package app.account.change;

import android.view.View;

import app.account.ui.ForgotPasswordDialog;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ForgotPasswordOtpCallback extends ResultCallback {
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordOtpCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse=(ApiResponse) result;
        viewModel.view.hideProgressIndicator();
        // A non-empty error message takes precedence, and the result is examined only when there
        // is none. If both are empty, nothing changes beyond hiding the indicator.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            switch(apiResponse.errorMessage) {
                // Both codes share one localized message. It is set on the third input layout, so
                // the user can re-enter the code without leaving the dialog.
                case "OTP_VERIFICATION_FAILED":
                case "INVALID_OTP": {
                    String errorMessage = viewModel.getContext().getString(R.string.invalid_otp);
                    ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                    dialog.binding.inputLayoutThree.setErrorEnabled(true);
                    dialog.binding.inputLayoutThree.setError(errorMessage);
                    break;
                }
                default:
                    ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            }
        } else if (StringUtils.isNotEmpty((String) apiResponse.result)) {
            ((ForgotPasswordDialog) viewModel.view).binding.containerOne.setVisibility(View.GONE);
            ((ForgotPasswordDialog) viewModel.view).binding.containerThree.setVisibility(View.VISIBLE);
            viewModel.mobileNumber = (String) apiResponse.result;
        }
    }
}
