/*
 * Handles the trip details reply for ViewTripsPresenter. Errors become toasts, and a successful
 * VehicleTripDetailsModel opens VehicleTripDetailsFragment. The progress indicator is hidden on
 * every path.
 */
package app.trip.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleTripDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.VehicleTripDetailsFragment;

public class VehicleTripDetailsCallback extends ResultCallback {
    public final ViewTripsPresenter presenter;

    public VehicleTripDetailsCallback(ViewTripsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) (((BaseFragment) presenter.view).getActivity())).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // The server code TRIP_NOT_FOUND_BY_ID is replaced by a localized message; any other
            // error text is shown as received.
            if (response.errorMessage.equals("TRIP_NOT_FOUND_BY_ID")) {
                ((BaseFragment) presenter.view)
                        .showMessage(presenter.getContext().getString(R.string.trip_not_found_by_id), MDToast.TYPE_ERROR);
            } else {
                ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        } else {
            VehicleTripDetailsModel model = (VehicleTripDetailsModel) response.result;
            Fragment fragment = new VehicleTripDetailsFragment();
            Bundle bundle = new Bundle();
            // The model is passed as a Parcelable under the key vehicleTripDetailsModel.
            bundle.putParcelable("vehicleTripDetailsModel", model);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears every back stack entry,
            // so the new details screen is the only entry on the stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is added to the container rather than replacing it, and is put on the
            // back stack under its class name.
            fragmentTransaction.add(R.id.container, fragment, VehicleTripDetailsFragment.class.getName());
            fragmentTransaction.addToBackStack(VehicleTripDetailsFragment.class.getName());
            fragmentTransaction.commit();

        }
    }
}
