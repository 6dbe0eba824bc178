/*
 * Handles the OK button of the error dialog that ViewSelbeViaCallback shows: it closes the dialog,
 * then leaves the fuel sensor details screen through the activity's back action.
 */
package app.sensor;

import android.content.DialogInterface;

public class ViewSelbeViaDialogListener implements DialogInterface.OnClickListener {
    public final ViewSelbeViaDetailsFragment fragment;

    public ViewSelbeViaDialogListener(ViewSelbeViaDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().onBackPressed();
    }
}
