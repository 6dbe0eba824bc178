/*
 * Handles a server reply for a ReopenCasePresenter. It dismisses the progress dialog and sends
 * HTTP errors to showError. Server errors are shown as toasts. On success it shows a toast,
 * dismisses the dialog and calls the fragment's ReopenCaseListener. presenter.view must be a
 * ReopenCaseFragment, which is both a BaseDialogFragment and a DialogFragment.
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
import app.support.feedback.ReopenCaseFragment;

import java.util.Map;

public class ReopenCaseCallback extends ResultCallback {
    public final ReopenCasePresenter presenter;

    public ReopenCaseCallback(final ReopenCasePresenter presenter){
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
        ((ReopenCaseFragment)presenter.view).progress.dismiss();
        boolean status=true;
        final ReopenCaseFragment fragment=(ReopenCaseFragment)presenter.view;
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

        // As in FeedbackCallback, success needs only the absence of errors, not a non-null result.
        if(status){
            ((BaseDialogFragment)presenter.view).showMessage(presenter.getContext().getString(R.string.reopen_case_successfully), MDToast.TYPE_SUCCESS);

            ((DialogFragment)presenter.view).dismiss();
            // Runs after dismiss; the fragment reference taken earlier stays valid, and its
            // listener was set in onAttach.
            fragment.listener.onCaseReopened();
        }
    }
}
