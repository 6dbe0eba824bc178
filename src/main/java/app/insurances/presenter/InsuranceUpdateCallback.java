/*
 * Handles the reply to the insurance upload. It hides the form's progress helper and shows a
 * general error message as a toast. Each field validation error goes on the matching input layout
 * of the form, and unknown keys fall back to toasts. Only when neither kind of error is present
 * does it show an added or updated message and replace the screen with a fresh insurance list; the
 * result value itself is not checked. HTTP errors go to the hosting activity.
 */
package app.insurances.presenter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import app.insurance.ui.InsuranceFormFragment;
import app.insurance.ui.InsuranceListFragment;

import java.util.Map;

public class InsuranceUpdateCallback extends ResultCallback {
    public final AddInsuranceDetailsViewModel presenter;

    public InsuranceUpdateCallback(AddInsuranceDetailsViewModel addInsuranceDetailsViewModel) {
        presenter = addInsuranceDetailsViewModel;
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        // This HTTP error path hides the indicator through the view interface, while onSuccess
        // below hides the form's progressHelper directly.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpErrorCode);
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast without a check, so the caller must pass an ApiResponse.
        ApiResponse ApiResponse = (com.dorrimex.elvadex.webutils.ApiResponse) response;
        ((InsuranceFormFragment)presenter.view).progressHelper.hide();
        // The two flags are set independently, so a reply carrying both a message and validations
        // shows both.
        boolean isInputError = false;
        boolean isMessageError = false;
        if (StringUtils.isNotEmpty(ApiResponse.errorMessage)) {
            isMessageError = true;
            ((BaseFragment) presenter.view).showMessage(ApiResponse.errorMessage, MDToast.TYPE_ERROR);
        }

        // Null and empty validation maps are both skipped.
        if (ApiResponse.errorValidations != null && ApiResponse.errorValidations.size() > 0) {
            isInputError = true;
            for (Map.Entry<String, String> stringStringEntry : ApiResponse.errorValidations.entrySet()) {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();

                // Keys must equal the server's field names exactly. Each match enables the error
                // on that layout before setting its text. Errors from an earlier submit are not
                // cleared here.
                switch (key) {

                    case "effectiveFromDate":
                        ((InsuranceFormFragment)presenter.view).binding.tilEffectiveFrom.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilEffectiveFrom.setError(value);
                        break;
                    case "validTillDate":
                        ((InsuranceFormFragment)presenter.view).binding.tilValidTill.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilValidTill.setError(value);
                        break;
                    case "insuranceType":
                        ((InsuranceFormFragment)presenter.view).binding.tilInsuranceType.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilInsuranceType.setError(value);
                        break;
                    case "policyNumber":
                        ((InsuranceFormFragment)presenter.view).binding.tilPolicyNo.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilPolicyNo.setError(value);
                        break;
                    case "insuranceCompanyName":
                        ((InsuranceFormFragment)presenter.view).binding.tilInsuranceCompanyName.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilInsuranceCompanyName.setError(value);
                        break;
                    case "agentName":
                        ((InsuranceFormFragment)presenter.view).binding.tilAgentName.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilAgentName.setError(value);
                        break;
                    case "price":
                        ((InsuranceFormFragment)presenter.view).binding.tilPrice.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilPrice.setError(value);
                        break;
                    case "actualPrice":
                        ((InsuranceFormFragment)presenter.view).binding.tilActualPrice.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilActualPrice.setError(value);
                        break;
                    case "discount":
                        ((InsuranceFormFragment)presenter.view).binding.tilDiscount.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilDiscount.setError(value);
                        break;
                    case "remark":
                        ((InsuranceFormFragment)presenter.view).binding.tilRemark.setErrorEnabled(true);
                        ((InsuranceFormFragment)presenter.view).binding.tilRemark.setError(value);
                        break;
                    // Any key without a matching layout is shown as a toast instead.
                    default:
                        ((BaseFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
                        break;
                }
            }
        }
        // Success is decided only from the absence of both error kinds.
        if (!isInputError && !isMessageError) {
            // A null id means the save created a record, so the added message is shown. Any id
            // means an edit, so the updated message is shown.
            if (presenter.insuranceDetails.getInsuranceId() == null)
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.insurance_details_added_successfully), MDToast.TYPE_SUCCESS);
            else
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.insurance_details_updated_successfully), MDToast.TYPE_SUCCESS);

            InsuranceListFragment insuranceListFragment = new InsuranceListFragment();
            FragmentManager fm = presenter.getActivity().getSupportFragmentManager();
            // Clears the whole back stack before replacing the container, so back does not return
            // to the form.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, insuranceListFragment, InsuranceListFragment.class.getName());
            transaction.commit();
        }
    }
}
