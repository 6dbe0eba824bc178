/*
 * Reports the reply to an email verification request. A TRUE result shows the link-sent text.
 * Otherwise validation errors are shown one by one, and if there are none, the error message is
 * shown. Every message here, the sent notice included, uses MDToast.TYPE_ERROR.
 */
package app.subusers.manage;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;

import java.util.Map;

public class EmailVerificationCallback extends ResultCallback {

    /**
     * Its view must be a BaseFragment inside a BaseActivity for the casts below.
     */
    public final AddSubUserPresenter presenter;

    public EmailVerificationCallback(AddSubUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        // An HTTP error hides progress and leaves the display to the activity's showError, with no
        // retry.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse emailVerificationResponse = (ApiResponse) data;
        // Progress is hidden before branching, so every reply, failures included, clears it.
        presenter.view.hideProgressIndicator();
        // A null result is treated as a failure.
        if (Boolean.TRUE.equals(emailVerificationResponse.result)) {
            ((BaseFragment) presenter.view).showMessage(presenter
                            .getContext().getString(R.string.email_verification_link_sent),
                    MDToast.TYPE_ERROR);
        } else {
            // When both are present, validation errors are shown instead of the error message, not
            // in addition to it.
            if (emailVerificationResponse.errorValidations != null
                    && emailVerificationResponse.errorValidations.size() > 0) {
                for (Object error : emailVerificationResponse.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) error).getValue(),
                            MDToast.TYPE_ERROR);
                }
            } else {

                // A known server code is mapped to a local string, and any other message is shown
                // as sent. The error message may be null on this path.
                if ("RESEND_COUNT_EXCEEDED".equals(emailVerificationResponse.errorMessage)) {
                    ((BaseFragment) presenter.view).showMessage(presenter
                                    .getContext().getString(R.string.resend_email_count_exceeded),
                            MDToast.TYPE_ERROR);
                } else {
                    ((BaseFragment) presenter.view).showMessage(emailVerificationResponse.errorMessage,
                            MDToast.TYPE_ERROR);
                }

            }
        }
    }
}
