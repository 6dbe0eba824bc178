/*
 * Handles the answer to loading a single trip for `ViewTripsPresenter`. It hides progress and
 * shows any error. On success it opens `AddTripFragment` with the returned trip, replacing the
 * container's content and adding a back stack entry, so pressing back returns to the trip list.
 */
package app.trip.report;

import androidx.fragment.app.FragmentTransaction;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AddTripFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class TripLoadCallback extends ResultCallback {

    public final ViewTripsPresenter presenter;

    public TripLoadCallback(ViewTripsPresenter presenter) {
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
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // This one known error code is mapped to a localized string; any other message is
            // shown as the server sent it.
            if (response.errorMessage.equals("TRIP_NOT_FOUND_BY_ID")) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.trip_not_found_by_id), MDToast.TYPE_ERROR);
            } else {
                ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        } else {
            // With no error message, the result is assumed to be an `AddTripModel`; any other type
            // throws here.
            AddTripFragment tripFragment = AddTripFragment.newInstance((AddTripModel) response.result);
            FragmentTransaction transaction = presenter.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, tripFragment, AddTripFragment.class.getName());
            // The back stack entry is named after the fragment class, so it can be popped by that
            // name.
            transaction.addToBackStack(AddTripFragment.class.getName());
            transaction.commit();
        }
    }
}
