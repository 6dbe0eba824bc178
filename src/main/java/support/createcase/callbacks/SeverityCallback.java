/*
 * Fills the presenter's severity choices from a list reply. An HTTP code goes to the activity, and
 * a message or validation texts become error toasts. On success the list is cut back to its prompt
 * entry and the server's entries follow it. When an existing case is being edited, its severity is
 * preselected.
 */
package support.createcase.callbacks;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 Handles the severity list response
 */
public class SeverityCallback extends ResultCallback {
    public final CreateCasePresenter presenter;

    public SeverityCallback(CreateCasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpErrorCode);
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast; the element type is not verified at run time.
        ApiResponse<ArrayList<EntityIdAndValueModel>> response = (ApiResponse<ArrayList<EntityIdAndValueModel>>) result;
        boolean isSuccess = true;
        presenter.view.hideProgressIndicator();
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

        if (isSuccess) {
            // Resetting first keeps a repeated reply from duplicating entries; the -1 prompt stays
            // at index 0.
            presenter.resetSeverities();
            presenter.severities.addAll(response.result);

            // Only an existing case, one with an id, gets a preselection, built from its severity
            // id with a null label; caseModel must not be null here.
            if (presenter.caseModel.getCaseId() != null)
                presenter.selectedSeverity.set(new EntityIdAndValueModel(presenter.caseModel.getSeverityId(), null));
        }
    }
}
