/*
 * Reports the outcome of saving a notification email on the add/edit screen, clearing the shared
 * loading flag first on every reply.
 */
package app.account.change;

import app.account.ui.ManageEmailNotificationFragment;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the reply to saving an email entry; on success the screen goes back to the list, which
 * loads again.
 */
public class ManageEmailSaveCallback extends ResultCallback {
    public final ManageEmailNotificationViewModel viewModel;

    public ManageEmailSaveCallback(ManageEmailNotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // The status code goes to the hosting activity's showError, and the screen stays open.
        viewModel.loadingLiveData.set(false);
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.loadingLiveData.set(false);
        // Success needs a Boolean true: it shows the settings-updated toast, then pops the back
        // stack. A null or false result shows errorMessage and keeps the user on this screen.
        if (apiResponse.result != null && (Boolean) apiResponse.result) {
            ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.settings_updated), MDToast.TYPE_SUCCESS);
            ((ManageEmailNotificationFragment) viewModel.view).getActivity().getSupportFragmentManager().popBackStack();
        } else {
            ((BaseFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
