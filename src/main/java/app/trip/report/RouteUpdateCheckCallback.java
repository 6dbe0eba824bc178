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

/**
 * Checks whether a route update is needed; if so it asks for confirmation, otherwise it opens the
 * route editor directly.
 */
public class RouteUpdateCheckCallback extends ResultCallback {

    public final RouteDetailsPresenter presenter;

    public RouteUpdateCheckCallback(RouteDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        ((RouteDetailsFragment) presenter.view).refresh();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        ((RouteDetailsFragment) presenter.view).refresh();
        // The result is unboxed to boolean, so a null result would throw here.
        if ((boolean) response.result) {
            RouteDetailsFragment fragment = ((RouteDetailsFragment) presenter.view);
            b.b.c.k_2.a_2 builder = new b.b.c.k_2.a_2(fragment.getContext(),
                    R.style.AlertDialogTheme);
            // The dialog cannot be cancelled by outside touch or back, so the user has to pick
            // Update or No.
            builder.a.k = false;
            builder.f(R.string.update_route_title);
            builder.b(R.string.update_route_message);
            DialogInterface.OnClickListener clickListener = new DismissAndReloadListener(fragment);
            builder.d(R.string.update, clickListener);
            builder.c(R.string.no, new DismissListener(fragment));
            builder.g();
        } else presenter.openRouteFragment();
    }
}
