/*
 * Receives the topics offered for a notification email, copies them into the view model's
 * topicsLiveData and has the fragment draw them, clearing the loading flag on every reply.
 */
package app.account.change;

import app.account.ui.ManageEmailNotificationFragment;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ManageEmailNotificationTopicListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

/**
 * Handles the predefined topic list for a new email entry and shows the topics as check boxes.
 */
public class ManageEmailTopicsCallback extends ResultCallback {
    public final ManageEmailNotificationViewModel viewModel;

    public ManageEmailTopicsCallback(ManageEmailNotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        // An HTTP failure leaves topicsLiveData as it was and only reports the status code through
        // the activity.
        viewModel.loadingLiveData.set(false);
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.loadingLiveData.set(false);
        // A non-empty errorMessage is checked first and shown even if a result came with it. A
        // null result with no message does nothing beyond clearing the flag.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else if (apiResponse.result != null) {
            ArrayList<ManageEmailNotificationTopicListModel> topics = (ArrayList<ManageEmailNotificationTopicListModel>) apiResponse.result;
            // loadTopics reads topicsLiveData by the same index as the list it is given.
            viewModel.topicsLiveData.clear();
            viewModel.topicsLiveData.addAll(topics);
            ((ManageEmailNotificationFragment) viewModel.view).loadTopics(topics);
        }
    }
}
