/*
 * Reports the outcome of a rating submit as toasts on presenter.view, which must be a
 * BaseFragment. Unlike the other callbacks it touches no progress indicator, because
 * RatingChangeListener shows none while the request runs.
 */
package app.support.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import java.util.Map;

public class CaseRatingCallback extends ResultCallback {
    public final CaseDetailsPresenter presenter;

    public CaseRatingCallback(final CaseDetailsPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onHttpError(final int statuscode) {
        ((BaseActivity)((BaseFragment)presenter.view).getActivity()).showError(statuscode);
    }

    @Override
    public void onSuccess(final Object response) {
        final ApiResponse apiResponse=(ApiResponse)response;
        // A success toast needs no error message, no validation entries and a non-null result.
        // Example: a reply with a result and an error message shows only the error.
        boolean status=true;
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment)presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            status=false;
        }
        if(apiResponse.errorValidations!=null&&apiResponse.errorValidations.size()>0){
            for (final Object entry:apiResponse.errorValidations.entrySet()) {
                ((BaseFragment)presenter.view).showMessage((String)((Map.Entry)entry).getValue(), MDToast.TYPE_ERROR);
            }
            status=false;
        }

        // The success text comes from the presenter's context, so the presenter must still have
        // one when the reply arrives.
        if(status&&apiResponse.result!=null){
            ((BaseFragment)presenter.view).showMessage(presenter.getContext().getString(R.string.thanks_for_rating), MDToast.TYPE_SUCCESS);
        }

    }
}
