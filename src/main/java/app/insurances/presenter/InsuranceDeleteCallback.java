/*
 * Handles the server reply to deleting an insurance record. Both paths hide the progress indicator
 * first. HTTP errors go to the hosting activity, and a server message is shown as an error toast.
 * Only a result of Boolean TRUE shows the success message and swaps the screen for a fresh
 * insurance list.
 */
package app.insurances.presenter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.insurance.ui.InsuranceListFragment;

public class InsuranceDeleteCallback extends ResultCallback {
    public final InsuranceDetailsViewModel presenter;

    public InsuranceDeleteCallback(InsuranceDetailsViewModel insuranceDetailsViewModel) {
        presenter = insuranceDetailsViewModel;
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpErrorCode);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse ApiResponse = (com.dorrimex.elvadex.webutils.ApiResponse) response;
        presenter.view.hideProgressIndicator();
        // A non-empty error message is shown even if the result is also set.
        if (StringUtils.isNotEmpty(ApiResponse.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(ApiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else {
            // False or null with no error message shows the generic error.
            if (Boolean.TRUE.equals(ApiResponse.result)) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.insurance_details_deleted_successfully), MDToast.TYPE_SUCCESS);
                InsuranceListFragment insuranceListFragment = new InsuranceListFragment();
                FragmentManager fm = presenter.getActivity().getSupportFragmentManager();
                // Popping with a null name and the inclusive flag empties the whole back stack, so
                // back from the new list cannot return to the deleted record.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fm.beginTransaction();
                // Tagged with the class name so the list fragment can be found by that tag.
                transaction.replace(R.id.container, insuranceListFragment, InsuranceListFragment.class.getName());
                transaction.commit();
            } else {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
            }
        }
    }
}
