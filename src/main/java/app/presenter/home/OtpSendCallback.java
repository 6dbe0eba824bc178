/*
 * Handles the server reply to the OTP send request and reports the outcome as toasts on the OTP
 * dialog, following the same rules as OtpResendCallback. isLoading is cleared before anything else
 * on both paths. A non-empty error message is shown first, otherwise each validation message, and
 * only when the response carries neither does the success message appear.
 */
package app.presenter.home;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;

import java.util.Map;

public class OtpSendCallback extends ResultCallback {
  public final ReadOtpPresenter presenter;

  public OtpSendCallback(ReadOtpPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Object result) {

    ApiResponse apiResponse = (ApiResponse) result;
    presenter.isLoading.set(false);

    if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
      ((BaseDialogFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
    } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
      // Reached only for a non-empty validation map; each value must be a String or the cast
      // throws.
      for (Object validation : apiResponse.errorValidations.entrySet()) {
        String message = (String) ((Map.Entry) validation).getValue();
        ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
      }
    } else {
      ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.otp_sent), MDToast.TYPE_SUCCESS);
    }
  }

  @Override public void onHttpError(int statusCode) {
    // The error is reported through the activity that hosts the dialog, so that activity must
    // extend BaseActivity.
    presenter.isLoading.set(false);
    ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).showError(statusCode);
  }
}
