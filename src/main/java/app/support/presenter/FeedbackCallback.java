/*
 * Handles a server reply for a FeedbackPresenter. It hides the progress indicator, and sends HTTP
 * errors to the hosting BaseActivity's showError. Server errors are shown as toasts. On success it
 * shows a thank-you toast and dismisses the dialog. The casts require presenter.view to be a
 * BaseDialogFragment, and also a DialogFragment, such as FeedbackFragment.
 */
package app.support.presenter;

import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;

import java.util.Map;

public class FeedbackCallback extends ResultCallback {
    public final FeedbackPresenter presenter;

    public FeedbackCallback(final FeedbackPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onHttpError(final int statuscode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity)((BaseDialogFragment)presenter.view).getActivity()).showError(statuscode);
    }

    @Override
    public void onSuccess(final Object response) {
        final ApiResponse apiResponse=(ApiResponse)response;
        presenter.view.hideProgressIndicator();
        boolean status=true;
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseDialogFragment)presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            status=false;
        }
        if(apiResponse.errorValidations!=null&&apiResponse.errorValidations.size()>0){
            for (final Object entry:apiResponse.errorValidations.entrySet()) {
                ((BaseDialogFragment)presenter.view).showMessage((String)((Map.Entry)entry).getValue(), MDToast.TYPE_ERROR);
            }
            status=false;
        }

        // Unlike the case-details and rating callbacks, success here does not require a result. A
        // reply with no error message and no validation entries counts as sent even if result is
        // null.
        if(status){
            ((BaseDialogFragment)presenter.view).showMessage(presenter.getContext().getString(R.string.feedback_send_successfully), MDToast.TYPE_SUCCESS);
            ((DialogFragment)presenter.view).dismiss();
        }

    }
}
