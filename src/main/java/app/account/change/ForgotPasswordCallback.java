/*
 * Handles the forgot-password reply for both modes of the dialog, chosen by the view model's
 * isSubmitting flag. A non-null ChangeEntitiesModel is stored on the view model, and its requester
 * fields are set from its own user id and type. Its otpSent flag then decides between the success
 * and failure messages. When no model comes back, known server error codes are mapped to localized
 * messages, and any other text is shown as it came.
 */
package app.account.change;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.account.ui.ForgotPasswordDialog;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ForgotPasswordCallback extends ResultCallback {
    public final ForgotPasswordViewModel viewModel;

    public ForgotPasswordCallback(ForgotPasswordViewModel viewModel) {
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
        // The model is stored even when null, replacing any earlier one, so the view model always
        // holds the latest reply.
        viewModel.changeEntitiesModel = (ChangeEntitiesModel) apiResponse.result;
        if (viewModel.changeEntitiesModel != null) {
            // The requester id and type are copied from the model's own user id and type before
            // any message is shown.
            viewModel.changeEntitiesModel.setRequestedById(viewModel.changeEntitiesModel.getUserId());
            viewModel.changeEntitiesModel.setRequestedBy(viewModel.changeEntitiesModel.getUserType());
            if (viewModel.changeEntitiesModel.isOtpSent()) {
                // While submitting, a sent flag means the recovery link went to the email, so the
                // dialog closes. Otherwise the dialog swaps containerTwo for containerOne and
                // reports that the OTP was sent.
                if (viewModel.isSubmitting) {
                    ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.password_recovery_link_sent_to_your_email), MDToast.TYPE_SUCCESS);
                    ((DialogFragment) viewModel.view).dismiss();
                } else {
                    ((ForgotPasswordDialog) viewModel.view).binding.containerTwo.setVisibility(View.GONE);
                    ((ForgotPasswordDialog) viewModel.view).binding.containerOne.setVisibility(View.VISIBLE);
                    ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.otp_sent), MDToast.TYPE_SUCCESS);
                }
            } else {
                // When otpSent is false, the dialog stays open; only the message differs between
                // the two modes.
                if (viewModel.isSubmitting) {
                    ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.unable_to_send_recovery_link), MDToast.TYPE_ERROR);
                } else {
                    ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.error_unable_to_send_otp), MDToast.TYPE_ERROR);
                }
            }
        } else if (apiResponse.errorMessage.equals("USER_NOT_FOUND_BY_MOBILE")) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.error_mobile_not_found), MDToast.TYPE_ERROR);
        } else if (apiResponse.errorMessage.equals("TRANSPORTO_USER_PASSWORD_CHANGE_RISTRICTED")) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.error_transporto_user_password_change_restricted), MDToast.TYPE_INFO);
        } else if (apiResponse.errorMessage.equals("SUB_USER_PASSWORD_CHANGE_RISTRICTED")) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.sub_user_password_change_restricted), MDToast.TYPE_INFO);
        } else if(apiResponse.errorMessage.equals("USER_NOT_FOUND_BY_EMAIL")){
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.user_not_found_by_given_email), MDToast.TYPE_ERROR);
        } else {
            ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }

}
