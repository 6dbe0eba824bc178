/*
 * Handles the server's answer to whether editing a route needs confirmation, for
 * RouteDetailsPresenter. Progress is hidden in both outcomes, and an HTTP error is shown through
 * the activity. A true result shows a confirmation dialog; any other result opens the editor
 * directly through openRouteFragment.
 */
package app.trip.report;

import android.content.DialogInterface;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.talnonex.ui.DismissAndReloadListener;
import app.talnonex.ui.DismissListener;
import app.talnonex.ui.RouteDetailsFragment;
import androidx.appcompat.app.AlertDialog;

public class RouteUpdateCheckCallback extends ResultCallback {

    public final RouteDetailsPresenter presenter;

    public RouteUpdateCheckCallback(RouteDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        presenter.view.hideProgressIndicator();
        // Only a true result asks for confirmation; any other result opens the editor.
        if (Boolean.TRUE.equals(response.result)) {
            RouteDetailsFragment fragment = ((RouteDetailsFragment) presenter.view);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(),
                    R.style.AlertDialogTheme);
            // Because the dialog cannot be cancelled, the user must choose one of its two buttons.
            builder.setCancelable(false);
            builder.setTitle(R.string.update_route_title);
            builder.setMessage(R.string.update_route_message);
            // The positive button dismisses and reloads the fragment, and the negative button only
            // dismisses it.
            DialogInterface.OnClickListener clickListener = new DismissAndReloadListener(fragment);
            builder.setPositiveButton(R.string.update, clickListener);
            builder.setNegativeButton(R.string.no, new DismissListener(fragment));
            builder.show();
        } else presenter.openRouteFragment();
    }
}
