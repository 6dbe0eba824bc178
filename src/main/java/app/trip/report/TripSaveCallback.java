/*
 * Finishes a trip save that `TripPermissionCallback` started. It dismisses the progress dialog and
 * maps two known error codes to localized messages. On success it reports whether the trip was
 * added or updated, then returns to a fresh trip list.
 */
package app.trip.report;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AddTripFragment;
import app.talnonex.ui.TripsFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class TripSaveCallback extends ResultCallback {

    public final AddTripPresenter presenter;

    public TripSaveCallback(AddTripPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int result) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(result);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((AddTripFragment) presenter.view).progressDialog.dismiss();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            switch (response.errorMessage) {
                // Only these two codes have localized text; any other message is shown unchanged.
                case "INVALID_TRIP_DATA":
                    ((BaseFragment) this.presenter.view).showMessage(presenter.getContext().getString(R.string.invalid_trip_data), MDToast.TYPE_ERROR);
                    break;
                case "TRIP_CANNOT_UPDATE":
                    ((BaseFragment) this.presenter.view).showMessage(presenter.getContext().getString(R.string.trip_cannot_update), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) this.presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        } else {
            // A null id on the trip that was sent means a new trip, so the "added" message is
            // shown; any id means an update.
            if (presenter.trip.getTripId() == null) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.trip_added_successfully), MDToast.TYPE_SUCCESS);
            } else
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.trip_updated_successfully), MDToast.TYPE_SUCCESS);
            TripsFragment fragment = new TripsFragment();
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Popping the whole back stack, inclusive of every entry, ensures that pressing back
            // from the list does not lead back to the trip form.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The new `TripsFragment` replaces the container without being added to the back
            // stack, so it becomes the root screen.
            transaction.replace(R.id.container, fragment, TripsFragment.class.getName());
            transaction.commit();
        }
    }
}
