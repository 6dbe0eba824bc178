/*
 * Handles the server's reply to deleting one insurance record shown in the list screen. On any
 * reply it first closes the progress display. It then shows an error or success toast, and on
 * success it drops the record from the presenter's shared list and tells the adapter which row
 * went.
 */
package app.insurances.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.insurance.ui.InsuranceListFragment;

public class DeleteInsuranceCallback extends ResultCallback {
    
    public final InsurancesPresenter presenter;
    public final InsuranceDetailsModel insurance;

    public DeleteInsuranceCallback(InsurancesPresenter presenter, InsuranceDetailsModel insurance) {
        this.presenter = presenter;
        this.insurance = insurance;
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse data = (ApiResponse) response;
        ((InsuranceListFragment) this.presenter.view).progressHelper.hide();
        if (StringUtils.isNotEmpty(data.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
        } else if (!Boolean.TRUE.equals(data.result)) {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
        } else {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.insurance_details_deleted_successfully), MDToast.TYPE_SUCCESS);
            // Relies on this being the very object held in the list. If it is not there, index is
            // -1 and nothing is removed.
            int index = presenter.insurances.indexOf(this.insurance);
            if (index >= 0) {
                // The row is removed and then reported at the same index, which keeps the
                // adapter's positions in line with the list.
                presenter.insurances.remove(index);
                ((InsuranceListFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(index);
            }
        }

    }

    @Override
    public void onHttpError(int statusCode) {
        // An HTTP failure closes progress through hideProgressIndicator on the view rather than
        // through the list fragment's progress helper.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
    }
}
