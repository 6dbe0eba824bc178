/*
 * Fills the presenter's case-type choices from a list reply. An HTTP code goes to the activity,
 * and a message or validation texts become error toasts, as in the other callbacks. On success the
 * list is cut back to its single prompt entry and the server's entries are appended, so the prompt
 * stays at index 0.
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
 Handles the case type list response
 */
public class CaseTypeCallback extends ResultCallback {
    public final CreateCasePresenter presenter;

    public CaseTypeCallback(CreateCasePresenter presenter) {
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
            // Resetting first keeps a repeated reply from duplicating entries.
            presenter.resetCaseTypes();
            presenter.caseTypes.addAll(response.result);

            // A non-null case id means an existing case is being edited, so its type is
            // preselected with the id and a null label; caseModel must not be null here.
            if (presenter.caseModel.getCaseId() != null)
                presenter.selectedCaseType.set(new EntityIdAndValueModel(presenter.caseModel.getTypeId(), null));
        }
    }
}
