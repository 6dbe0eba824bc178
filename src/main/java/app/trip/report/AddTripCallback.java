/*
 * Handles the server's reply to an add-trip data request from the vehicle trip details screen. It
 * first hides the progress indicator of the presenter's listener. It then either shows the error
 * or pushes an AddTripFragment built from the returned AddTripModel. The listener must be both a
 * VehicleTripDetailsFragment and a BaseFragment, or the casts throw.
 */
package app.trip.report;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AddTripFragment;
import app.talnonex.ui.VehicleTripDetailsFragment;

public class AddTripCallback extends ResultCallback {

    public final VehicleTripDetailsPresenter presenter;

    public AddTripCallback(VehicleTripDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
        fragment.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.listener).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;

        VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
        fragment.hideProgressIndicator();

        if (StringUtils.isNotEmpty(response.errorMessage)) {

            // The server code TRIP_NOT_FOUND_BY_ID is replaced by a localized string; any other
            // non-empty message is shown exactly as the server sent it.
            if (response.errorMessage.equals("TRIP_NOT_FOUND_BY_ID")) {
                ((BaseFragment) presenter.listener).showErrorMessage(presenter.getContext().getString(R.string.trip_not_found_by_id), MDToast.TYPE_ERROR);

            } else {
                ((BaseFragment) presenter.listener).showErrorMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }

        } else {

            // Reached only when errorMessage is empty, so result is taken to be the AddTripModel
            // for the new fragment.
            AddTripModel model = (AddTripModel) response.result;

            AddTripFragment addTripFragment = AddTripFragment.newInstance(model);
            FragmentTransaction fragmentTransaction = presenter.getActivity().getSupportFragmentManager().beginTransaction();
            // Using add rather than replace keeps the details fragment underneath, and the back
            // stack entry lets the back button return to it.
            fragmentTransaction.add(R.id.container, addTripFragment, AddTripFragment.class.getName());
            fragmentTransaction.addToBackStack(AddTripFragment.class.getName());
            fragmentTransaction.commit();
        }
    }
}
