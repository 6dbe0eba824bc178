/*
 * Handles the reply to the single-route request sent from RoutesFragment.onValue. Every reply
 * first hides the listener's progress indicator. Server errors become toasts, and a returned route
 * opens RouteDetailsFragment over the routes list.
 */
package app.trip.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RouteModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.RouteDetailsFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class RouteDetailsCallback extends ResultCallback {
    /**
     * Its listener is cast to BaseFragment for messages. getActivity and getFragment supply the
     * fragment manager and the list fragment to hide.
     */
    public final RoutesViewModel viewModel;

    public RouteDetailsCallback(RoutesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int errorCode) {
        viewModel.listener.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.listener).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        viewModel.listener.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // Only this code gets a localized text; any other errorMessage is shown exactly as
            // sent.
            if (response.errorMessage.equals("ROUTE_NOT_FOUND_BY_ID"))
                ((BaseFragment) viewModel.listener).showMessage(viewModel.getContext().getString(R.string.route_not_found_by_id), MDToast.TYPE_ERROR);
            else
                ((BaseFragment) viewModel.listener).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            RouteModel routeModel = (RouteModel) response.result;
            Fragment fragment = new RouteDetailsFragment();
            Bundle data = new Bundle();
            data.putParcelable("routeModel", routeModel);
            fragment.setArguments(data);

            FragmentManager fragmentManager = viewModel.getActivity().getSupportFragmentManager();
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
            // entry, so after this transaction Back leaves the details screen and returns to the
            // routes list.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Hiding instead of replacing keeps the list fragment and its loaded routes intact
            // under the details screen.
            transaction.hide(viewModel.getFragment());
            transaction.add(R.id.container, fragment, RouteDetailsFragment.class.getName());
            transaction.addToBackStack(RouteDetailsFragment.class.getName());
            transaction.commit();
        }
    }
}
