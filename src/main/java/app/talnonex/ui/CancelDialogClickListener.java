/*
 * Dialog click handler that dismisses the dialog and then sends a back press to the fragment's
 * activity, so the fragment must still be attached when clicked.
 */
package app.talnonex.ui;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener
{
    public final AddRouteFragment fragment;

    public CancelDialogClickListener(final AddRouteFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        fragment.getActivity().onBackPressed();
    }
}
