/*
 * Fills the details screen with the entry returned for FuelEntryDetailsPresenter.loadDetails,
 * which wraps this callback in a FuelEntryDetailsCallback. On success it dismisses the details
 * fragment's progress dialog. It then either shows the server error text or binds the returned
 * FuelEntryDetailsModel through setFuelEntry, so the layout updates in place without navigation.
 */
package app.fuel.add;

import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.fuel.FuelEntryDetailsFragment;

public class FuelEntryLoadCallback extends ResultCallback {

    public final FuelEntryDetailsPresenter presenter;

    public FuelEntryLoadCallback(FuelEntryDetailsPresenter presenter) {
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

        ((FuelEntryDetailsFragment) presenter.view).progressDialog.dismiss();

        // With error text present, the binding keeps whatever entry it showed before.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {

            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);

        } else {

            FuelEntryDetailsModel entry = (FuelEntryDetailsModel) apiResponse.result;
            ((FuelEntryDetailsFragment) presenter.view).binding.setFuelEntry(entry);

        }

    }

}
