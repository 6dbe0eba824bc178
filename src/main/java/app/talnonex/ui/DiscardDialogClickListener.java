/*
 * Dialog click handler that dismisses the dialog and then asks the fragment's presenter to save
 * the route, whichever button was pressed.
 */
package app.talnonex.ui;

import android.content.DialogInterface;

public class DiscardDialogClickListener implements DialogInterface.OnClickListener
{
    public final AddRouteFragment fragment;

    public DiscardDialogClickListener(final AddRouteFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        fragment.presenter.saveRoute();
    }
}
