/*
 * Applies the result of the trip report load to AutomatedTripReportPresenter and its fragment.
 * Both outcomes clear the loading flag. An HTTP error or a server error message is shown to the
 * user, and the error message also hides the add button. On success, the result list decides
 * between showing layoutContent and showing the add button. Its items are appended to
 * presenter.trips, and the recycler view receives the adapter.
 */
package app.trip.report;

import android.view.View;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AutomatedTripReportFragment;
import app.trips.adapters.AutomatedTripAdapter;
import com.dorrimex.elvadex.models.ViewTripModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

public class TripReportLoadCallback extends ResultCallback {
    public final AutomatedTripReportPresenter presenter;

    public TripReportLoadCallback(AutomatedTripReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.loading.set(false);
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        presenter.loading.set(false);
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            ((AutomatedTripReportFragment) presenter.view).binding.fabAdd.hide();
        } else {
            // A null or empty result hides the add button and shows layoutContent; a list with
            // items does the reverse.
            if (response.result == null || ((ArrayList) response.result).size() == 0) {
                ((AutomatedTripReportFragment) presenter.view).binding.fabAdd.hide();
                ((AutomatedTripReportFragment) presenter.view).binding.layoutContent.setVisibility(View.VISIBLE);
            } else {
                ((AutomatedTripReportFragment) presenter.view).binding.layoutContent.setVisibility(View.GONE);
                ((AutomatedTripReportFragment) presenter.view).binding.fabAdd.show();
            }

            // The items are appended rather than replacing the list, so trips keeps anything
            // already in it.
            if (response.result != null)
                presenter.trips.addAll((ArrayList<ViewTripModel>) response.result);

            AutomatedTripReportFragment fragment = (AutomatedTripReportFragment) presenter.view;
            // A new AutomatedTripAdapter wraps trips whenever the list has items.
            if (presenter.trips != null && presenter.trips.size() != 0)
                fragment.adapter = new AutomatedTripAdapter(presenter.trips);
            else
                fragment.binding.recyclerList.setAdapter(null);
            fragment.binding.recyclerList.setAdapter(fragment.adapter);
        }
    }
}
