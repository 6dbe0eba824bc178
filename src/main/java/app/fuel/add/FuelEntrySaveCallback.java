/*
 * Handles the reply to the insert/update request built in SubmitFuelEntryCallback, turning server
 * errors into field errors on the add/edit form or, if there are none, returning to the fuel entry
 * list. The response is checked in two independent passes, general error text and then per-field
 * validations. Either pass clears isSuccess, so both kinds of error can be shown together. The
 * success message and navigation run only when neither pass found an error.
 */
package app.fuel.add;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.AddFuelEntryFragment;
import app.fuel.FuelEntriesFragment;

import java.util.Map;

public class FuelEntrySaveCallback extends ResultCallback {

    public final AddFuelEntryViewModel presenter;

    public FuelEntrySaveCallback(AddFuelEntryViewModel presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int status) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).handleHttpError(status);
    }

    @Override
    public void onSuccess(Object response) {

        ApiResponse apiResponse = (ApiResponse) response;

        ((AddFuelEntryFragment) presenter.view).progressDialog.dismiss();

        // Starts true and is only ever cleared, so a reply with no error text and a null or empty
        // validation map counts as success.
        boolean isSuccess = true;

        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {

            isSuccess = false;
            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);

        }

        if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {

            isSuccess = false;

            // Each key names a form field, and a known key puts its message on the matching input
            // layout in the fragment's binding. setErrorEnabled is called before setError so that
            // the error line is displayed.
            for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {

                String key = entry.getKey();
                String value = entry.getValue();

                switch (key) {
                    case "fuelFilledDate":
                        ((AddFuelEntryFragment) presenter.view).binding.tilDate.setErrorEnabled(true);
                        ((AddFuelEntryFragment) presenter.view).binding.tilDate.setError(value);
                        break;
                    case "odometerReading":
                        ((AddFuelEntryFragment) presenter.view).binding.tilOdometerReading.setErrorEnabled(true);
                        ((AddFuelEntryFragment) presenter.view).binding.tilOdometerReading.setError(value);
                        break;
                    case "pricePerLitre":
                        ((AddFuelEntryFragment) presenter.view).binding.tilPricePerLitre.setErrorEnabled(true);
                        ((AddFuelEntryFragment) presenter.view).binding.tilPricePerLitre.setError(value);
                        break;
                    // totalLitre has no input layout set here and goes through the fragment's
                    // showFieldError instead.
                    case "totalLitre":
                        ((AddFuelEntryFragment) presenter.view).showFieldError(value);
                        break;
                    case "cost":
                        ((AddFuelEntryFragment) presenter.view).binding.tilTotalCost.setErrorEnabled(true);
                        ((AddFuelEntryFragment) presenter.view).binding.tilTotalCost.setError(value);
                        break;
                    // Unknown keys still reach the user, as one error toast per entry.
                    default:
                        ((BaseFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
                        break;
                }
            }
        }

        if (isSuccess) {

            // A null fuelDetailId means a new entry was being created, so the message says added;
            // any id means an existing entry was edited, so saving an entry with id 42 shows the
            // updated text.
            if (presenter.entryDetails.getFuelDetailId() == null) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.fuel_entry_added_successfully),
                        MDToast.TYPE_SUCCESS);
            } else {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.fuel_entry_updated_successfully),
                        MDToast.TYPE_SUCCESS);
            }

            // Clear the back stack and show the fuel entry list
            FuelEntriesFragment fragment = new FuelEntriesFragment();
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Both the add flow and the edit flow end here with the back stack cleared, so Back
            // cannot reopen the form that was just submitted.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment, FuelEntriesFragment.class.getName());
            transaction.commit();

        }

    }

}
