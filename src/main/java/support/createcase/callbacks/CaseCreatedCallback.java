/*
 * Handles the reply to a case-creation request for the presenter's view. An HTTP error hides the
 * progress indicator and passes the code to the hosting activity's error display. On a reply, the
 * error message and every validation message are shown as error toasts. Only when neither is
 * present does it show a success toast and replace the form with the support dashboard. The view
 * is cast to BaseFragment and CreateCaseFragment, so it must be both.
 */
package support.createcase.callbacks;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;
import com.dorrimex.elvadex.support_section.dashBoard.DashBoardSupportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import java.util.Map;

public class CaseCreatedCallback extends ResultCallback {
    public final CreateCasePresenter presenter;

    public CaseCreatedCallback(CreateCasePresenter presenter) {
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
        ApiResponse<?> response = (ApiResponse<?>) result;
        boolean isSuccess = true;
        // Hidden before any check, so the indicator goes away on every outcome.
        presenter.view.hideProgressIndicator();
        if (StringUtils.hasText(response.errorMessage)) {
            isSuccess = false;
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
        if (response.errorValidations != null && response.errorValidations.size() > 0) {
            isSuccess = false;
            // Each entry gets its own toast and keys are ignored, so three failed fields give
            // three toasts.
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet())
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
        }

        // Stays true only when the error message is empty and there are no validation entries.
        if (isSuccess) {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.case_created_successfully), MDToast.TYPE_SUCCESS);

            CreateCaseFragment createCaseFragment = (CreateCaseFragment) presenter.view;
            DashBoardSupportFragment fragment = DashBoardSupportFragment.newInstance(false);
            FragmentTransaction transaction = createCaseFragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Replace removes whatever fragment the container holds, the creation form, and tags
            // the dashboard with its class name.
            transaction.replace(R.id.container, fragment, fragment.getClass().getName());
            transaction.commit();
        }
    }
}
