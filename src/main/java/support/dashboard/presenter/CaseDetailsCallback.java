/*
 * Handles the reply to a case-details request made for CaseListPresenter. The presenter's view
 * must be the dashboard fragment, because the code casts it to BaseFragment and
 * DashBoardSupportFragment. An HTTP error hides the progress indicator and reports the status
 * through the hosting BaseActivity. On success, the error message and each validation message are
 * toasted. When neither appears and the result is non-null, the CaseDetailsModel is passed in a
 * bundle to a new CaseDetailsFragment, which replaces the container.
 */
package support.dashboard.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseDetailsModel;
import com.dorrimex.elvadex.support_section.caseDetails.CaseDetailsFragment;
import com.dorrimex.elvadex.support_section.dashBoard.DashBoardSupportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import java.util.Map;

/**
 * Opens the case details screen on success, hiding the progress indicator first on every outcome.
 */
public class CaseDetailsCallback extends ResultCallback {

    public final CaseListPresenter presenter;

    public CaseDetailsCallback(CaseListPresenter presenter) {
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
        presenter.view.hideProgressIndicator();
        // proceed starts true and either error check can clear it, so the error message and all
        // validation messages are shown before navigation is skipped.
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
            // A success with a null result does nothing beyond hiding the progress indicator.
            if (result.result != null) {
                CaseDetailsModel model = (CaseDetailsModel) result.result;
                Fragment fragment = (DashBoardSupportFragment) presenter.view;
                Fragment detailsFragment = new CaseDetailsFragment();
                Bundle bundle = new Bundle();
                // Key under which the model travels in the arguments; whatever reads these
                // arguments must use the same string.
                bundle.putParcelable("caseDetailsModel", model);
                detailsFragment.setArguments(bundle);
                FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, detailsFragment, CaseDetailsFragment.class.getName());
                // The back-stack entry, named after the class, lets back navigation pop the
                // details screen and bring the dashboard fragment back.
                transaction.addToBackStack(CaseDetailsFragment.class.getName());
                transaction.commit();
            }
        }

    }
}
