/*
 * Handles the reply to a tyre details lookup started from the assign tyre dialog. It dismisses the
 * view's progress helper, then shows a general error, each validation message, or a not found
 * message. Otherwise it stores the returned details on the presenter and fills the dialog's
 * details section. The presenter's view is cast to both BaseDialogFragment and
 * TyreAssignRepository, so it must be both.
 */
package app.tyre.list;

import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.tyre.status.TyreAssignRepository;

public class AssignTyreCallback extends ResultCallback {

    public final AssignTyrePresenter presenter;
    public AssignTyreCallback(AssignTyrePresenter presenter){
        this.presenter=presenter;

    }


    @Override
    public void onHttpError(int errorResId) {
        // On transport failure the loading state is cleared through the view's hideLoading, then
        // the hosting activity shows the error resource.
        presenter.view.hideLoading();
        ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).showError(errorResId);
    }

    @Override
    public void onSuccess(final Object body) {
        ApiResponse response = (ApiResponse)body;
        ((TyreAssignRepository)presenter.view).progressHelper.dismiss();
        if(StringUtils.isNotEmpty(response.errorMessage)){
            ((BaseDialogFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }else {
            // Validation messages are shown only when there is no general error, one toast per
            // entry, and nothing is filled in.
            if(response.errorValidations != null && response.errorValidations.size() > 0){
                for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                    ((BaseDialogFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                }
            }else {

                // A null result with no errors is reported as no records found, and the details
                // section keeps its current state.
                if(response.result==null) {
                    ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.no_records_found), MDToast.TYPE_ERROR);

                }else {
                    // The result is cast to AddTyreDetailsModel and replaces the empty model that
                    // the presenter's constructor created, so later steps read the looked-up
                    // details.
                    presenter.tyreDetails = (AddTyreDetailsModel) response.result;

                    AddTyreDetailsModel tyreModel = presenter.tyreDetails;
                    ((TyreAssignRepository)presenter.view).binding.detailsLayout.setVisibility(View.VISIBLE);

                    ((TyreAssignRepository)presenter.view).binding.tvSpinnerAxlePosition.setText(tyreModel.getTyreCompany());
                    ((TyreAssignRepository)presenter.view).binding.tvAssignTyreTitle.setText(tyreModel.getTyreModel());
                    ((TyreAssignRepository)presenter.view).binding.tvTotalSelectedTyre.setText(tyreModel.getTyreStatus());
                    ((TyreAssignRepository)presenter.view).binding.tvChooserReg_no.setText(tyreModel.getPreviousKm());

                }
            }
        }
    }

}
