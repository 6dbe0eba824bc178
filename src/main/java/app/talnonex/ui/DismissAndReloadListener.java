/*
 * Dialog button handler that closes the dialog, then asks the route details presenter to open the
 * route fragment.
 */
package app.talnonex.ui;

import android.content.DialogInterface;

public class DismissAndReloadListener implements DialogInterface.OnClickListener {

    public final RouteDetailsFragment fragment;

    public DismissAndReloadListener(RouteDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.presenter.openRouteFragment();
    }
}
