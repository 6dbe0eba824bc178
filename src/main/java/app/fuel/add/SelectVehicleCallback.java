/*
 * Handles the reply to AddFuelEntryViewModel.loadVehicleDetailsById. A good reply is stored in the
 * model's vehicleResult; on failure the vehicle spinner is reset and the user is told to choose
 * again.
 */
package app.fuel.add;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.AddFuelEntryFragment;

import java.util.Map;

public class SelectVehicleCallback extends ResultCallback {
    public final AddFuelEntryViewModel presenter;

    public SelectVehicleCallback(AddFuelEntryViewModel presenter) {
        this.presenter = presenter;
    }

    /**
     * On an HTTP error the fragment's progress dialog is dismissed directly. The vehicle spinner
     * returns to index 0 (the placeholder), and the user is asked to pick a vehicle again.
     */
    @Override
    public void onHttpError(int errorCode) {
        ((AddFuelEntryFragment) presenter.view).progressDialog.dismiss();
        ((AddFuelEntryFragment) presenter.view).binding.spinnerVehicle.setSelection(0);
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
        ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.select_vehicle_again), MDToast.TYPE_ERROR);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        // A server message or validation errors leave the spinner selection as it is.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            // The result must be a String, or this cast throws.
            presenter.vehicleResult.set((String) response.result);
        }
    }
}
