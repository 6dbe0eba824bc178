/*
 * Handles the outcome of a job card request made for the details screen: an HTTP error hides the
 * progress indicator and opens the activity's error dialog, while a response with no error message
 * and no validation errors opens the add job card screen with the returned model. The presenter's
 * view must be a ViewJobcardDetailsFragment that is also a BaseFragment, since both branches cast
 * it.
 */
package app.jobcard.presenter;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import jobcard.navargs.OpenAddJobCardFragmentAlt;

import com.dorrimex.elvadex.jobcard_management.jobcard.ViewJobcardDetailsFragment;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

public class JobcardDetailsCallback extends ResultCallback {
    public final JobcardDetailsPresenter presenter;

    public JobcardDetailsCallback(JobcardDetailsPresenter jobcardDetailsPresenter) {
        this.presenter = jobcardDetailsPresenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showErrorDialog(code, presenter);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse result = (ApiResponse) data;
        ((ViewJobcardDetailsFragment) presenter.view).progressDialog.hide();
        boolean success = true;
        if (StringUtils.isNotEmpty(result.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
            success = false;
        }
        // Runs even when an error message was already shown, so both kinds of error can be
        // reported for one response.
        if (result.errorValidations != null && result.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : result.errorValidations.entrySet())
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            success = false;
        }
        if (success) {
            AddJobCardModel addJobCardModel = (AddJobCardModel) result.result;
            ViewJobcardDetailsFragment fragment = (ViewJobcardDetailsFragment) presenter.view;
            OpenAddJobCardFragmentAlt action = new OpenAddJobCardFragmentAlt(null);
            action.arguments.put("addJobCardModel", addJobCardModel);
            fragment.navController.navigate(action);
        }
    }
}
