/*
 * Reacts to the change-email request from the email dialog. On a true result it confirms that a
 * verification link was sent and dismisses the dialog; otherwise it reports the failure. The
 * server code SAME_AS_OLD_EMAIL is replaced by a localized message, and any other error text is
 * shown as it came.
 */
package app.account.change;

import androidx.fragment.app.DialogFragment;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ChangeEmailCallback extends ResultCallback {
    public final ChangeEmailDialogViewModel viewModel;

    public ChangeEmailCallback(ChangeEmailDialogViewModel viewModel) {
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
        // A null result is treated as false.
        boolean status = Boolean.TRUE.equals(apiResponse.result);
        // Only a Boolean TRUE result closes the dialog. On every other path the dialog stays open,
        // so the user can correct the address and retry.
        if (status) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.verification_link_sent), MDToast.TYPE_SUCCESS);
            ((DialogFragment) viewModel.view).dismiss();
        } else {
            // Reached when the status is false or null; the error message may be null here.
            if ("SAME_AS_OLD_EMAIL".equals(apiResponse.errorMessage)) {
                ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.entered_email_id_is_same_as_old_email_id), MDToast.TYPE_ERROR);
            } else {
                ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            }
        }
    }

}
