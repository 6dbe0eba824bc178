/*
 * Handles the outcome of a job card request made from the list screen. An HTTP error hides the
 * progress indicator and shows the activity's plain error for that code, with no retry dialog; a
 * response free of error message and validation errors opens the add job card screen with the
 * returned model under the addJobCardModel argument. The presenter's view must be a
 * JobcardListFragment that is also a BaseFragment.
 */
package app.jobcard.presenter;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import jobcard.navargs.OpenAddJobCardFragment;

import com.dorrimex.elvadex.jobcard_management.jobcard.JobcardListFragment;
import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

public class JobcardListCallback extends ResultCallback {
    public final JobcardListPresenter presenter;

    public JobcardListCallback(JobcardListPresenter jobcardListPresenter) {
        this.presenter = jobcardListPresenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse result = (ApiResponse) data;
        ((JobcardListFragment) presenter.view).progressDialog.hide();
        boolean success = true;
        if (StringUtils.isNotEmpty(result.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
            success = false;
        }
        // Checked independently of the error message, so one response may show both the message
        // and every validation message as error toasts.
        if (result.errorValidations != null && result.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : result.errorValidations.entrySet())
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            success = false;
        }
        if (success) {
            AddJobCardModel addJobCardModel = (AddJobCardModel) result.result;
            JobcardListFragment fragment = (JobcardListFragment) presenter.view;
            OpenAddJobCardFragment action = new OpenAddJobCardFragment(null);
            action.arguments.put("addJobCardModel", addJobCardModel);
            fragment.navController.navigate(action);
        }
    }
}
