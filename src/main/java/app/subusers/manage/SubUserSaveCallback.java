/*
 * Handles the reply to saving a sub-user from the permission page. Errors are reported and leave
 * the page open. A reply without errors shows an added or updated notice, then returns RESULT_OK
 * and closes the activity.
 */
package app.subusers.manage;

import android.app.Activity;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.subuser.details.SubUserPermissionFragment;

import java.util.Map;

public class SubUserSaveCallback extends ResultCallback {

    /**
     * Supplies the view, the sub-user being saved, and the context and activity used for the
     * result.
     */
    public final AddSubUserPermissionViewModel presenter;

    public SubUserSaveCallback(AddSubUserPermissionViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        // An HTTP error uses hideProgressIndicator, while replies dismiss the fragment's loader
        // instead.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse accessListResponse = (ApiResponse) data;
        ((SubUserPermissionFragment) presenter.view).loader.dismiss();
        // A general error message is first passed through
        // AddSubUserPermissionViewModel.getErrorMessage, while validation errors are shown as
        // received.
        if (StringUtils
                .isNotEmpty(accessListResponse.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(
                    AddSubUserPermissionViewModel.getErrorMessage(presenter, accessListResponse.errorMessage),
                    MDToast.TYPE_ERROR);
        } else {
            if (accessListResponse.errorValidations != null && accessListResponse.errorValidations.size() > 0) {
                for (Object error : accessListResponse.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) error).getValue(), MDToast.TYPE_ERROR);
                }
            } else {
                // A sub-user that already has an id gets the updated text; a new one without an id
                // gets the added text.
                if (presenter.subUser.getSubUserId() != null) {
                    ((BaseFragment) presenter.view).showMessage
                            (presenter.getContext().getString(R.string.sub_user_updated),
                                    MDToast.TYPE_SUCCESS);
                } else {
                    ((BaseFragment) presenter.view).showMessage
                            (presenter.getContext().getString(R.string.sub_user_added),
                                    MDToast.TYPE_SUCCESS);
                }
                // The result must be set before finish so that the calling activity receives
                // RESULT_OK.
                presenter.getActivity().setResult(Activity.RESULT_OK);
                presenter.getActivity().finish();
            }
        }
    }
}
