/*
 * Handles the reply to saving a route from AddRouteFragment through AddRoutePresenter, and each
 * path first dismisses the fragment's loadingDialog. Server errors and field validations become
 * error toasts. Success shows an added or updated message and swaps the whole screen stack for a
 * fresh RoutesFragment, which loads routes again in its onCreateView.
 */
package app.trip.report;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AddRouteFragment;
import app.talnonex.ui.RoutesFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class RouteSaveCallback extends ResultCallback {
    public final AddRoutePresenter target;

    public RouteSaveCallback(AddRoutePresenter target) {
        this.target = target;
    }

    @Override
    public void onHttpError(int errorCode) {
        ((AddRouteFragment) target.view).loadingDialog.dismiss();
        // On an HTTP failure, a route that is not one-way loses the last entry of routeFences;
        // this expects at least one fence to be present.
        if (!((AddRouteFragment) target.view).isOneWayTrip())
            ((AddRouteFragment) target.view).routeFences.remove(((AddRouteFragment) target.view).routeFences.size() - 1);

        ((BaseActivity) ((BaseFragment) target.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((AddRouteFragment) target.view).loadingDialog.dismiss();

        // errorMessage takes precedence over errorValidations. A known code, compared without
        // case, gets a localized text, and any other code is shown as sent.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            if (response.errorMessage.equalsIgnoreCase("ROUTE_NAME_ALREADY_PRESENT")) {
                ((BaseFragment) target.view).showMessage(target.getContext().getString(R.string.route_name_already_present), MDToast.TYPE_ERROR);
            } else {
                ((BaseFragment) target.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            // Each validation value becomes its own error toast; the map keys are not displayed.
            for (Object item : response.errorValidations.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                ((BaseFragment) target.view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            // A non-empty route id marks an edit, so the message says updated; an empty id means a
            // new route was added.
            if (StringUtils.isNotEmpty(target.route.getRouteId()))
                ((BaseFragment) target.view).showMessage(target.getContext().getString(R.string.route_updated_successfully), MDToast.TYPE_SUCCESS);
            else
                ((BaseFragment) target.view).showMessage(target.getContext().getString(R.string.route_added_successfully), MDToast.TYPE_SUCCESS);

            RoutesFragment fragment = new RoutesFragment();
            FragmentManager fragmentManager = target.getActivity().getSupportFragmentManager();
            // Clears every back-stack entry, then replace removes the add-route screen and leaves
            // the new routes list as the only content in the container.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment, RoutesFragment.class.getName());
            transaction.commit();
        }
    }
}
