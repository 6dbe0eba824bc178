/*
 * Reports whether a new forgot-password OTP was sent, using the dialog held in
 * ForgotPasswordViewModel.view as the place to show results.
 */
package app.account.change;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the reply to resending the forgot-password OTP.
 */
public class OtpRequestCallback extends ResultCallback {
    public final ForgotPasswordViewModel viewModel;

    public OtpRequestCallback(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // The progress indicator is hidden on both paths before any message, and the dialog stays
        // open either way.
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();
        // Only a Boolean true shows the OTP-sent toast; null or false shows the server's
        // errorMessage as an error.
        if (apiResponse.result != null && (Boolean) apiResponse.result) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.otp_sent), MDToast.TYPE_SUCCESS);
        } else {
            ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
