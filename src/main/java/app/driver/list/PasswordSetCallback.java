/*
 * Handles the reply to a request made with SetDriverPasswordDialogPresenter; both paths first
 * clear the presenter's loader flag. An HTTP error is reported through the activity. An error
 * message is shown as a toast and leaves the dialog open, while a clean reply shows the success
 * toast and dismisses the dialog.
 */
package app.driver.list;

import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;

public class PasswordSetCallback extends ResultCallback {

    /**
     * The presenter's view is cast to BaseDialogFragment and to DialogFragment here, so it must be
     * both.
     */
    public final SetDriverPasswordDialogPresenter dialogPresenter;

    public PasswordSetCallback(SetDriverPasswordDialogPresenter presenter) {
        this.dialogPresenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        dialogPresenter.loader.set(false);
        ((BaseActivity)((BaseDialogFragment)
                dialogPresenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        dialogPresenter.loader.set(false);
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            (
                    (BaseDialogFragment) dialogPresenter.view).showMessage(apiResponse.errorMessage,
                    MDToast.TYPE_ERROR);
        } else {
            (
                    (BaseDialogFragment) dialogPresenter.view).showMessage(
                    dialogPresenter.getContext().getString(R.string.password_set_successfully),
                MDToast.TYPE_SUCCESS);
            ((DialogFragment) dialogPresenter.view).dismiss();
        }
    }
}
