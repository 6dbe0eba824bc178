/*
 * Puts the user's details into the case form's binding. An HTTP error hides the view's progress
 * indicator and shows the code through the activity. A reply instead hides the fragment's loading
 * dialog. Any message or validation text becomes an error toast, and only a clean reply is bound.
 */
package support.createcase.callbacks;

import com.dorrimex.elvadex.models.UserDetails;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import java.util.Map;

/**
 Handles the user details response
 */
public class UserDetailsCallback extends ResultCallback {
    public final CreateCasePresenter presenter;

    public UserDetailsCallback(CreateCasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpErrorCode);
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast; a result that is not an ApiResponse throws ClassCastException here.
        ApiResponse<UserDetails> response = (ApiResponse<UserDetails>) result;
        boolean isSuccess = true;
        ((CreateCaseFragment) presenter.view).loadingDialog.hide();
        if (StringUtils.hasText(response.errorMessage)) {
            isSuccess = false;
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
        // A non-null but empty map counts as no validation errors.
        if (response.errorValidations != null && response.errorValidations.size() > 0) {
            isSuccess = false;
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet())
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
        }

        // On failure the binding is left unchanged, so previously bound details remain shown.
        if (isSuccess) {
            ((CreateCaseFragment) presenter.view).binding.setUserDetails(response.result);
        }
    }
}
