/*
 * Handles the reply that fetches a case for editing. The error message and each validation message
 * are toasted. When neither appears and a model is returned, the model takes the dashboard's
 * selectedId as its case id, and a CreateCaseFragment built from it replaces the container. Unlike
 * the details callback, this transaction adds no back-stack entry.
 */
package support.dashboard.presenter;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;
import com.dorrimex.elvadex.support_section.dashBoard.DashBoardSupportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import java.util.Map;

/**
 * Opens the create or update case screen from a fetched model. Success dismisses the loading
 * dialog, and an HTTP error dismisses it through hideProgressIndicator.
 */
public class CreateCaseCallback extends ResultCallback {

    public final CaseListPresenter presenter;

    public CreateCaseCallback(CaseListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int statusCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse result = (ApiResponse) data;
        ((DashBoardSupportFragment) presenter.view).loadingDialog.dismiss();
        // proceed is cleared by either error check, so all messages are shown before navigation is
        // skipped.
        boolean proceed = true;
        if (StringUtils.isNotEmpty(result.errorMessage)) {
            proceed = false;
            ((BaseFragment) presenter.view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
        }
        if (result.errorValidations != null && result.errorValidations.size() > 0) {
            proceed = false;
            for (Object entry : result.errorValidations.entrySet()) {
                ((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
            }
        }
        if (proceed) {
            if (result.result != null) {
                CreateUpdateCaseModel model = (CreateUpdateCaseModel) result.result;
                DashBoardSupportFragment fragment = (DashBoardSupportFragment) presenter.view;
                // The case id comes from the dashboard's selectedId rather than the reply, so
                // selectedId must still name the chosen case when the reply arrives.
                model.setCaseId(fragment.selectedId);
                CreateCaseFragment createCaseFragment = CreateCaseFragment.newInstance(model);
                FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, createCaseFragment, createCaseFragment.getClass().getName());
                // Without addToBackStack, back navigation does not undo this replacement.
                transaction.commit();
            }
        }

    }
}
