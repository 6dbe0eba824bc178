/*
 * Handles the server reply to a share-link request for ShareLocationPresenter: it hides the
 * progress indicator, then shows the server error, each validation message, or the success outcome
 * on the presenter's view. The view is cast to BaseDialogFragment and ShareLocationDialogFragment,
 * so the presenter must hold that dialog as its view. On success the dialog's existingLink chooses
 * between opening a share chooser and showing an update toast, and the dialog's listener is told
 * the share finished.
 */
package elvadex.ui.dialog.presenter;

import android.content.Intent;

import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.api.handlers.ResultCallback;
import app.dialogs.ShareLocationDialogFragment;
import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ShareLiveLocationModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

public class ShareLinkCallback extends ResultCallback {
    public final ShareLocationPresenter presenter;

    public ShareLinkCallback(ShareLocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int error) {
        // Hides the indicator before reporting the HTTP error through the hosting BaseActivity, so
        // a failed request does not leave the spinner running.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).showError(error);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<ShareLiveLocationModel> response = (ApiResponse) data;
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseDialogFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            // Each validation entry becomes its own error toast showing only the value; the key is
            // not displayed.
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                ((BaseDialogFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
            }
        } else {
            String shareLink = response.result.getMessage();
            ShareLocationDialogFragment dialog = (ShareLocationDialogFragment) presenter.view;
            dialog.updateViewState(false, false);
            // No existing link means a new one was created, so offer to share it
            if (dialog.existingLink == null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                dialog.getContext().startActivity(Intent.createChooser(intent, "Share via"));
                dialog.showMessage(dialog.getContext().getString(R.string.created_live_location_share_link_successfully), MDToast.TYPE_SUCCESS);
            } else {
                dialog.showMessage(dialog.getContext().getString(R.string.updated_live_location_share_link_successfully), MDToast.TYPE_SUCCESS);
            }
            // Runs after both the created and the updated branch, but on neither error path.
            dialog.listener.onShareCompleted();
        }
    }
}
