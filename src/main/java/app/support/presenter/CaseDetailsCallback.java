/*
 * Handles a server reply for a CaseDetailsPresenter. Both paths first hide the progress indicator.
 * An HTTP failure code goes to the hosting BaseActivity's showError. A normal reply is checked for
 * an error message and validation entries, each shown as an error toast. The casts require
 * presenter.view to be a CaseDetailsFragment, which is a BaseFragment hosted in a BaseActivity.
 */
package app.support.presenter;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.support_section.caseDetails.CaseDetailsFragment;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import java.util.Map;

public class CaseDetailsCallback extends ResultCallback {

    public final CaseDetailsPresenter presenter;

    public CaseDetailsCallback(final CaseDetailsPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onHttpError(final int statuscode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity)((BaseFragment)presenter.view).getActivity()).showError(statuscode);
    }

    @Override
    public void onSuccess(final Object response) {
        final ApiResponse apiResponse=(ApiResponse)response;
        // The cast fails with ClassCastException if the view is any other CaseDetailsView.
        final CaseDetailsFragment fragment=(CaseDetailsFragment)presenter.view;
        fragment.hideProgressIndicator();
        boolean status=true;
        // Any error message or validation entry marks the response as failed. Each validation
        // value is shown as its own message with TYPE_ERROR.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment)presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            status=false;
        }
        if(apiResponse.errorValidations!=null&&apiResponse.errorValidations.size()>0){
            for (final Object entry:apiResponse.errorValidations.entrySet()) {
                ((BaseFragment)presenter.view).showMessage((String)((Map.Entry)entry).getValue(), MDToast.TYPE_ERROR);
            }
            status=false;
        }
        // Navigation needs both a clean reply and a non-null result. Example: a reply with a
        // result and one validation entry shows that entry as a toast and stays on the details
        // screen.
        if(status&&apiResponse.result!=null){
            final CreateUpdateCaseModel result=(CreateUpdateCaseModel)apiResponse.result;
            final CreateCaseFragment createCaseFragment=CreateCaseFragment.newInstance(result);
            final FragmentTransaction transaction=fragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces whatever is in R.id.container, tagged with the class name. No back-stack
            // entry is added, so Back does not return to the details screen.
            transaction.replace(R.id.container, createCaseFragment, createCaseFragment.getClass().getName());
            // The commit runs asynchronously, and it throws IllegalStateException if the activity
            // has already saved its state.
            transaction.commit();
        }

    }

}
