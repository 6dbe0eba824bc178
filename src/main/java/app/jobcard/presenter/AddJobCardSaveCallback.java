/*
 * Handles the server reply to saving a job card from the add screen, working through the shared
 * AddJobCardViewModel and the fragment behind its view. An HTTP failure hides the progress
 * indicator and passes the status code to the hosting activity's showError. A reply with a
 * non-empty errorMessage or any errorValidations entry counts as a failure. In that case the
 * message is toasted and each validation entry is routed by field key into the matching error
 * field of the view model, where the bound form can show it beside its input. Only a reply with
 * neither shows the success toast and navigates to the job card list.
 */
package app.jobcard.presenter;

import android.os.Bundle;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.jobcard_management.jobcard.AddJobCardFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import androidx.navigation.NavController;

import java.util.HashMap;
import java.util.Map;

/**
 * Reaches the screen by casting viewModel.view. That view must therefore be a BaseFragment hosted
 * by a BaseActivity, and on success also an AddJobCardFragment.
 */
public class AddJobCardSaveCallback extends ResultCallback<ApiResponse> {

    public final AddJobCardViewModel viewModel;

    public AddJobCardSaveCallback(AddJobCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int errorCode) {
        this.viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) this.viewModel.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(ApiResponse data) {
        // The cast to AddJobCardFragment gives access to progressDialog and navController. A view
        // of any other type throws ClassCastException here, before any message is shown.
        AddJobCardFragment riderDriverMapping = ((AddJobCardFragment)this.viewModel.view);
        riderDriverMapping.progressDialog.hide();

        // Either check below can clear this flag, and they do not exclude each other. A reply
        // carrying both a message and validations shows the toast and also fills the field errors.
        boolean success = true;

        if (StringUtils.isNotEmpty(data.errorMessage)) {
            ((BaseFragment) this.viewModel.view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
            success = false;
        }

        if (data.errorValidations != null && data.errorValidations.size() > 0) {

            // Keys with no case of their own fall to the default branch and appear as a toast
            // rather than beside a field. For example, a "customerEmail" entry sets
            // customerEmailError, while an "other" entry is toasted.
            for (Map.Entry<String, String> detail : data.errorValidations.entrySet()) {
                switch (detail.getKey()) {
                    case "customerName":
                        this.viewModel.customerNameError.set(detail.getValue());
                        break;
                    case "customerMobile":
                        this.viewModel.customerMobileError.set(detail.getValue());
                        break;
                    case "customerEmail":
                        this.viewModel.customerEmailError.set(detail.getValue());
                        break;
                    case "jobDescription":
                        this.viewModel.jobDescriptionError.set(detail.getValue());
                        break;
                    case "jobAddress":
                        this.viewModel.jobAddressError.set(detail.getValue());
                        break;
                    case "jobLat":
                        this.viewModel.jobLatError.set(detail.getValue());
                        break;
                    case "jobLng":
                        this.viewModel.jobLngError.set(detail.getValue());
                        break;
                    case "jobCardId":
                        this.viewModel.jobCardIdError.set(detail.getValue());
                        break;
                    case "jobDate":
                        this.viewModel.jobDateError.set(detail.getValue());
                        break;

                    default:
                        ((BaseFragment) this.viewModel.view).showMessage(detail.getValue(), MDToast.TYPE_ERROR);
                        break;

                }
            }
            success = false;
        }


        // Success is reached only when neither errorMessage nor errorValidations reported
        // anything.
        if (success) {
            ((BaseFragment) this.viewModel.view).showMessage(this.viewModel.getContext().getString(R.string.job_card_saved_successfully), MDToast.TYPE_SUCCESS);

            // navigate to the job card list
            HashMap arguments = new HashMap();
            NavController navController = riderDriverMapping.navController;
            Bundle bundle = new Bundle();
            if (arguments.containsKey("jobCardStatus")) {
                bundle.putInt("jobCardStatus", (Integer) arguments.get("jobCardStatus"));
            }
            // Moves to the list screen through the openJobcardListFragment action, passing the
            // bundle built above and no navigation options.
            navController.navigate(R.id.openJobcardListFragment, bundle, null);
        }
    }
}
