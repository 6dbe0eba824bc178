/*
 * Reports the reply to an SMS verification request. A TRUE result shows the SMS-sent text;
 * otherwise the error message is shown, with the resend-limit code mapped to its own string.
 * Unlike EmailVerificationCallback, validation errors are not read.
 */
package app.subusers.manage;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;

public class SmsVerificationCallback extends ResultCallback {

    public final AddSubUserPresenter presenter;

    public SmsVerificationCallback(AddSubUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        // Hides progress and hands the code to the activity's showError; the view must be a
        // BaseFragment in a BaseActivity.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse smsVerificationResponse = (ApiResponse) data;
        // Hidden before branching, so a failure clears progress too. All messages here use the
        // error toast type.
        presenter.view.hideProgressIndicator();
        // A null result is treated as a failure.
        if (Boolean.TRUE.equals(smsVerificationResponse.result)) {
            ((BaseFragment) presenter.view).showMessage(presenter
                            .getContext().getString(R.string.sms_sent),
                    MDToast.TYPE_ERROR);
        } else {


            // The error message may be null on this path.
            if ("RESEND_COUNT_EXCEEDED".equals(smsVerificationResponse.errorMessage)) {


                ((BaseFragment) presenter.view).showMessage(presenter
                                .getContext().getString(R.string.resend_sms_count_exceeded),
                        MDToast.TYPE_ERROR);
            } else {
                ((BaseFragment) presenter.view).showMessage(smsVerificationResponse.errorMessage,
                        MDToast.TYPE_ERROR);
            }


        }

    }
}
